/*
 * Holds the two views of an icon cell, the root frame and the image found by id, and binds no
 * data. Construction maps the views, clears the root's tag, registers the binding on the root and
 * marks it dirty. executeBindings only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldatra.cvbuilder.R;

/**
 * Binding for one cell of the icon picker: a clickable frame around the icon.
 */
public class IconFrameBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout frameBackground;
    @NonNull
    public final ImageView imageIcon;

    /**
     * Starts at -1 (all bits set) until invalidateAll sets it to 1. Any nonzero value makes
     * hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // This is slot 1. Slot 0 is the root frame, so mapBindings below is asked for 2 slots.
        sViewsWithIds.put(R.id.Img_icon, 1);
    }

    public IconFrameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IconFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameBackground = (FrameLayout) bindings[0];
        this.frameBackground.setTag(null);
        this.imageIcon = (ImageView) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock pairs with the one in invalidateAll, so a dirty mark set from another thread is
        // read and cleared under the same monitor.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
