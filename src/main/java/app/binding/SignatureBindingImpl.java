/*
 * Binds the signature layout, whose root is a linear layout. mapBindings walks the inflated tree
 * and fills a twelve-slot array from the id table. The private constructor casts eleven slots into
 * the base fields in parameter order, and the root from slot 0 is kept locally and tagged with
 * this binding. Nothing is bound to data, so rebinding just clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldatra.cvbuilder.R;

public class SignatureBindingImpl extends SignatureBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 11 are filled from these ids. The highest slot, 11, plus root slot 0 gives
        // the array size of 12 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.ll_ads, 2);
        viewsWithIds.put(R.id.signView, 3);
        viewsWithIds.put(R.id.drawingView, 4);
        viewsWithIds.put(R.id.btnReset, 5);
        viewsWithIds.put(R.id.btnCancel, 6);
        viewsWithIds.put(R.id.btnSave, 7);
        viewsWithIds.put(R.id.imageView, 8);
        viewsWithIds.put(R.id.sign, 9);
        viewsWithIds.put(R.id.btnReSign, 10);
        viewsWithIds.put(R.id.btnCancelImage, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public SignatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private SignatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor: slot 6 (btnCancel) first, then 11, 10, 5, 7,
        // 4, 8, 2, 9 and 3, and finally slot 1 (the toolbar). Swapping two slots of the same type
        // compiles but wires the wrong views. For example, slots 10 and 11 both cast to
        // MaterialButton, and slots 8 and 3 both cast to LinearLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.raldatra.cvbuilder.helpers.DrawingView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared, then setRootTag records this binding on the root view
        // so the binding can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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




    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; only the pending flags are cleared.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
