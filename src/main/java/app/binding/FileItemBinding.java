/*
 * Exposes the views of one file row: the menu frame and the name, date and size text views. The
 * constructor takes the resolved views in the order the subclass passes them and assigns them to
 * final fields, several under names that differ from their parameters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FileItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout menuLayout;
    @NonNull
    public final TextView pdfNameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView sizeText;

    protected FileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             FrameLayout Img_menu, TextView txtPdfname, TextView txt_date,
                             TextView txt_size, TextView txt_time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuLayout = Img_menu;
        this.pdfNameText = txtPdfname;
        this.dateText = txt_date;
        this.sizeText = txt_size;
    }
}
