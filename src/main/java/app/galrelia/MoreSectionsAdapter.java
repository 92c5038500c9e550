/*
 * Shows each section of the given list as a row with the section's icon and name, a switch set
 * from IsChecked and a delete button only for custom sections. The adapter never writes to the
 * list. Switch clicks and deletes go to the OnItemActionListener with the row position, so any
 * change to the list has to come from the caller.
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

import app.binding.SwitchItemBaseBinding;
import app.template.TemplateSection;
import app.util.OnItemActionListener;

/**
 * The "more" and custom sections: a switch turns one on or off (onValueChanged) and a custom one
 * can be deleted (code 104).
 */
public class MoreSectionsAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself, not a copy, so the caller must notify this adapter after changing
     * it.
     */
    private final ArrayList<TemplateSection> sections;
    final OnItemActionListener listener;

    public MoreSectionsAdapter(Context context, ArrayList<TemplateSection> sections, OnItemActionListener listener) {
        this.sections = sections;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SwitchItemBaseBinding binding = ((MoreSectionViewHolder) holder).binding;
        TemplateSection section = sections.get(position);
        binding.txtHead.setText(section.getDetailName());
        // ImgRes counts the icons from 1, as on the profile screen's section tiles.
        int icon = section.getImgRes() >= 1 && section.getImgRes() <= SectionAdapter.icons.length ? SectionAdapter.icons[section.getImgRes() - 1] : 0;
        binding.txtHead.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        // Setting the state in code here does not reach the listener, because the switch reports
        // through a click listener rather than a checked-change listener.
        binding.switchChecked.setChecked(section.getIsChecked() == 1);
        binding.imgDelete.setVisibility(section.getIsCustom() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoreSectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_more_sections, parent, false));
    }

    private class MoreSectionViewHolder extends RecyclerView.ViewHolder {
        public final SwitchItemBaseBinding binding;

        public MoreSectionViewHolder(View view) {
            super(view);
            this.binding = DataBindingUtil.bind(view);
            // By the time the click listener runs, the switch has already flipped, so isChecked()
            // is the new state: turning it on sends 1, turning it off sends 0.
            binding.switchChecked.setOnClickListener(v -> listener.onValueChanged(getAdapterPosition(), binding.switchChecked.isChecked() ? 1 : 0));
            binding.imgDelete.setOnClickListener(v -> listener.onItemAction(getAdapterPosition(), 104));
        }
    }
}
