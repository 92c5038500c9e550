/*
 * Binds a layout with a heading text, an on/off switch and a delete icon inside a LinearLayout
 * root. The layout declares no data variables. The public constructor looks the views up once
 * through mapBindings and hands them to SwitchItemBaseBinding. After that, the dirty flags only
 * record whether a rebind is scheduled. executeBindings just clears them, because nothing in the
 * layout is bound to data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldatra.cvbuilder.R;

public class CheckableItemBinding extends SwitchItemBaseBinding {

    // binding included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // linearlayout root for the view
    @NonNull
    private final LinearLayout llRoot;

    /**
     * All bits are set, so hasPendingBindings() is true until the constructor's invalidateAll
     * narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Txt_head, 1);
        sViewsWithIds.put(R.id.Ischecked, 2);
        sViewsWithIds.put(R.id.Img_delete, 3);
    }

    public CheckableItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 must exceed the largest index in sViewsWithIds, which is 3, because
        // mapBindings fills an array of that size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the superclass parameter order, not slot order: slot 3 is the delete
        // icon, slot 2 the switch and slot 1 the heading.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (SwitchCompat) bindings[2], (TextView) bindings[1]);
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the lookup tag the root carried once it has been found. setRootTag then attaches
        // this binding to the root view.
        this.llRoot.setTag(null);

        setRootTag(root);
        // Runs last, after every field is assigned, so the first binding pass it schedules sees a
        // fully built object.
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
        // No observable slots are registered (the count passed to super is 0), so no field change
        // can ever ask for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {

            this.mDirtyFlags = 0L;
        }

    }
}
