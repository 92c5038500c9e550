/*
 * Binds one GenericItem to a title-section row. The same text is written into both editTitle and
 * editSubtitle, so whichever input the row shows already holds it. setItem and invalidateAll set
 * bits in dirtyFlags and request a rebind. executeBindings swaps the flags to zero under the lock
 * and pushes the text through TextBindingAdapters, which skips text that has not changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldatra.cvbuilder.R;

import adapter.TextBindingAdapters;
import models.GenericItem;

/**
 * Binds a GenericItem's text to both fields of row_title_section; the adapter shows the one its
 * section type uses.
 */
public class EducationItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 1 is the ll_header container, exposed as frameText; the remaining slots follow the
        // row's other views and must match the constructor's casts.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_header, 1);
        viewsWithIds.put(R.id.Txt_edu, 2);
        viewsWithIds.put(R.id.Sort_up, 3);
        viewsWithIds.put(R.id.Sort_down, 4);
        viewsWithIds.put(R.id.Img_delete, 5);
        viewsWithIds.put(R.id.Main_title, 6);
        viewsWithIds.put(R.id.Edit_title, 7);
        viewsWithIds.put(R.id.Main_details, 8);
        viewsWithIds.put(R.id.Edit_details, 9);
    }

    @NonNull
    public final LinearLayout frameText;
    @NonNull
    public final TextView textEducation;
    @NonNull
    public final ImageView imageSortUp;
    @NonNull
    public final ImageView imageSortDown;
    @NonNull
    public final ImageView imageDelete;
    @NonNull
    public final TextInputLayout layoutTitle;
    @NonNull
    public final TextInputEditText editTitle;
    @NonNull
    public final TextInputLayout layoutDetails;
    @NonNull
    public final TextInputEditText editSubtitle;

    /**
     * Null is allowed and clears both inputs at the next rebind.
     */
    private GenericItem item;

    // bit 0: item changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public EducationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private EducationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameText = (LinearLayout) bindings[1];
        this.textEducation = (TextView) bindings[2];
        this.imageSortUp = (ImageView) bindings[3];
        this.imageSortDown = (ImageView) bindings[4];
        this.imageDelete = (ImageView) bindings[5];
        this.layoutTitle = (TextInputLayout) bindings[6];
        this.editTitle = (TextInputEditText) bindings[7];
        this.layoutDetails = (TextInputLayout) bindings[8];
        this.editSubtitle = (TextInputEditText) bindings[9];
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
            setItem((GenericItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable GenericItem item) {
        this.item = item;
        synchronized (this) {
            // ORing keeps any pending full-rebind bit; notifyPropertyChanged(1) tells listeners of
            // variable id 1 before the rebind is scheduled.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets only bit 1; executeBindings treats it the same as an item change.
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
            this.dirtyFlags = 0;
        }
        // The text is read before the flag test, so a null item yields null and
        // TextBindingAdapters clears both fields.
        String text = this.item == null ? null : this.item.getText();
        // For example, after setItem the flags are 0x1, and 0x1 & 0x3 = 1, so both inputs are
        // updated; with flags of 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.editTitle, text);
            TextBindingAdapters.setText(this.editSubtitle, text);
        }
    }
}
