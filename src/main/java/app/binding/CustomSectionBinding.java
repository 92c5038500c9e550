/*
 * Data binding for the custom section screen that only looks up views. mapBindings walks the
 * inflated root once and fills an array whose slot 0 is the root and whose slots 1 to 5 hold the
 * views listed in sViewsWithIds; the private constructor then casts them into the public fields.
 * There are no variables, so setVariable rejects every id and executeBindings only clears the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.R;

import app.ui.material.MaterialCheckBox;

/**
 * Binding for the new custom section screen: title, show-titles checkbox, icon grid and create
 * button.
 */
public class CustomSectionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout btnCreate;
    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final EditText editTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    private final LinearLayout llRoot;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the array that mapBindings returns; these slot numbers
        // must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.Edit_title, 2);
        sViewsWithIds.put(R.id.checkBox, 3);
        sViewsWithIds.put(R.id.recylcerview, 4);
        sViewsWithIds.put(R.id.Btn_create, 5);
    }

    public CustomSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CustomSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.editTitle = (EditText) bindings[2];
        this.checkBox = (MaterialCheckBox) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.btnCreate = (LinearLayout) bindings[5];
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then marks the root as owned by this binding.
        this.llRoot.setTag(null);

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
            // A nonzero value makes hasPendingBindings report true until executeBindings runs and
            // resets it to zero.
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
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
