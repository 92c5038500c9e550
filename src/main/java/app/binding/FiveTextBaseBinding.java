/*
 * Exposes five TextViews of a title layout as final fields, filled once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FiveTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView editTitle;

    @NonNull
    public final TextView editTitle2;
    @NonNull
    public final TextView editTitleIn;
    @NonNull
    public final TextView editTitle2In;
    @NonNull
    public final TextView txtTitle;

    /**
     * The parameter order puts editTitle2In before editTitleIn, unlike the field order. Callers
     * must pass views in this signature order, or the two fields receive each other's views.
     */
    protected FiveTextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView editTitle,TextView editTitle2,
                                 TextView editTitle2In,TextView editTitleIn,TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.editTitle = editTitle;
        this.editTitle2 = editTitle2;
        this.editTitleIn = editTitleIn;
        this.editTitle2In = editTitle2In;
        this.txtTitle = txtTitle;
    }
}
