/*
 * Abstract base for an experience entry row that keeps the row's views in final public fields and
 * declares setItem for the subclass that binds an ExperienceItem. Views arrive through the
 * protected constructor in the same order as the fields. The item field is protected so the
 * subclass's rebind code can read it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldatra.cvbuilder.helpers.RichEditor;

import models.ExperienceItem;

/**
 * Base of an experience row: its label, move and delete icons, job title, company and dates in
 * input layouts, and the rich-text details editor.
 */
public abstract class ExperienceFormBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView eduLabel;
    @NonNull
    public final ImageView sortUpImage;
    @NonNull
    public final ImageView sortDownImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final TextInputLayout titleLayout;
    @NonNull
    public final TextInputEditText titleInput;
    /**
     * Layout that wraps companyInput.
     */
    @NonNull
    public final TextInputLayout outlinedField;
    @NonNull
    public final TextInputEditText companyInput;
    @NonNull
    public final TextInputLayout startDateLayout;
    @NonNull
    public final TextInputEditText startDateInput;
    @NonNull
    public final TextInputLayout endDateLayout;
    @NonNull
    public final TextInputEditText endDateInput;
    /**
     * ExperienceFormBindingImpl binds no text into this editor.
     */
    @NonNull
    public final RichEditor detailsEditor;

    /**
     * Current item; setItem accepts null.
     */
    protected ExperienceItem item;

    protected ExperienceFormBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView eduLabel,
                                        ImageView sortUpImage, ImageView sortDownImage, ImageView deleteImage,
                                        TextInputLayout titleLayout, TextInputEditText titleInput, TextInputLayout outlinedField,
                                        TextInputEditText companyInput, TextInputLayout startDateLayout,
                                        TextInputEditText startDateInput, TextInputLayout endDateLayout,
                                        TextInputEditText endDateInput, RichEditor detailsEditor) {
        super(bindingComponent, root, localFieldCount);
        this.eduLabel = eduLabel;
        this.sortUpImage = sortUpImage;
        this.sortDownImage = sortDownImage;
        this.deleteImage = deleteImage;
        this.titleLayout = titleLayout;
        this.titleInput = titleInput;
        this.outlinedField = outlinedField;
        this.companyInput = companyInput;
        this.startDateLayout = startDateLayout;
        this.startDateInput = startDateInput;
        this.endDateLayout = endDateLayout;
        this.endDateInput = endDateInput;
        this.detailsEditor = detailsEditor;
    }

    /**
     * Declared nullable, so implementations must cope with a missing item;
     * ExperienceFormBindingImpl then clears its four text inputs.
     */
    public abstract void setItem(@Nullable ExperienceItem item);
}
