/*
 * Shows a list of education entries as editable rows and writes edits back into the list it was
 * given. onCreateViewHolder inflates a row, and its holder binds the views, wires the three icons
 * to onClick and attaches a text watcher to each of the five fields. onBindViewHolder sets arrow
 * visibility and the numbered heading, hands the row its item and runs the bindings at once.
 * Moving and deleting rows is left to the listener, which receives the row position and an action
 * code.
 */
package app.galrelia;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.R;

import java.util.List;

import app.binding.EducationRowBinding;
import app.util.OnItemActionListener;
import models.EducationItem;

/**
 * Adapter for EducationItem rows: degree, school, start and end dates and grade. Typed text goes
 * straight into the caller's list; up, down and delete are reported as 101, 102 and 104.
 */
public class EducationAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's own list, so watcher writes change the caller's objects. After
     * reordering or removing entries, the caller has to notify this adapter.
     */
    public final List<EducationItem> items;
    final OnItemActionListener listener;
    final String title;

    public EducationAdapter(Context context, int type, String title, List<EducationItem> items, OnItemActionListener listener) {
        this.items = items;
        this.title = title;
        this.listener = listener;
    }

    // Hides the "up" arrow on the first row and the "down" arrow on the last row.
    public void bindDividers(EducationViewHolder holder, int position) {
        holder.binding.imageSortUp.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // With one item, position 0 is both first and last, so both arrows are hidden.
        holder.binding.imageSortDown.setVisibility(position == this.items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EducationViewHolder educationViewHolder = (EducationViewHolder) holder;
        bindDividers(educationViewHolder, position);
        // At position 0 with the title "Education", this gives "Education  1", with two spaces.
        educationViewHolder.binding.textEducation.setText(this.title + "  " + (position + 1));
        educationViewHolder.binding.setItem(this.items.get(position));
        // Runs the bindings now instead of on the next frame, so the fields show this row's item
        // before the row is drawn.
        educationViewHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EducationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_education_list, parent, false));
    }

    public class EducationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final EducationRowBinding binding;

        public EducationViewHolder(View view) {
            super(view);
            // bind attaches a binding to a row that is already inflated, which is why the row
            // comes from the plain LayoutInflater in onCreateViewHolder.
            this.binding = DataBindingUtil.bind(view);
            this.binding.imageSortUp.setOnClickListener(this);
            this.binding.imageSortDown.setOnClickListener(this);
            this.binding.imageDelete.setOnClickListener(this);
            // The index picks which setter the watcher calls, from 0 for degree to 4 for grade.
            // Watchers are added once per holder, not on every bind.
            watch(binding.editDegree, 0);
            watch(binding.editSchool, 1);
            watch(binding.editStartDate, 2);
            watch(binding.editEndDate, 3);
            watch(binding.editGrade, 4);
        }

        // Copies the field's text into the item of the holder's current row.
        private void watch(EditText field, int which) {
            field.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    // The row is looked up on every change, because the holder can show a
                    // different position than it did when the watcher was added.
                    EducationItem item = items.get(getAdapterPosition());
                    String text = editable.toString();
                    if (which == 0) {
                        item.setDegree(text);
                    } else if (which == 1) {
                        item.setSchool(text);
                    } else if (which == 2) {
                        item.setStartDate(text);
                    } else if (which == 3) {
                        item.setEndDate(text);
                    } else {
                        item.setGrade(text);
                    }
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });
        }

        // Action codes: 101 move up, 102 move down, 104 delete.
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.Sort_up) {
                // The position is read at click time, so after a move the listener gets the row's
                // current place.
                listener.onItemAction(getAdapterPosition(), 101);
            } else if (view.getId() == R.id.Sort_down) {
                listener.onItemAction(getAdapterPosition(), 102);
            } else if (view.getId() == R.id.Img_delete) {
                listener.onItemAction(getAdapterPosition(), 104);
            }
        }
    }
}
