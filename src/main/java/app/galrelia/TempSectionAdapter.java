/*
 * Lists swatches from a list of drawable resource IDs and numbers each row from 1. A tap on a row
 * reports its position to the OnItemActionListener with action code 106.
 */
package app.galrelia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.R;

import java.util.ArrayList;

import app.binding.SimpleItemBaseBinding;
import app.util.OnItemActionListener;

public class TempSectionAdapter extends RecyclerView.Adapter {
    /**
     * Each value is a drawable resource ID and is applied with setBackgroundResource.
     */
    private final ArrayList<Integer> colors;
    final OnItemActionListener listener;

    public TempSectionAdapter(Context context, ArrayList<Integer> colors, OnItemActionListener listener) {
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TempSectionViewHolder sectionViewHolder = (TempSectionViewHolder) holder;
        sectionViewHolder.binding.iconImage.setBackgroundResource(this.colors.get(position));
        // Concatenating with "" makes a String, so setText(CharSequence) runs; passing the int
        // itself would be read as a string resource ID. Position 0 shows "1".
        sectionViewHolder.binding.titleText.setText("" + (position + 1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TempSectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_temp_section, parent, false));
    }

    private class TempSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SimpleItemBaseBinding binding;

        public TempSectionViewHolder(View view) {
            super(view);
            this.binding = DataBindingUtil.bind(view);
            // The whole row is the click target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it reflects any moves made since the bind.
            TempSectionAdapter.this.listener.onItemAction(getAdapterPosition(), 106);
        }
    }
}
