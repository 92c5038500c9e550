/*
 * Keeps references to the cancel card, the create card and their FrameLayout container. A subclass
 * sets them once from the views it has looked up.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoCardBaseBinding extends ViewDataBinding {


    @NonNull
    public final CardView btnCancel;
    @NonNull
    public final CardView btnCreate;
    @NonNull
    public final FrameLayout llContainer;

    /**
     * The container view arrives as the last argument, after the two text views, so callers must
     * keep this exact order.
     */
    protected TwoCardBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView btnCancel, CardView btnCreate, TextView editTitle, TextView txtAdd, FrameLayout llContainerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnCreate = btnCreate;
        this.llContainer = llContainerLayout;
    }
}
