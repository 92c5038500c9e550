/*
 * Keeps references to an add-button card, a FrameLayout root and a toolbar. A subclass sets them
 * once from the views it has looked up.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarCardBaseBinding extends ViewDataBinding {


    @NonNull
    public final CardView btnAdd;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Views are assigned by position, so subclasses must match this parameter order.
     */
    protected ToolbarCardBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView btnAdd, FrameLayout flRoot,
                                     FrameLayout llAds, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.btnAdd = btnAdd;
        this.flRoot = flRoot;
        this.toolbar = toolbar;
    }
}
