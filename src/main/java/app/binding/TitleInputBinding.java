/*
 * Exposes a title entry row, made up of the edit text, its text input layout and the container,
 * along with the ObjectiveItem it displays. The item is held in a protected field. The subclass
 * implements setViewModel to store it, register for its changes and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import models.ObjectiveItem;

public abstract class TitleInputBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText titleEdit;
    @NonNull
    public final TextInputLayout titleLayout;
    @NonNull
    public final LinearLayout container;
    protected ObjectiveItem viewModel;

    protected TitleInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextInputEditText titleEdit, TextInputLayout TxtTitle, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleEdit = titleEdit;
        // The TxtTitle parameter is stored as titleLayout.
        this.titleLayout = TxtTitle;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable ObjectiveItem viewModel);
}
