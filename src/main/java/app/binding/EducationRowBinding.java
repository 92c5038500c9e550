/*
 * Binds one EducationItem to the five inputs of an education row. setItem stores the item, ORs in
 * bit 0, notifies id 1 and requests a rebind, while invalidateAll, run from the constructor,
 * replaces the flags with bit 1. executeBindings reads and zeroes the flags in one locked step.
 * Then, if either bit was set, it writes the degree, school, start date, end date and grade
 * through TextBindingAdapters, so inputs whose text is unchanged keep their cursor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.raldatra.cvbuilder.R;

import adapter.TextBindingAdapters;
import models.EducationItem;

/**
 * Binds an EducationItem's degree, school, dates and grade to row_education_list.
 */
public class EducationRowBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot numbers 1 to 9 are the indexes that the private constructor casts; a view of the
        // wrong type at one of these ids throws ClassCastException there.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.Txt_edu, 1);
        viewsWithIds.put(R.id.Sort_up, 2);
        viewsWithIds.put(R.id.Sort_down, 3);
        viewsWithIds.put(R.id.Img_delete, 4);
        viewsWithIds.put(R.id.Edit_degree, 5);
        viewsWithIds.put(R.id.Edit_school, 6);
        viewsWithIds.put(R.id.Edit_start, 7);
        viewsWithIds.put(R.id.Edit_end, 8);
        viewsWithIds.put(R.id.Edit_grade, 9);
    }

    @NonNull
    public final TextView textEducation;
    @NonNull
    public final ImageView imageSortUp;
    @NonNull
    public final ImageView imageSortDown;
    @NonNull
    public final ImageView imageDelete;
    @NonNull
    public final TextInputEditText editDegree;
    @NonNull
    public final TextInputEditText editSchool;
    @NonNull
    public final TextInputEditText editStartDate;
    @NonNull
    public final TextInputEditText editEndDate;
    @NonNull
    public final TextInputEditText editGrade;

    /**
     * Shared between setItem and executeBindings; a null value clears all five inputs.
     */
    private EducationItem item;

    // bit 0: item changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public EducationRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private EducationRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textEducation = (TextView) bindings[1];
        this.imageSortUp = (ImageView) bindings[2];
        this.imageSortDown = (ImageView) bindings[3];
        this.imageDelete = (ImageView) bindings[4];
        this.editDegree = (TextInputEditText) bindings[5];
        this.editSchool = (TextInputEditText) bindings[6];
        this.editStartDate = (TextInputEditText) bindings[7];
        this.editEndDate = (TextInputEditText) bindings[8];
        this.editGrade = (TextInputEditText) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts the first binding pass; with no item set yet, any text in the inputs is cleared.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is item (0 is the catch-all id).
        if (variableId == 1) {
            setItem((EducationItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable EducationItem item) {
        this.item = item;
        synchronized (this) {
            // ORing keeps a pending bit 1 that invalidateAll may have set.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing inside the lock lets a setItem made during this pass set bit 0 again and
            // trigger another pass.
            this.dirtyFlags = 0;
        }
        EducationItem item = this.item;
        // For example, flags of 0x2 after construction give 0x2 & 0x3 = 2, so all five inputs are
        // written from the item, or cleared if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.editDegree, item == null ? null : item.getDegree());
            TextBindingAdapters.setText(this.editSchool, item == null ? null : item.getSchool());
            // The dates are written exactly as the getters return them; no formatting happens
            // here.
            TextBindingAdapters.setText(this.editStartDate, item == null ? null : item.getStartDate());
            TextBindingAdapters.setText(this.editEndDate, item == null ? null : item.getEndDate());
            TextBindingAdapters.setText(this.editGrade, item == null ? null : item.getGrade());
        }
    }
}
