/*
 * Binds a FrameLayout that holds a title field, a label and two cards used as cancel and create
 * buttons, and exposes them through TwoCardBaseBinding. mapBindings locates the views once in the
 * public constructor. The layout has no variables or observed fields. The cycle of invalidateAll,
 * requestRebind and executeBindings therefore only tracks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldatra.cvbuilder.R;

public class CreateButtonsBinding extends TwoCardBaseBinding {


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

        // Ids map to slots 1 to 4. Slot 0 is reserved for the FrameLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Edit_title, 1);
        sViewsWithIds.put(R.id.Btn_cancle, 2);
        sViewsWithIds.put(R.id.Txt_add, 3);
        sViewsWithIds.put(R.id.Create_Btn, 4);
    }

    public CreateButtonsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four mapped ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CreateButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the superclass signature, not slot order. Slot 2 becomes the cancel
        // card, slot 4 the create card and slot 0, the root FrameLayout, the container.
        super(bindingComponent, root, 0, (CardView) bindings[2], (CardView) bindings[4], (TextView) bindings[1], (TextView) bindings[3]
                , (FrameLayout) bindings[0]);
        // This class reaches the root only through the inherited llContainer, so its lookup tag is
        // cleared there.
        this.llContainer.setTag(null);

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
            // Any non-zero value marks pending work, and 1 is the only bit this layout uses.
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

            // Nothing in the layout takes a bound value, so resetting the flag is the whole pass.
            this.mDirtyFlags = 0L;
        }

    }
}
