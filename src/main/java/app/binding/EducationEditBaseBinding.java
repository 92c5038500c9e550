/*
 * Abstract base for a reference entry row. The protected constructor receives the row's views and
 * stores them in final fields, and subclasses bind a ReferenceItem through setViewModel. The five
 * TextInputLayouts are stored as focusField1 to focusField5 in the order name, job title, company,
 * email, phone, which differs from the order of the constructor's parameters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import models.ReferenceItem;

/**
 * Base of a reference row: its label, move and delete icons, and five fields (name, job title,
 * company, email, phone) each in its own input layout.
 */
public abstract class EducationEditBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText editCompanyName;
    @NonNull
    public final TextInputEditText editEmail;
    @NonNull
    public final TextInputEditText editPhone;
    @NonNull
    public final TextInputEditText editName;
    @NonNull
    public final TextInputEditText editJobTitle;
    @NonNull
    public final ImageView deleteButton;
    /**
     * Layout around the name input (mainRname); focusField2 wraps the job title, 3 the company, 4
     * the email and 5 the phone.
     */
    @NonNull
    public final TextInputLayout focusField1;
    @NonNull
    public final TextInputLayout focusField2;
    @NonNull
    public final TextInputLayout focusField3;
    @NonNull
    public final TextInputLayout focusField4;
    @NonNull
    public final TextInputLayout focusField5;
    @NonNull
    public final ImageView sortDownButton;
    @NonNull
    public final ImageView sortUpButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout llRoot;

    /**
     * Current item, set by the subclass in setViewModel; it is protected so the subclass's binding
     * code can read it.
     */
    protected ReferenceItem viewModel;

    /**
     * Input layouts arrive in the order mainCname, mainEmail, mainJtitle, mainPhone, mainRname and
     * are remapped below, so callers must pass them in that order and not in focusField order.
     */
    protected EducationEditBaseBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText editCompanyName,
                                       TextInputEditText editEmail, TextInputEditText editPhone, TextInputEditText editName,
                                       TextInputEditText editJobTitle, ImageView imgDelete, TextInputLayout mainCname,
                                       TextInputLayout mainEmail, TextInputLayout mainJtitle, TextInputLayout mainPhone,
                                       TextInputLayout mainRname, ImageView sortDown, ImageView sortUp, TextView txtEdu,
                                       LinearLayout llRoot) {
        super(bindingComponent, root, localFieldCount);
        this.editCompanyName = editCompanyName;
        this.editEmail = editEmail;
        this.editPhone = editPhone;
        this.editName = editName;
        this.editJobTitle = editJobTitle;
        this.deleteButton = imgDelete;
        this.focusField1 = mainRname;
        this.focusField2 = mainJtitle;
        this.focusField3 = mainCname;
        this.focusField4 = mainEmail;
        this.focusField5 = mainPhone;
        this.sortDownButton = sortDown;
        this.sortUpButton = sortUp;
        this.titleView = txtEdu;
        this.llRoot = llRoot;
    }

    /**
     * Declared nullable, so implementations must handle a null item.
     */
    public abstract void setViewModel(@Nullable ReferenceItem viewModel);
}
