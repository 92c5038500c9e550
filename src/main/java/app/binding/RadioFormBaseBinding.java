/*
 * Defines the view fields and model slot for a form item. The item has a text input with its
 * layout, edit and move icons, a value text, an options container, and a radio group with five
 * buttons. Subclasses pass the looked-up views to the constructor. They implement setViewModel to
 * attach a FormModel, kept in the protected viewModel field for use during their binding pass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import models.FormModel;

public abstract class RadioFormBaseBinding extends ViewDataBinding {


    @NonNull
    public final TextInputEditText editText;
    @NonNull
    public final ImageView imgEdit;
    @NonNull
    public final ImageView imgMove;
    @NonNull
    public final ImageView txtLabel;
    @NonNull
    public final TextView txtValue;
    @NonNull
    public final LinearLayout llOptions;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final RadioButton radioOne;
    @NonNull
    public final RadioButton radioTwo;
    @NonNull
    public final RadioButton radioThree;
    @NonNull
    public final RadioButton radioFour;
    @NonNull
    public final RadioButton radioFive;

    /**
     * Set by subclasses in setViewModel. It can be null, because that method accepts null.
     */
    protected FormModel viewModel;

    /**
     * Subclasses must pass views in this parameter order. The casts happen at the call site, so a
     * wrong slot lands the wrong view in a field.
     */
    protected RadioFormBaseBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText editText, ImageView imgEdit, ImageView imgMove
            , ImageView txtLabel, TextView txtHint, TextView txtValue, LinearLayout llHeader, LinearLayout llOptions, RadioGroup radioGroup,
                                   TextInputLayout inputLayout, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, RadioButton radioFour,
                                   RadioButton radioFive) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.imgEdit = imgEdit;
        this.imgMove = imgMove;
        this.txtLabel = txtLabel;
        this.txtValue = txtValue;
        this.llOptions = llOptions;
        this.radioGroup = radioGroup;
        this.inputLayout = inputLayout;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioFive = radioFive;
    }

    /**
     * Implementations receive the model to display. The annotation allows null, so their binding
     * pass has to handle a missing model.
     */
    public abstract void setViewModel(@Nullable FormModel viewModel);
}
