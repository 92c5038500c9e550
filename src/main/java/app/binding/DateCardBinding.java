/*
 * Binds a CardView whose only looked-up child is a date TextView, which DateLabelBaseBinding
 * exposes as txtDate. The card itself stays private to this class. With no variables,
 * executeBindings has nothing to write. It only resets the flags that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldatra.cvbuilder.R;

public class DateCardBinding extends DateLabelBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    @NonNull
    private final CardView cardRoot;

    /**
     * All bits are set, so hasPendingBindings() is true before invalidateAll narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only one id is mapped, so the bindings array needs two slots: the root card and this
        // text.
        sViewsWithIds.put(R.id.Txt_date, 1);

    }

    public DateCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers slot 0 for the card and slot 1 for Txt_date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DateCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.cardRoot = (CardView) bindings[0];
        // Clears the lookup tag on the root card. setRootTag then links the root view back to this
        // binding.
        this.cardRoot.setTag(null);

        setRootTag(root);
        // Called after every field is assigned, so the scheduled pass runs on a complete object.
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

            // The layout binds no data, so clearing the flag is all a pass does.
            this.mDirtyFlags = 0L;
        }

    }
}
