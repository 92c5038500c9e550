/*
 * Shows a list of icons in which a tap leaves exactly one marked selected. The selection lives on
 * the IconItem objects in the shared list, not in the holders. A tap clears every item's flag,
 * sets the tapped one, reports code 106 with its position and rebinds the whole list so the
 * highlight moves.
 */
package app.galrelia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.R;

import java.util.ArrayList;

import app.binding.IconFrameBinding;
import models.IconItem;
import app.util.OnItemActionListener;

public class IconListAdapter extends RecyclerView.Adapter {
    private final Context context;
    final OnItemActionListener listener;
    public final ArrayList<IconItem> icons;

    public IconListAdapter(Context context, ArrayList<IconItem> icons, OnItemActionListener onItemActionListener) {
        this.context = context;
        this.icons = icons;
        this.listener = onItemActionListener;
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconViewHolder iconViewHolder = (IconViewHolder) holder;
        iconViewHolder.binding.imageIcon.setImageResource(icons.get(position).getResId());
        // Both branches set the background and the tint, since a reused holder may still show the
        // other state. Passing 0 as the background resource clears it.
        if (icons.get(position).isSelected()) {
            iconViewHolder.binding.frameBackground.setBackgroundResource(R.drawable.radioon);
            iconViewHolder.binding.imageIcon.setColorFilter(context.getApplicationContext().getResources().getColor(R.color.white));
            return;
        }
        iconViewHolder.binding.frameBackground.setBackgroundResource(0);
        iconViewHolder.binding.imageIcon.setColorFilter(context.getApplicationContext().getResources().getColor(R.color.txtcolorlight));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_icon_list, parent, false));
    }

    private class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final IconFrameBinding binding;

        public IconViewHolder(View view) {
            super(view);
            IconFrameBinding iconFrameBinding = DataBindingUtil.bind(view);
            this.binding = iconFrameBinding;
            iconFrameBinding.frameBackground.setOnClickListener(this::onIconClick);
        }

        private void onIconClick(View view) {
            // Clearing all flags first keeps at most one item selected. Tapping the icon that is
            // already selected leaves it selected and still reports the tap.
            for (int i = 0; i < icons.size(); i++) {
                icons.get(i).setSelected(false);
            }
            icons.get(this.getAdapterPosition()).setSelected(true);
            listener.onItemAction(this.getAdapterPosition(), 106);
            // A full rebind is needed because the previously selected row, at a position not
            // tracked here, must lose its highlight.
            IconListAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {

        }
    }
}
