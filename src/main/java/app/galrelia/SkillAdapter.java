/*
 * Binds each FormModel in the caller's list to a skill row with a numbered label, the name field,
 * a level radio group, and move and delete buttons. Typing writes the name straight into the model
 * without telling the listener. Level choices and button taps go to the OnItemActionListener by
 * row position, so the screen must reorder, delete or store levels itself and then notify the
 * adapter.
 */
package app.galrelia;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.R;

import java.util.List;

import app.binding.RadioFormBaseBinding;
import app.util.OnItemActionListener;
import models.FormModel;

/**
 * Adapter for skill rows: a name and a level of 1 to 5. The name goes straight into the caller's
 * list; a level is reported with onValueChanged(row, level), and up, down and delete with
 * onItemAction as 101, 102 and 104.
 */
public class SkillAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; the text watcher writes into these same objects.
     */
    public final List<FormModel> items;
    final OnItemActionListener listener;
    /**
     * Prefix of each row's label, followed by two spaces and the 1-based row number.
     */
    final String title;

    public SkillAdapter(Context context, int type, String title, List<FormModel> items, OnItemActionListener listener) {
        this.items = items;
        this.title = title;
        this.listener = listener;
    }

    // Hides the "up" arrow on the first row and the "down" arrow on the last row.
    public void bindDividers(SkillViewHolder holder, int position) {
        // Must run on every bind, because a recycled row may have been first or last before.
        holder.binding.imgMove.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.binding.txtLabel.setVisibility(position == this.items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SkillViewHolder skillViewHolder = (SkillViewHolder) holder;
        bindDividers(skillViewHolder, position);
        // Position 2 with the title "Skill" gives "Skill  3".
        skillViewHolder.binding.txtValue.setText(this.title + "  " + (position + 1));
        skillViewHolder.binding.setViewModel(this.items.get(position));
        // Applies the new model now rather than on the next frame, so a recycled row never shows
        // the previous model's values.
        skillViewHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SkillViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_skill_list, parent, false));
    }

    public class SkillViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final RadioFormBaseBinding binding;

        public SkillViewHolder(View view) {
            super(view);
            this.binding = DataBindingUtil.bind(view);
            this.binding.imgMove.setOnClickListener(this);
            this.binding.txtLabel.setOnClickListener(this);
            this.binding.imgEdit.setOnClickListener(this);
            this.binding.editText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    // Runs on every edit, so the model always holds the current text; no callback
                    // is made for it.
                    items.get(getAdapterPosition()).setName(editable.toString());
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });
            this.binding.radioGroup.setOnCheckedChangeListener(this::onLevelChecked);
        }

        private void onLevelChecked(RadioGroup group, int checkedId) {
            // The checked button's index among the group's children, plus one: the third button
            // gives 3. If the check is cleared, checkedId is -1, findViewById returns null,
            // indexOfChild gives -1 and the level sent is 0.
            int level = group.indexOfChild(group.findViewById(checkedId)) + 1;
            // This fires for any change of the checked button, including one made in code.
            listener.onValueChanged(getAdapterPosition(), level);
        }

        // Action codes: 101 move up, 102 move down, 104 delete.
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.Sort_up) {
                listener.onItemAction(getAdapterPosition(), 101);
            } else if (view.getId() == R.id.Sort_down) {
                listener.onItemAction(getAdapterPosition(), 102);
            } else if (view.getId() == R.id.Img_delete) {
                listener.onItemAction(getAdapterPosition(), 104);
            }
        }
    }
}
