/*
 * Backs a RecyclerView of editable work-experience forms, one row per ExperienceItem in a list
 * shared with the caller. Each row's TextWatchers and rich-editor listener copy edits into the
 * item at the holder's current adapter position, so the caller's list is the live model. Focus
 * listeners are installed on every bind. They tell a hosting ResumeOtherListActivity to show
 * suggestions when the details editor takes focus and to hide them when any other field does. Sort
 * and delete taps are not handled here: they go to the OnItemActionListener as a position plus an
 * action code, and the listener makes the list change.
 */
package app.galrelia;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.R;
import com.raldatra.cvbuilder.activities.ResumeOtherListActivity;

import java.util.List;

import app.binding.ExperienceFormBaseBinding;
import app.util.OnItemActionListener;
import models.ExperienceItem;

public class ExperienceListAdapter extends RecyclerView.Adapter {
    /**
     * Kept as an Activity so the focus handlers can test whether it is a ResumeOtherListActivity
     * before casting it to toggle suggestions.
     */
    public final Activity context;
    /**
     * The caller's own list, not a copy: the row watchers change its elements in place, and
     * getItemCount reads its size.
     */
    public final List<ExperienceItem> items;
    /**
     * Row whose details editor most recently gained or lost focus; it stays 0 until any such focus
     * change happens.
     */
    int selectedPosition=0;

    final OnItemActionListener listener;
    final String title;

    public ExperienceListAdapter(Activity context, int type, String title, List<ExperienceItem> items, OnItemActionListener listener) {
        this.context=context;
        this.items = items;
        this.title = title;
        this.listener = listener;
    }

    /**
     * Records the row on every focus change, in or out. It ignores hasFocus and checks the
     * editor's live focus instead, so suggestions are shown when focus arrives and are never
     * hidden here.
     */
    private void onDescriptionFocusChanged(int position, RecyclerView.ViewHolder holder, View view, boolean hasFocus) {
        this.selectedPosition=position;
        if (((ExperienceListViewHolder) holder).binding.detailsEditor.hasFocus() && (context instanceof ResumeOtherListActivity)) {
            ((ResumeOtherListActivity)context).setSuggestionsVisible(true);
        }
    }
    /**
     * This handler and the three below hide suggestions when their field takes focus, so
     * suggestions stay visible only while the details editor is the active field.
     */
    private void onStartDateFocusChanged(RecyclerView.ViewHolder holder, View view, boolean hasFocus) {
        if (((ExperienceListViewHolder) holder).binding.startDateInput.hasFocus() && (context instanceof ResumeOtherListActivity)) {
            ((ResumeOtherListActivity)context).setSuggestionsVisible(false);
        }
    }
    private void onEndDateFocusChanged(RecyclerView.ViewHolder holder, View view, boolean hasFocus) {
        if (((ExperienceListViewHolder) holder).binding.endDateInput.hasFocus() && (context instanceof ResumeOtherListActivity)) {
            ((ResumeOtherListActivity)context).setSuggestionsVisible(false);
        }
    }
    private void onCompanyFocusChanged(RecyclerView.ViewHolder holder, View view, boolean hasFocus) {
        if (((ExperienceListViewHolder) holder).binding.companyInput.hasFocus() && (context instanceof ResumeOtherListActivity)) {
            ((ResumeOtherListActivity)context).setSuggestionsVisible(false);
        }
    }
    private void onTitleFocusChanged(RecyclerView.ViewHolder holder, View view, boolean hasFocus) {
        if (((ExperienceListViewHolder) holder).binding.titleInput.hasFocus() && (context instanceof ResumeOtherListActivity)) {
            ((ResumeOtherListActivity)context).setSuggestionsVisible(false);
        }
    }

