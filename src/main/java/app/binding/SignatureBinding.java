/*
 * Exposes the signature layout's views: a drawing area with reset, cancel and save controls, and
 * an image panel with the signature image and re-sign and cancel-image buttons. The constructor
 * receives eleven views in a fixed parameter order and assigns them to final fields. Several
 * fields take names that differ from their parameters, such as btnReset becoming resetButton and
 * btnSave becoming saveCard.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raldatra.cvbuilder.helpers.DrawingView;

public abstract class SignatureBinding extends ViewDataBinding {
    
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    public final MaterialButton btnCancelImage;
    @NonNull
    public final MaterialButton btnReSign;
    @NonNull
    public final MaterialButton resetButton;
    @NonNull
    public final CardView saveCard;
    @NonNull
    public final DrawingView drawingView;
    @NonNull
    public final LinearLayout imageLayout;
    @NonNull
    public final ImageView signImage;
    @NonNull
    public final LinearLayout signView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameter order here is the contract the subclass must follow when casting its slots.
     */
    protected SignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              MaterialButton btnCancel, MaterialButton btnCancelImage,
                              MaterialButton btnReSign, MaterialButton btnReset,
                              CardView btnSave, DrawingView drawingView,
                              LinearLayout imageView, FrameLayout llAds,
                              ImageView sign, LinearLayout signView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnCancelImage = btnCancelImage;
        this.btnReSign = btnReSign;
        this.resetButton = btnReset;
        this.saveCard = btnSave;
        this.drawingView = drawingView;
        // The imageView parameter is a LinearLayout and is stored as imageLayout. The actual
        // ImageView is the sign parameter, stored as signImage.
        this.imageLayout = imageView;
        this.signImage = sign;
        this.signView = signView;
        this.toolbar = toolbar;
    }
}
