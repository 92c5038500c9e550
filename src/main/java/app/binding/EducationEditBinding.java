/*
 * Binds an edit row for contact details to a ReferenceItem. Five text inputs show the item's name,
 * job title, company, email and phone, next to heading, sort and delete views. setViewModel
 * registers the item in observable slot 0, raises dirty bit 0 and requests a rebind, while
 * invalidateAll raises bit 1 instead. executeBindings takes and clears the flags under the lock.
 * If either bit was set, it reads the five getters and writes each value through
 * TextBindingAdapters.setText. onFieldChange turns whole-object change notices from the registered
 * item back into bit 0.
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
import models.ReferenceItem;

public class EducationEditBinding extends EducationEditBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1L sets every bit, so hasPendingBindings() reports pending work even before the
     * constructor's invalidateAll narrows the flags.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slots 6 to 14 are found by id. Slots 1 to 5, the five bound inputs, are not listed here,
        // so mapBindings locates them by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Txt_edu, 6);
        sViewsWithIds.put(R.id.Sort_down, 7);
        sViewsWithIds.put(R.id.Sort_up, 8);
        sViewsWithIds.put(R.id.Img_delete, 9);
        sViewsWithIds.put(R.id.Main_rname, 10);
        sViewsWithIds.put(R.id.Main_jtitle, 11);
        sViewsWithIds.put(R.id.MainCname, 12);
        sViewsWithIds.put(R.id.MainEmail, 13);
        sViewsWithIds.put(R.id.Main_phone, 14);
    }

    public EducationEditBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover the root at 0 and the indices 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private EducationEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 as localFieldCount reserves the single observable slot that setViewModel
        // registers as slot 0.
        super(bindingComponent, root, 1, (TextInputEditText)bindings[3], (TextInputEditText)bindings[4], (TextInputEditText)bindings[5], (TextInputEditText)bindings[1], (TextInputEditText)bindings[2], (ImageView)bindings[9], (TextInputLayout)bindings[12], (TextInputLayout)bindings[13], (TextInputLayout)bindings[11], (TextInputLayout)bindings[14], (TextInputLayout)bindings[10], (ImageView)bindings[7], (ImageView)bindings[8], (TextView)bindings[6], (LinearLayout)bindings[0]);

        // Each bound input and the root drop the lookup tag they carried once the lookup is done.
        editCompanyName.setTag(null);
        editEmail.setTag(null);
        editPhone.setTag(null);

        editName.setTag(null);
        editJobTitle.setTag(null);
        llRoot.setTag(null);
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
            // This sets bit 1 alone. For example, 2 & 3 = 2, which is non-zero, so the next
            // executeBindings() rebinds every field.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the ReferenceItem. Any other slot id is
        // ignored and returns false.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((ReferenceItem)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is viewModel (0 is the catch-all id).
        if (variableId == 1) {
            setViewModel((ReferenceItem) variable);
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ReferenceItem viewModel, int fieldId) {
        // Only fieldId 0, the whole-object notice, marks the binding dirty. A change reported for
        // a single property id returns false and causes no rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(@Nullable ReferenceItem viewModel) {
        // Moves the change listener to the new item before the field is replaced. Passing null
        // drops the registration.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners that variable id 1 changed, then schedules executeBindings.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A change that arrives during the
            // pass therefore sets a fresh bit and gets its own later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String viewModelEmail = null;
        ReferenceItem viewModel = this.viewModel;
        String viewModelJobTitle = null;
        String viewModelName = null;
        // Bit 0 comes from a view-model change and bit 1 from invalidateAll. For example, flags of
        // 1 give 1 & 3 = 1, so the texts are refreshed.
        long dirtyFlagsMask = dirtyFlags & 3L;
        String viewModelCompanyName;
        String viewModelPhoneNo;

        if (dirtyFlagsMask != 0L) {
            // With a null item every value stays null, and those nulls are still passed to setText
            // below.
            if (viewModel != null) {
                viewModelEmail = viewModel.getEmail();
                viewModelCompanyName = viewModel.getCompanyName();
                viewModelPhoneNo = viewModel.getPhone();
                viewModelJobTitle = viewModel.getJobTitle();
                viewModelName = viewModel.getName();

            } else {
                viewModelCompanyName = null;
                viewModelPhoneNo = null;
            }

        } else {
            viewModelCompanyName = null;
            viewModelPhoneNo = null;
        }

        // When neither bit is set, no input is written, so each keeps its current text.
        if (dirtyFlagsMask != 0L) {
            TextBindingAdapters.setText(this.editCompanyName, viewModelCompanyName);
            TextBindingAdapters.setText(this.editEmail, viewModelEmail);
            TextBindingAdapters.setText(this.editPhone, viewModelPhoneNo);
            TextBindingAdapters.setText(this.editName, viewModelName);
            TextBindingAdapters.setText(this.editJobTitle, viewModelJobTitle);
        }


    }
}