    // Hides the "up" arrow on the first row and the "down" arrow on the last row.
    public void bindDividers(RecyclerView.ViewHolder holder, int position) {

        // Every path sets both arrows, because a recycled holder keeps the visibility of the row
        // it showed before. With three rows, row 0 hides up and falls through to show down, and
        // row 1 shows both. Row 2 shows up, hides down and returns early, skipping the shared
        // down-visible line. A single row hides both.
        if (this.items.size() > 1) {
            if (position == 0) {
                ((ExperienceListViewHolder) holder).binding.sortUpImage.setVisibility(View.GONE);
            } else if (position == this.items.size() - 1) {
                ((ExperienceListViewHolder) holder).binding.sortUpImage.setVisibility(View.VISIBLE);
                ((ExperienceListViewHolder) holder).binding.sortDownImage.setVisibility(View.GONE);
                return;
            }else {
                ((ExperienceListViewHolder) holder).binding.sortUpImage.setVisibility(View.VISIBLE);
            }

            ((ExperienceListViewHolder) holder).binding.sortDownImage.setVisibility(View.VISIBLE);
        } else if (position == 0) {
            ((ExperienceListViewHolder) holder).binding.sortUpImage.setVisibility(View.GONE);
            ((ExperienceListViewHolder) holder).binding.sortDownImage.setVisibility(View.GONE);
        } else if (position == this.items.size() - 1){

            ((ExperienceListViewHolder) holder).binding.sortUpImage.setVisibility(View.VISIBLE);
            ((ExperienceListViewHolder) holder).binding.sortDownImage.setVisibility(View.GONE);
        }else {
            ((ExperienceListViewHolder) holder).binding.sortUpImage.setVisibility(View.VISIBLE);
            ((ExperienceListViewHolder) holder).binding.sortDownImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the row recorded by onDescriptionFocusChanged, or 0 if the details editor has not
     * changed focus yet.
     */
    public int getSelectedPosition(){
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ExperienceListViewHolder, so this check just guards the
        // casts below.
        if (holder instanceof ExperienceListViewHolder) {

            bindDividers(holder,position);
            ExperienceListViewHolder experienceViewHolder = (ExperienceListViewHolder) holder;
            // Rows are numbered from 1 with two spaces after the title, for example "Item  1" at
            // position 0.
            experienceViewHolder.binding.eduLabel.setText(this.title + "  " + (position + 1));
            // Details are stored as HTML and loaded into the rich editor, whose height is reset on
            // every bind.
            experienceViewHolder.binding.detailsEditor.setHtml(items.get(position).getDetails());
            experienceViewHolder.binding.detailsEditor.setEditorHeight(100);

            // These listeners are replaced on every bind because each lambda captures this bind's
            // position. Setting them here rather than in the holder keeps a recycled holder from
            // reporting its old row.
            experienceViewHolder.binding.detailsEditor.setOnFocusChangeListener((view, hasFocus) ->
                    onDescriptionFocusChanged(position,holder,view,hasFocus));
            experienceViewHolder.binding.startDateInput.setOnFocusChangeListener((view, hasFocus) ->
                    onStartDateFocusChanged(holder,view,hasFocus));
            experienceViewHolder.binding.endDateInput.setOnFocusChangeListener((view, hasFocus) ->
                    onEndDateFocusChanged(holder,view,hasFocus));
            experienceViewHolder.binding.companyInput.setOnFocusChangeListener((view, hasFocus) ->
                    onCompanyFocusChanged(holder,view,hasFocus));
            experienceViewHolder.binding.titleInput.setOnFocusChangeListener((view, hasFocus) ->
                    onTitleFocusChanged(holder,view,hasFocus));

            // executePendingBindings applies the new item's bound values at once rather than on
            // the next frame, so a recycled row does not briefly show the previous item.
            experienceViewHolder.binding.setItem(this.items.get(position));
            experienceViewHolder.binding.executePendingBindings(); }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds each row to the parent itself.
        return new ExperienceListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_experience_list, parent, false));
    }

    public class ExperienceListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ExperienceFormBaseBinding binding;
        public ExperienceListViewHolder(View view) {
            super(view);
            // row_experience_list must bind to ExperienceFormBaseBinding, or this assignment fails.
            this.binding = DataBindingUtil.bind(view);
            // The arrows, the delete icon and the whole row all go to the same onClick, which
            // dispatches on the view id.
            this.binding.sortDownImage.setOnClickListener(this);
            this.binding.sortUpImage.setOnClickListener(this);
            this.binding.deleteImage.setOnClickListener(this);
            view.setOnClickListener(this);
            // Each container is made focusable in touch mode so a tap on it can take focus away
            // from a field, which fires that field's focus listener.
            this.binding.endDateLayout.setFocusableInTouchMode(true);
            this.binding.endDateLayout.requestFocus();
            this.binding.startDateLayout.setFocusableInTouchMode(true);
            this.binding.startDateLayout.requestFocus();
            this.binding.outlinedField.setFocusableInTouchMode(true);
            this.binding.outlinedField.requestFocus();
            this.binding.detailsEditor.setFocusableInTouchMode(true);
            this.binding.detailsEditor.requestFocus();
            this.binding.titleLayout.setFocusableInTouchMode(true);
            this.binding.titleLayout.requestFocus();


            // Copies the whole field into the item after every edit. getAdapterPosition is read at
            // that moment, so the write follows the row even after it has been moved.
            this.binding.titleInput.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    getOuter().items.get(getAdapterPosition()).setTitle(binding.titleInput.getText().toString());
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }
            });

            this.binding.startDateInput.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    getOuter().items.get(getAdapterPosition()).setStartDate(binding.startDateInput.getText().toString());
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }
            });

            this.binding.endDateInput.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    getOuter().items.get(getAdapterPosition()).setEndDate(binding.endDateInput.getText().toString());
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }
            });

            this.binding.companyInput.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    getOuter().items.get(getAdapterPosition()).setCompany(binding.companyInput.getText().toString());
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }
            });

            // Saves on every editor change with no focus check, so any text change in the details
            // editor is written back.
            binding.detailsEditor.setOnTextChangeListener(()->{saveDescription();});

        }

        /**
         * Writes the editor's current HTML into the item at the holder's live adapter position.
         */
        private void saveDescription() {
            items.get(getAdapterPosition()).setDetails(binding.detailsEditor.getHtml());
        }

        // Action codes: 101 move up, 102 move down, 104 delete.
        @Override
        public void onClick(View view) {
            // The position is read at tap time rather than at bind time, so the listener acts on
            // where the row is now.
            if (view.getId() == R.id.Sort_down) {
                listener.onItemAction(this.getAdapterPosition(), 102);
                return;
            }
            if (view.getId() == R.id.Sort_up) {
                listener.onItemAction(this.getAdapterPosition(), 101);
                return;
            }
            if (view.getId() == R.id.Img_delete) {
                listener.onItemAction(this.getAdapterPosition(), 104);
            }
        }

        /**
         * Inside an anonymous TextWatcher, this refers to the watcher, so the watchers reach the
         * adapter's items through this accessor.
         */
        final ExperienceListAdapter getOuter() {
            return ExperienceListAdapter.this;
        }
    }
}
