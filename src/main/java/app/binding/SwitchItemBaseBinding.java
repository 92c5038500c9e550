/*
 * Exposes the delete icon, on/off switch and heading text of a list item as final fields. A
 * subclass sets them once from the views it has looked up.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final SwitchCompat switchChecked;
    @NonNull
    public final TextView txtHead;

    /**
     * Views are assigned by position, so subclasses must pass them in this order.
     */
    protected SwitchItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgDelete, SwitchCompat switchChecked, TextView txtHead) {
        super(bindingComponent, root, localFieldCount);
        this.imgDelete = imgDelete;
        this.switchChecked = switchChecked;
        this.txtHead = txtHead;
    }
}
