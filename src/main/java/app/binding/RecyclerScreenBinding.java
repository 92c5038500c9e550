/*
 * Exposes the views of a screen that has a toolbar, two lists, a card and a rearrange row, and
 * binds no data. The public constructor has mapBindings locate the root and the five id-mapped
 * views. The private constructor casts each slot to its field, clears the root's tag, stores the
 * binding on the root and marks it dirty. Every rebind only clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.R;

/**
 * Binding of activity_profile, the profile screen, with no bound expressions.
 */
public class RecyclerScreenBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final CardView cardViewCv;
    @NonNull
    public final LinearLayout layoutRearrange;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewSecond;
    @NonNull
    public final Toolbar toolbar;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.recyclerViewSecond, 3);
        sViewsWithIds.put(R.id.cardViewCv, 4);
        // These slot numbers are the array indices the constructor reads; for example, the view
        // with id ll_rearrange lands in slot 5 and becomes layoutRearrange. Six slots are
        // requested to cover 0 to 5.
        sViewsWithIds.put(R.id.ll_rearrange, 5);
    }

    public RecyclerScreenBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecyclerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerViewSecond = (RecyclerView) bindings[3];
        this.cardViewCv = (CardView) bindings[4];
        this.layoutRearrange = (LinearLayout) bindings[5];
        ((View) bindings[0]).setTag(null);

        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings is true until the first rebind runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
