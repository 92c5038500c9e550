/*
 * Wraps an inflated list-screen layout in a binding that hands its views to the base class and
 * binds no data. The public constructor has the data-binding runtime collect the root and six
 * id-mapped views into one array. The private constructor passes those views to the base class and
 * then marks the binding dirty. Each later rebind only clears that dirty state, because no
 * expression or variable is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raldatra.cvbuilder.R;

/**
 * Binding of activity_main. The layout has no empty-state group, list frame or container, so
 * llEmpty, flList and rlContainer stay null; the saved-PDF bar savedresumebnnn is llFooter.
 */
public class FabRecyclerBaseBindingImpl extends FabRecyclerBaseBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the array that mapBindings returns. Slot 0 is the root,
        // so the count 7 passed below must stay one above the largest slot, 6.
        viewsWithIds.put(R.id.img_empty, 1);
        viewsWithIds.put(R.id.img_icon, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
        viewsWithIds.put(R.id.txt_empty, 4);
        viewsWithIds.put(R.id.savedresumebnnn, 5);
        viewsWithIds.put(R.id.fab_add, 6);
    }

    private long dirtyFlags = -1L;

    public FabRecyclerBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private FabRecyclerBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's view order, not slot order. Adding a view means
        // changing both its slot here and its position in this list. The three nulls go to base
        // slots that no view in this layout fills.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , null
            , (ImageView) bindings[1]
            , (FloatingActionButton) bindings[6]
            , null
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[5]
            , null
            );
        this.rlRoot.setTag(null);
        // The root's tag is cleared first. setRootTag then records this binding on the root view
        // so the binding can be found from that view.
        setRootTag(root);
        // Starts the binding dirty, so hasPendingBindings stays true until the first rebind clears
        // the flag.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
