/*
 * Holds the inflated ad placeholder layout and exposes its root linear layout as a non-null field,
 * while the subclass resolves the views from the layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdPlaceholderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    protected AdPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout container, FrameLayout flAdplaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
