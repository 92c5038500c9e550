/*
 * Binds a FrameLayout holding a title text and four edit texts, exposed through
 * FiveTextBaseBinding. The root stays private. mapBindings finds the views once. With no
 * variables, the only state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldatra.cvbuilder.R;

public class TitleFieldsBinding extends FiveTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes ;
    @Nullable
    private static final SparseIntArray sViewsWithIds ;
    @NonNull
    private final FrameLayout flTitle;

    /**
     * All bits are set, so hasPendingBindings() is true before invalidateAll narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Edit_titlein and Edit_title2in sit at slots 3 and 5. The constructor's argument order
        // decides which field each one reaches.
        sViewsWithIds.put(R.id.Txt_title, 1);
        sViewsWithIds.put(R.id.Edit_title, 2);
        sViewsWithIds.put(R.id.Edit_titlein, 3);
        sViewsWithIds.put(R.id.Edit_title2, 4);
        sViewsWithIds.put(R.id.Edit_title2in, 5);
    }

    public TitleFieldsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five mapped ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TitleFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 2 goes to editTitle, 4 to editTitle2, 5 to editTitle2In, 3 to editTitleIn and 1 to
        // txtTitle, matching the superclass parameter order.
        super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[1]);
        this.flTitle = (FrameLayout)bindings[0];
        // Clears the lookup tag on the private root before setRootTag attaches this binding to it.
        this.flTitle.setTag(null);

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

            // Nothing is bound to data, so a pass only resets the flag.
            this.mDirtyFlags = 0L;
        }

    }
}
