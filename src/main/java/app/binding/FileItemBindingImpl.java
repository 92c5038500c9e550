/*
 * Binds a file row layout whose root is a card view. The public constructor runs mapBindings over
 * the row to fill a six-slot view array. The private constructor casts each slot to its view type
 * and passes it up, then invalidateAll schedules a rebind. No variables exist, so executeBindings
 * only resets the dirty state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldatra.cvbuilder.R;

public class FileItemBindingImpl extends FileItemBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Each id maps to a slot in the array that mapBindings builds. Slot 0 is reserved for the
        // root card, so the highest slot, 5, needs an array of 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.Txt_pdfname, 1);
        viewsWithIds.put(R.id.txt_date, 2);
        viewsWithIds.put(R.id.txt_time, 3);
        viewsWithIds.put(R.id.txt_size, 4);
        viewsWithIds.put(R.id.Img_menu, 5);
    }
    // views
    @NonNull
    private final CardView rootCard;

    private long dirtyFlags = -1L;

    public FileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private FileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the parameter order of the base constructor. For example,
        // slot 5 (the menu id) goes first as the menu frame, and slot 3 (the time id) goes last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag mapBindings used to find the root before this binding registers itself on
        // it.
        this.rootCard.setTag(null);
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
