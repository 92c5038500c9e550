/*
 * Lists the given files, showing each file's name, last-modified time and formatted size. A row
 * tap reports code 106. The menu area opens a popup whose delete and share items report 104 and
 * 107. All three pass the row's current position to the listener, which does the work. The file
 * list is only read here.
 */
package app.galrelia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.R;

import java.io.File;
import java.util.ArrayList;

import app.binding.FileItemBinding;
import app.util.OnItemActionListener;

public class PdfListAdapter extends RecyclerView.Adapter {

    final OnItemActionListener listener;
    public final Context context;

    private final ArrayList<File> files;

    public PdfListAdapter(Context context, ArrayList<File> files, OnItemActionListener onItemActionListener) {
        this.context = context;
        this.files = files;
        this.listener = onItemActionListener;
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PdfViewHolder pdfViewHolder = (PdfViewHolder) viewHolder;
        pdfViewHolder.binding.pdfNameText.setText(files.get(position).getName());
        // lastModified and length are read from the file system on every bind. For a missing file
        // both return 0, and that 0 is what gets formatted.
        pdfViewHolder.binding.dateText.setText(utils.FileUtils.formatFileDate(files.get(position).lastModified(), "dd/MM/yyyy hh:mm a"));
        pdfViewHolder.binding.sizeText.setText(utils.FileUtils.formatFileSize(files.get(position).length()));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PdfViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_pdf_list, viewGroup, false));
    }

    private class PdfViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final FileItemBinding binding;

        public PdfViewHolder(View view) {
            super(view);
            FileItemBinding fileItemBinding = DataBindingUtil.bind(view);
            this.binding = fileItemBinding;
            // The menu area has its own click listener, so a tap there opens the popup and does
            // not reach the row's click handler.
            fileItemBinding.menuLayout.setOnClickListener(view1 -> showPopupMenu(view1));
            view.setOnClickListener(this);
        }

        /**
         * Returning false for any other item leaves it to the popup's default handling.
         */
        private boolean onMenuItemSelected(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.delete) {
                listener.onItemAction(getAdapterPosition(), 104);
                return true;
            } else if (menuItem.getItemId() == R.id.share) {
                listener.onItemAction(getAdapterPosition(), 107);
                return true;
            } else {
                return false;
            }
        }

        private void showPopupMenu(View view) {
            PopupMenu popupMenu = new PopupMenu(context, view);
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.menu_pdf, popupMenu.getMenu());
            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(item -> onMenuItemSelected(item));
        }

        @Override
        public void onClick(View view) {
            // Reports 106 with the row's position as read when the click happens.
            listener.onItemAction(getAdapterPosition(), 106);
        }
    }
}
