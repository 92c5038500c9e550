/*
 * Exposes a single date TextView as a final field. A subclass passes it in after looking it up in
 * its layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DateLabelBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView txtDate;

    protected DateLabelBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView txtDate) {
        super(bindingComponent, root, localFieldCount);
        this.txtDate = txtDate;
    }
}
