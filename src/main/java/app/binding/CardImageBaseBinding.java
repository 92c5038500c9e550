/*
 * Holds typed references to a card used as a button and an image view. A subclass sets them once
 * from views it has already looked up.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final CardView btnView;
    @NonNull
    public final ImageView imgLoader;

    /**
     * Passes the binding component, root and observable-slot count to ViewDataBinding, then keeps
     * the card and image references.
     */
    protected CardImageBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView btnView, TextView editTitle, ImageView imgLoader, TextView txtAdd) {
        super(bindingComponent, root, localFieldCount);
        this.btnView = btnView;
        this.imgLoader = imgLoader;
    }
}
