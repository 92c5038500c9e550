/*
 * Stores the root, data and no-data sections, RecyclerView and Toolbar of a list screen as final
 * fields. Subclasses map these views from a layout and pass them in, so callers reach them without
 * findViewById.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final LinearLayout linData;
    @NonNull
    public final LinearLayout linNoData;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Subclasses must pass views in this parameter order, because each one is assigned by
     * position, not by type or id.
     */
    protected RecyclerToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rlRoot, LinearLayout linData,
                                         LinearLayout linNoData, FrameLayout llAds, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.rlRoot = rlRoot;

        this.linData = linData;
        this.linNoData = linNoData;

        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
