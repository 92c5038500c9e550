/*
 * Binds a FrameLayout root holding a toolbar, an ad container and a card used as an add button,
 * exposed through ToolbarCardBaseBinding. mapBindings finds the views once in the public
 * constructor. The layout has no variables. invalidateAll only marks a rebind as pending, and
 * executeBindings clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldatra.cvbuilder.R;

public class ToolbarAdsBinding extends ToolbarCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set, so hasPendingBindings() is true before invalidateAll narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Ids map to slots 1 to 3. Slot 0 holds the FrameLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_ads, 2);
        sViewsWithIds.put(R.id.Btn_add, 3);
    }

    public ToolbarAdsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarAdsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 3 goes to btnAdd, 0 to flRoot, 2 to the llAds position and 1 to toolbar, following
        // the superclass parameter order.
        super(bindingComponent, root, 0, (CardView) bindings[3], (FrameLayout) bindings[0], (FrameLayout) bindings[2],(Toolbar) bindings[1]);
        // The root is reached through the inherited flRoot, so its lookup tag is cleared there.
        this.flRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {

            // The layout binds no data, so clearing the flag completes the pass.
            this.mDirtyFlags = 0L;
        }

    }
}
