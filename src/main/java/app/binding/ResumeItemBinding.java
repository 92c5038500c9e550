/*
 * Gives the views of a home-list card to its user and binds no data. mapBindings finds the card
 * root and eight id-mapped views. The constructor casts each view to its field's type, clears the
 * card's tag, stores the binding on the root and marks it dirty. Later rebinds only clear that
 * mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldatra.cvbuilder.R;

/**
 * Binding of row_home_section, one saved resume on the home list, with no bound expressions.
 */
public class ResumeItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ImgEdit, 1);
        viewsWithIds.put(R.id.image_profile, 2);
        viewsWithIds.put(R.id.text_name, 3);
        viewsWithIds.put(R.id.text_email, 4);
        viewsWithIds.put(R.id.text_date, 5);
        viewsWithIds.put(R.id.frame_menu, 6);
        viewsWithIds.put(R.id.ImgEditOption, 7);
        // The constructor, not these ids, decides the field names. The ImgEdit view becomes
        // layoutInfo, ImgEditOption becomes layoutEditOption and Img_view becomes layoutView. Each
        // is cast to LinearLayout, so those ids must stay on LinearLayouts.
        viewsWithIds.put(R.id.Img_view, 8);
    }

    @NonNull
    public final LinearLayout layoutInfo;
    @NonNull
    public final ImageView imageProfile;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textEmail;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final FrameLayout frameMenu;
    @NonNull
    public final LinearLayout layoutEditOption;
    @NonNull
    public final LinearLayout layoutView;

    private long dirtyFlags = -1L;

    public ResumeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the card at 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private ResumeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutInfo = (LinearLayout) bindings[1];
        this.imageProfile = (ImageView) bindings[2];
        this.textName = (TextView) bindings[3];
        this.textEmail = (TextView) bindings[4];
        this.textDate = (TextView) bindings[5];
        this.frameMenu = (FrameLayout) bindings[6];
        this.layoutEditOption = (LinearLayout) bindings[7];
        this.layoutView = (LinearLayout) bindings[8];
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        synchronized (this) {
            // There are no expressions to apply, so this only lets hasPendingBindings return false
            // until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
