/*
 * Binds a screen with a toolbar, an ad container, a data section wrapping a RecyclerView, and a
 * no-data section inside a RelativeLayout root. mapBindings looks the views up once, and
 * RecyclerToolbarBaseBinding exposes them. The layout has no variables, so the binding cycle only
 * sets and clears one dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.R;

public class RecyclerNoDataBinding extends RecyclerToolbarBaseBinding {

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

        // Ids map to slots 1 to 5. Slot 0 is the RelativeLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_ads, 2);
        sViewsWithIds.put(R.id.linData, 3);
        sViewsWithIds.put(R.id.recylcerview, 4);
        sViewsWithIds.put(R.id.linNoData, 5);
    }

    public RecyclerNoDataBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: one more than the largest mapped index, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecyclerNoDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the superclass order: slot 3 is the data section, slot 5 the no-data
        // section and slot 2 the ad FrameLayout in the llAds position.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[5],
                (FrameLayout) bindings[2],
                (RecyclerView) bindings[4],
                (Toolbar) bindings[1]);
        // The root is held in the inherited rlRoot, so its lookup tag is cleared through that
        // field.
        this.rlRoot.setTag(null);

        setRootTag(root);
        // Schedules the first pass once all fields and the root tag are in place.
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

            // No view in this layout takes a bound value, so the pass only resets the flag.
            this.mDirtyFlags = 0L;
        }

    }
}
