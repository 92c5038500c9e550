/*
 * Concrete binding for an experience row. mapBindings fills a 14-slot array from the inflated
 * root, and the private constructor passes slots 1 to 13, cast, straight into the base-class
 * constructor. The item is held in the base class's protected field. setItem marks bit 0 and
 * invalidateAll marks bit 1, and executeBindings clears the flags under the lock and writes the
 * title, company and both dates through TextBindingAdapters. The rich editor and the input layouts
 * receive no bound values.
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
import com.google.android.material.textfield.TextInputLayout;
import com.raldatra.cvbuilder.R;
import com.raldatra.cvbuilder.helpers.RichEditor;

import adapter.TextBindingAdapters;
import models.ExperienceItem;

/**
 * Binds an ExperienceItem's title, company and dates to row_experience_list. The details are
 * loaded into the editor by the adapter.
 */
public class ExperienceFormBindingImpl extends ExperienceFormBaseBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each id to a slot number; the slot order must match the argument order in the
        // private constructor's super call.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.Txt_edu, 1);
        viewsWithIds.put(R.id.Sort_up, 2);
        viewsWithIds.put(R.id.Sort_down, 3);
        viewsWithIds.put(R.id.Img_delete, 4);
        viewsWithIds.put(R.id.Main_jtitle, 5);
        viewsWithIds.put(R.id.Edit_jtitle, 6);
        viewsWithIds.put(R.id.MainCname, 7);
        viewsWithIds.put(R.id.Edit_cname, 8);
        viewsWithIds.put(R.id.Main_start, 9);
        viewsWithIds.put(R.id.Edit_start, 10);
        viewsWithIds.put(R.id.Main_end, 11);
        viewsWithIds.put(R.id.Edit_end, 12);
        viewsWithIds.put(R.id.Editor_details, 13);
    }

    // bit 0: item changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public ExperienceFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private ExperienceFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order: the label, three icons,
        // then layout and input pairs for title, company, start and end, and the editor last.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextInputLayout) bindings[5]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[7]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[9]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[11]
            , (TextInputEditText) bindings[12]
            , (RichEditor) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            setItem((ExperienceItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ExperienceItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 1; the constructor's call turns the initial -1 into 0x2.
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
            // Reading and zeroing in one locked step means a setItem arriving mid-pass sets bit 0
            // again and schedules another pass, so the change is not lost.
            this.dirtyFlags = 0;
        }
        ExperienceItem item = this.item;
        // Either bit triggers all four writes; for example, flags of 0x3 after invalidateAll and
        // then setItem give 0x3 & 0x3 = 3, and one pass covers both.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item passes null, which clears each input only if it has text.
            TextBindingAdapters.setText(this.titleInput, item == null ? null : item.getTitle());
            TextBindingAdapters.setText(this.companyInput, item == null ? null : item.getCompany());
            TextBindingAdapters.setText(this.startDateInput, item == null ? null : item.getStartDate());
            TextBindingAdapters.setText(this.endDateInput, item == null ? null : item.getEndDate());
        }
    }
}
