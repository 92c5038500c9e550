/*
 * Binds an ObjectiveItem's text into the title edit field. setViewModel, reached directly or
 * through setVariable, stores the item, registers it as observable slot 0 and sets a dirty bit.
 * Changes the item reports arrive through onFieldChange and set the same bit. executeBindings then
 * takes and clears the flags under the lock and, if any bit is set, writes the item's text through
 * TextBindingAdapters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldatra.cvbuilder.R;
import adapter.TextBindingAdapters;
import models.ObjectiveItem;

public class TitleInputBindingImpl extends TitleInputBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the text input layout is found by id, at slot 2. The edit text at slot 1 and the
        // container at slot 0 are reached through their tags, which the constructor clears
        // afterwards.
        viewsWithIds.put(R.id.TxtTitle, 2);
    }

    // bit 0: view model changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public TitleInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private TitleInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count, matching the single slot 0 that setViewModel
        // registers.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.titleEdit.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModel(ObjectiveItem viewModel, int fieldId) {
        // Field id 0 means any property of the item may have changed, so the title is marked
        // dirty. Any other field id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((ObjectiveItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is viewModel (0 is the catch-all id).
        if (variableId == 1) {
            setViewModel((ObjectiveItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ObjectiveItem viewModel) {
        // Moves the change listener from any previous item to this one; passing null drops the
        // registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1, the view model, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }




    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing discards a pending 0x1, and executeBindings treats both
            // bits alike.
            dirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during the rest of this
        // method sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitle = null;
        ObjectiveItem viewModel = this.viewModel;

        // Either bit reloads the title, for example 0x2 from invalidateAll or 0x1 from setViewModel. A
        // null view model binds a null title.
        if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
                viewModelTitle = viewModel.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapters.setText(this.titleEdit, viewModelTitle);
        }
    }
}
