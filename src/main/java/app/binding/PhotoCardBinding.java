/*
 * Binds a photo card row: a LinearLayout root holding an image loader, a title text, an add label
 * and a card used as a view button. The card and image are exposed through CardImageBaseBinding.
 * mapBindings finds the views once. With no variables, the binding's only state is the dirty flag,
 * which invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldatra.cvbuilder.R;

public class PhotoCardBinding extends CardImageBaseBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes ;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout llRoot;

    /**
     * All bits are set, so hasPendingBindings() is true before the constructor's invalidateAll
     * narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Ids map to slots 1 to 4. Slot 0 holds the LinearLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Imgloader, 1);
        sViewsWithIds.put(R.id.Edit_title, 2);
        sViewsWithIds.put(R.id.Btn_view, 3);
        sViewsWithIds.put(R.id.Txt_add, 4);
    }

    public PhotoCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then the four mapped ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PhotoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Argument order differs from slot order: slot 3 is the card, slot 2 the title, slot 1 the
        // image and slot 4 the add label.
        super(bindingComponent, root, 0, (CardView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4]);
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the lookup tag on the private root. setRootTag then lets the root view resolve
        // back to this binding.
        this.llRoot.setTag(null);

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
                // No observables are registered (slot count 0), so no field change can require a
                // rebind.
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

            // No view takes a bound value, so the pass only resets the flag.
            this.mDirtyFlags = 0L;
        }

    }
}
