/*
 * Wires the privacy policy layout to its binding. The public constructor lets mapBindings fill an
 * eight-slot view array from the id table, and the private constructor casts slots 0 to 7 into the
 * base fields. The root is then tagged with this binding. With no variables or observed fields, a
 * rebind only zeroes the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldatra.cvbuilder.R;

public class PrivacyPolicyBindingImpl extends PrivacyPolicyBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 7 come from these ids. Slot 0 is the root, so mapBindings is given a size of
        // 8.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.ll_ads, 2);
        viewsWithIds.put(R.id.Img_temp, 3);
        viewsWithIds.put(R.id.privacyWebView, 4);
        viewsWithIds.put(R.id.Btn_print, 5);
        viewsWithIds.put(R.id.Btn_download, 6);
        viewsWithIds.put(R.id.progress, 7);
    }

    private long dirtyFlags = -1L;

    public PrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private PrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: slot 6 (the download card) is first, slot 0 (the
        // root frame) is third, and slot 1 (the toolbar) is last. The two CardView slots, 6 and 5,
        // could be swapped without a cast error yet would wire the wrong buttons.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.webkit.WebView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root comes from the inherited rootLayout field. Its lookup tag is cleared before
        // setRootTag stores this binding on it.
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




    /**
     * Replaces any pending state with bit 0x1 and requests a rebind, which later runs
     * executeBindings.
     */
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
