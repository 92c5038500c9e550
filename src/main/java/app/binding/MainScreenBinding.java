/*
 * Exposes the main screen's create button, file list and toolbar as public final fields. The
 * subclass passes six resolved views in a fixed order, and the constructor assigns the button,
 * list and toolbar from them. The rest of the setup is left to ViewDataBinding. The recylcerview
 * parameter is stored as recyclerView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainScreenBinding extends ViewDataBinding {
    
    @NonNull
    public final LinearLayout btnCreate;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout btnCreate, TextView txtDate, FrameLayout llAds,
                               LinearLayout llBtnbottom, RecyclerView recylcerview,
                               Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreate = btnCreate;
        this.recyclerView = recylcerview;
        this.toolbar = toolbar;
    }
}
