/*
 * Binds one CustomDetail to a row that has title and subtitle inputs. setDetail stores the object,
 * sets bit 0 and asks for a rebind, while invalidateAll, which the constructor calls, sets bit 1.
 * executeBindings takes and clears the flags under the lock and, if either bit was set, copies the
 * title and subtitle into the inputs through TextBindingAdapters. The sort, delete and rich editor
 * views are only exposed as fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import models.CustomDetail;

/**
 * Binds a CustomDetail's title and subtitle to row_titledesc_list. The rich description is loaded
 * into the editor by the adapter.
 */
public class DescriptionEditBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.Txt_edu, 1);
        viewsWithIds.put(R.id.Sort_up, 2);
        viewsWithIds.put(R.id.Sort_down, 3);
        viewsWithIds.put(R.id.Img_delete, 4);
        viewsWithIds.put(R.id.Main_title, 5);
        viewsWithIds.put(R.id.Edit_title, 6);
        viewsWithIds.put(R.id.Main_details, 7);
        viewsWithIds.put(R.id.Edit_details, 8);
        viewsWithIds.put(R.id.Frame_editor, 9);
        viewsWithIds.put(R.id.Editor_details, 10);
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
    public final TextInputLayout layoutDetails;
    @NonNull
    public final TextInputEditText editTitle;
    @NonNull
    public final TextInputLayout layoutDescription;
    @NonNull
    public final TextInputEditText editSubtitle;
    @NonNull
    public final FrameLayout frameRichEditor;
    @NonNull
    public final RichEditor richEditor;

    /**
     * Read by executeBindings on the next rebind; a null value clears both inputs.
     */
    private CustomDetail detail;

    // bit 0: detail changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public DescriptionEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private DescriptionEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textEducation = (TextView) bindings[1];
        this.imageSortUp = (ImageView) bindings[2];
        this.imageSortDown = (ImageView) bindings[3];
        this.imageDelete = (ImageView) bindings[4];
        this.layoutDetails = (TextInputLayout) bindings[5];
        this.editTitle = (TextInputEditText) bindings[6];
        this.layoutDescription = (TextInputLayout) bindings[7];
        this.editSubtitle = (TextInputEditText) bindings[8];
        this.frameRichEditor = (FrameLayout) bindings[9];
        this.richEditor = (RichEditor) bindings[10];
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
        // Variable id 1 is detail (0 is the catch-all id).
        if (variableId == 1) {
            setDetail((CustomDetail) variable);
            return true;
        }
        return false;
    }

    /**
     * ORs in bit 0 so that a pending full rebind (bit 1) is not lost; notifyPropertyChanged(1)
     * informs listeners of variable id 1 before the rebind is requested.
     */
    public void setDetail(@Nullable CustomDetail detail) {
        this.detail = detail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 1 alone already forces every field to rebind,
            // so bit 0 adds nothing.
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
            // Taking and clearing the flags in one locked step means a setDetail that arrives
            // during this pass sets a fresh bit and schedules another pass.
            this.dirtyFlags = 0;
        }
        CustomDetail detail = this.detail;
        // 0x3 tests both bits: flags of 0x1 after setDetail or 0x2 after invalidateAll both give a
        // nonzero result, so both inputs are written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.editTitle, detail == null ? null : detail.getTitle());
            TextBindingAdapters.setText(this.editSubtitle, detail == null ? null : detail.getSubtitle());
        }
    }
}
