/*
 * Abstract holder for a screen's toolbar and list view; a subclass supplies both, already found in
 * its layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of a screen with a toolbar over one list.
 */
public abstract class ListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The subclass passes the two views in list-then-toolbar order. localFieldCount is forwarded
     * unchanged to ViewDataBinding.
     */
    protected ListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recylcerview, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recylcerview;
        this.toolbar = toolbar;
    }
}
