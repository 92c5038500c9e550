/*
 * Holds references to the parts of a list screen: a RecyclerView, an empty-state text and image,
 * an icon, a floating add button and the RelativeLayout root. Subclasses look these views up and
 * pass them to the constructor. The constructor stores them as final fields, so callers reach each
 * view without findViewById.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabRecyclerBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView txtEmpty;
    @NonNull
    public final ImageView imgEmpty;
    @NonNull
    public final FloatingActionButton fabAdd;
    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final RecyclerView recyclerView;

    protected FabRecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rlRoot, TextView txtEmpty,
                                     LinearLayout llEmpty, ImageView imgEmpty, FloatingActionButton fabAdd
            , FrameLayout flList, ImageView imgIcon, RecyclerView recyclerView, LinearLayout llFooter, RelativeLayout rlContainer) {
        super(bindingComponent, root, localFieldCount);
        this.rlRoot = rlRoot;

        this.txtEmpty = txtEmpty;
        this.imgEmpty = imgEmpty;
        this.fabAdd = fabAdd;
        this.imgIcon = imgIcon;

        this.recyclerView = recyclerView;
    }
}
