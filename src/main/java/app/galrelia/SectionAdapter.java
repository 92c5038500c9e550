/*
 * Draws each section of the given list as a tile, with an icon picked from the shared icons table
 * by the section's ImgRes and its name below. A tap on a tile only reports the row position to the
 * OnItemActionListener; deciding what to open is left to the screen. The list is held by
 * reference, so changes to it appear after the caller notifies the adapter.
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

import java.util.List;

import app.binding.SimpleItemBaseBinding;
import app.template.TemplateSection;
import app.util.OnItemActionListener;

/**
 * Grid tiles of a resume's sections: the section's name under the icon of its ImgRes number
 * (1..14 the section icons, 15 more sections, 16 rearrange). A tap reports code 106.
 */
public class SectionAdapter extends RecyclerView.Adapter {
    /**
     * Indexed by ImgRes - 1, so its order must match that numbering; MoreSectionsAdapter reads the
     * same table.
     */
    static final int[] icons = {R.drawable.personal_details, R.drawable.education, R.drawable.experience,
            R.drawable.skills, R.drawable.objective, R.drawable.references, R.drawable.project, R.drawable.interests,
            R.drawable.achievement, R.drawable.activities, R.drawable.language, R.drawable.publication,
            R.drawable.additional_information, R.drawable.signature, R.drawable.more_sections, R.drawable.rearrange};
    private final List<TemplateSection> sections;
    final OnItemActionListener listener;

    public SectionAdapter(Context context, List<TemplateSection> sections, OnItemActionListener listener) {
        this.sections = sections;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        // There is no range check here: an ImgRes outside 1..16 throws
        // ArrayIndexOutOfBoundsException. ImgRes 15, for example, reads icons[14], the
        // more-sections icon.
        sectionViewHolder.binding.iconImage.setImageResource(icons[sections.get(position).getImgRes() - 1]);
        sectionViewHolder.binding.titleText.setText(sections.get(position).getDetailName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_section, parent, false));
    }

    private class SectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SimpleItemBaseBinding binding;

        public SectionViewHolder(View view) {
            super(view);
            this.binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() is NO_POSITION (-1) if the row is being removed when tapped; it
            // is passed on unchanged.
            listener.onItemAction(getAdapterPosition(), 106);
        }
    }
}
