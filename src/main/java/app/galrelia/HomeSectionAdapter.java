/*
 * Lists saved documents on the home screen, one card per item, showing the document's date and,
 * when its JSON parses to a PersonalDetail, the person's name, email and profile image. Taps and
 * popup menu choices never change the list here. Each is passed to the OnItemActionListener as the
 * row's position plus an action code, and the caller does the work. The list is held by reference,
 * so the caller must notify the adapter after changing it.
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

import com.bumptech.glide.Glide;
import com.raldatra.cvbuilder.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import app.binding.ResumeItemBinding;
import u3.DocumentItem;
import models.PersonalDetail;
import utils.FileUtils;
import app.util.OnItemActionListener;

public class HomeSectionAdapter extends RecyclerView.Adapter {
    final OnItemActionListener listener;
    public final Context context;
    private final List<DocumentItem> items;

    public HomeSectionAdapter(Context context, List<DocumentItem> itemList, OnItemActionListener onItemActionListener) {
        this.context = context;
        this.items = itemList;
        this.listener = onItemActionListener;
    }

    /**
     * Formats an epoch-millisecond time with the given SimpleDateFormat pattern in the device's
     * default locale and time zone. A new formatter is made on each call.
     */
    public static String formatDate(long millis, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(millis);
        return simpleDateFormat.format(instance.getTime());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position and never binds one row's holder to another.
        return position;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HomeSectionViewHolder homeSectionViewHolder = (HomeSectionViewHolder) viewHolder;
        homeSectionViewHolder.binding.textDate.setText(formatDate(this.items.get(position).getDate(), "MMM dd,yyyy hh:mm a"));
        // The JSON is parsed on every bind. A null result skips the name and email and falls
        // through to the placeholder image.
        PersonalDetail personalDetail = (PersonalDetail) FileUtils.parseItem(this.items.get(position).getJsonData(), 1);
        if (personalDetail != null) {
            homeSectionViewHolder.binding.textName.setText(personalDetail.getName());
            homeSectionViewHolder.binding.textEmail.setText(personalDetail.getEmail());
            // Only a non-empty image path loads a file, named relative to the app's image
            // directory, through Glide. The early return keeps the placeholder below from
            // overwriting that image.
            if (!personalDetail.getImagePath().equalsIgnoreCase("")) {
                Glide.with(this.context).load(FileUtils.getImageDirectory(this.context) + "/" + personalDetail.getImagePath()).into(homeSectionViewHolder.binding.imageProfile);
                return;
            }
        }
        // Reached when parsing gives null or the image path is empty. Setting the placeholder also
        // replaces any image left from an earlier bind.
        homeSectionViewHolder.binding.imageProfile.setImageResource(R.drawable.no_profile);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new HomeSectionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_home_section, viewGroup, false));
    }

    private class HomeSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ResumeItemBinding binding;

        public HomeSectionViewHolder(View view) {
            super(view);
            ResumeItemBinding resumeItemBinding = DataBindingUtil.bind(view);
            this.binding = resumeItemBinding;
            resumeItemBinding.layoutView.setOnClickListener(this);
            resumeItemBinding.layoutInfo.setOnClickListener(this);
            resumeItemBinding.layoutEditOption.setOnClickListener(this);
            resumeItemBinding.frameMenu.setOnClickListener(view1 -> showPopupMenu(view1));
        }

        /**
         * The delete item reports code 104 and duplicate reports 103 for the current row.
         * Returning false for any other item leaves it to the menu's default handling.
         */
        private boolean onMenuItemSelected(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.delete) {
                listener.onItemAction(getAdapterPosition(), 104);
                return true;
            } else if (menuItem.getItemId() == R.id.duplicate) {
                listener.onItemAction(getAdapterPosition(), 103);
                return true;
            } else {
                return false;
            }
        }

        private void showPopupMenu(View view) {
            PopupMenu popupMenu = new PopupMenu(context, view);
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.home_menu, popupMenu.getMenu());
            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(item -> onMenuItemSelected(item));
        }

        @Override
        public void onClick(View view) {
            // Both edit ids report 105 and the view id reports 106. A click from a registered
            // layout whose id matches none of these is ignored.
            if (view.getId() == R.id.ImgEdit || view.getId() == R.id.ImgEditOption) {
                listener.onItemAction(getAdapterPosition(), 105);
            } else if (view.getId() == R.id.Img_view) {
                listener.onItemAction(getAdapterPosition(), 106);
            }
        }
    }
}
