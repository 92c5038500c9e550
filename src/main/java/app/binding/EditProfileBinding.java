/*
 * View-lookup binding for the personal details form. One mapBindings pass fills a 13-slot array,
 * and the private constructor casts slots 1 to 12 into the toolbar, the photo controls, the seven
 * text inputs and the save button. With no variables, setVariable always returns false and
 * executeBindings does nothing but zero the dirty flag, so all reading and writing of the inputs
 * is left to the screen.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.raldatra.cvbuilder.R;

/**
 * Binding for activity_personaldetail (the personal-details form and its photo), with no bound
 * expressions.
 */
public class EditProfileBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Toolbar toolbar;
    /**
     * Bound to the Img_pick id; the cast requires that view to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout buttonPickImage;
    @NonNull
    public final ImageView imageProfile;
    /**
     * Declared as a TextView, so the view with the Img_delete id must be a TextView or the
     * constructor's cast throws ClassCastException.
     */
    @NonNull
    public final TextView imageDelete;
    @NonNull
    public final TextInputEditText editName;
    @NonNull
    public final TextInputEditText editAddress;
    @NonNull
    public final TextInputEditText editEmail;
    @NonNull
    public final TextInputEditText editPhone;
    @NonNull
    public final TextInputEditText editDob;
    @NonNull
    public final TextInputEditText editWebsite;
    @NonNull
    public final TextInputEditText editLinks;
    @NonNull
    public final Button buttonSave;

    /**
     * Starts at -1 so the binding counts as pending; the constructor's invalidateAll then sets it
     * to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slot numbers here must agree with the indexes in the private constructor; a mismatch
        // either casts the wrong view or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.Img_pick, 2);
        sViewsWithIds.put(R.id.Img_profile, 3);
        sViewsWithIds.put(R.id.Img_delete, 4);
        sViewsWithIds.put(R.id.Edit_name, 5);
        sViewsWithIds.put(R.id.Edit_address, 6);
        sViewsWithIds.put(R.id.Edit_email, 7);
        sViewsWithIds.put(R.id.Edit_phone, 8);
        sViewsWithIds.put(R.id.Edit_dob, 9);
        sViewsWithIds.put(R.id.Edit_website, 10);
        sViewsWithIds.put(R.id.Edit_links, 11);
        sViewsWithIds.put(R.id.Btn_save, 12);
    }

    public EditProfileBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots hold the root at 0 plus ids 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.buttonPickImage = (LinearLayout) bindings[2];
        this.imageProfile = (ImageView) bindings[3];
        this.imageDelete = (TextView) bindings[4];
        this.editName = (TextInputEditText) bindings[5];
        this.editAddress = (TextInputEditText) bindings[6];
        this.editEmail = (TextInputEditText) bindings[7];
        this.editPhone = (TextInputEditText) bindings[8];
        this.editDob = (TextInputEditText) bindings[9];
        this.editWebsite = (TextInputEditText) bindings[10];
        this.editLinks = (TextInputEditText) bindings[11];
        this.buttonSave = (Button) bindings[12];
        ((View) bindings[0]).setTag(null);

        // setRootTag records this binding on the root view so the binding can be found from that
        // view later.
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
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which here only resets the flag to zero.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
