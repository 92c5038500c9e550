/*
 * Binds one skill row: the skill's name to the text field and its level to a group of five radio
 * buttons. setViewModel, called directly or through setVariable with id 1, stores the model, sets
 * dirty bit 0 and requests a rebind; invalidateAll sets bit 1 instead. executeBindings takes the
 * bits and clears them under the lock. If either bit was set, it writes the name and then checks
 * the button for the level or clears the group.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldatra.cvbuilder.R;

import adapter.TextBindingAdapters;
import models.FormModel;

/**
 * Binds a skill (FormModel) to row_skill_list: its name to the text field and its level (1 to 5,
 * 0 for none) to the radio group. The row's up, down and delete icons are imgMove, txtLabel and
 * imgEdit.
 */
public class RadioFormBindingImpl extends RadioFormBaseBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.Edit_title, 1);
        viewsWithIds.put(R.id.Img_delete, 2);
        viewsWithIds.put(R.id.Sort_up, 3);
        viewsWithIds.put(R.id.Sort_down, 4);
        viewsWithIds.put(R.id.Txt_level, 5);
        viewsWithIds.put(R.id.Txt_edu, 6);
        viewsWithIds.put(R.id.ll_header, 7);
        viewsWithIds.put(R.id.ll_options, 8);
        viewsWithIds.put(R.id.Radio_level, 9);
        viewsWithIds.put(R.id.Main_title, 10);
        viewsWithIds.put(R.id.radio_one, 11);
        viewsWithIds.put(R.id.radio_two, 12);
        viewsWithIds.put(R.id.radio_three, 13);
        viewsWithIds.put(R.id.radio_four, 14);
        // Slots 1 to 15 follow this order, and the constructor casts each slot to its view type.
        // The count 16 below must therefore stay one above the last slot.
        viewsWithIds.put(R.id.radio_five, 15);
    }

    // bit 0: view model changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public RadioFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private RadioFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (RadioGroup) bindings[9]
            , (TextInputLayout) bindings[10]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[15]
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
        // Variable id 1 is viewModel (0 is the catch-all id).
        if (variableId == 1) {
            setViewModel((FormModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FormModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps a pending full-rebind bit from invalidateAll instead of overwriting it.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1, the view model, changed, before the
        // rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, so it replaces a pending bit 0. That is harmless, because the
            // 0x3 test in executeBindings treats bit 1 the same way.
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
            // Copying and then zeroing inside the lock means a setViewModel that arrives while the
            // views are being written sets a fresh bit. That bit triggers another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormModel viewModel = this.viewModel;
        // 0x3 covers both bits, so a model change and a full rebind run the same writes.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model writes null text through the adapter, and its level counts as 0.
            TextBindingAdapters.setText(this.editText, viewModel == null ? null : viewModel.getName());
            int level = viewModel == null ? 0 : viewModel.getLevel();
            RadioButton[] levels = {radioOne, radioTwo, radioThree, radioFour, radioFive};
            // The level maps to the button at index level - 1, so level 3 checks the id of
            // radioThree. A level of 0, a negative level or one above 5 clears the group, so no
            // choice from an earlier model stays checked.
            if (level >= 1 && level <= levels.length) {
                this.radioGroup.check(levels[level - 1].getId());
            } else {
                this.radioGroup.clearCheck();
            }
        }
    }
}
