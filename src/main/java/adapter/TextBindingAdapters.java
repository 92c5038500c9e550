/*
 * Static helper that the row bindings call from executeBindings: a null string clears the view
 * only when it shows text, and any other string goes to setText only when contentEquals finds it
 * differs from the current text.
 */
package adapter;

import android.widget.TextView;

/**
 * Text setter used by the binding classes. The text is only replaced when it differs, so the
 * cursor of a field being edited stays where it is.
 */
public final class TextBindingAdapters {

    private TextBindingAdapters() {
    }

    public static void setText(TextView view, String text) {
        CharSequence old = view.getText();
        if (text == null) {
            if (old != null && old.length() > 0) {
                view.setText(null);
            }
            return;
        }
        if (old == null || !text.contentEquals(old)) {
            view.setText(text);
        }
    }
}
