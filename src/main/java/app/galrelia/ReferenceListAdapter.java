/*
 * Edits a list of ReferenceItem entries, one card per entry, with fields for name, job title,
 * company name, email and phone. Each field writes its text straight into the item at the holder's
 * current position, so the caller's list holds the typed values. Cards are titled with the prefix
 * and a 1-based number. Sort-up, sort-down and delete taps report codes 101, 102 and 104 with the
 * position, and the caller changes the list and refreshes the adapter.
 */
package app.galrelia;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.R;

import java.util.List;

import app.binding.EducationEditBaseBinding;
import models.ReferenceItem;
import app.util.OnItemActionListener;

public class ReferenceListAdapter extends RecyclerView.Adapter {
    final OnItemActionListener listener;
    /**
     * Text placed before each card's number in its title.
     */
    final String prefix;
    /**
     * Public and edited in place by the text watchers, so the caller can read the current values
     * back from this list.
     */
    public final List<ReferenceItem> items;

    public ReferenceListAdapter(Context context, int type, String prefix, List<ReferenceItem> items, OnItemActionListener onItemActionListener) {
        this.items = items;
        this.listener = onItemActionListener;
        this.prefix = prefix;
    }

    /**
     * Sort-up shows on every row but the first, and sort-down on every row but the last.
     * Every path sets both buttons because holders are reused.
     * With 3 items, row 0 shows down only, row 1 shows both and row 2 shows up only. With a single
     * item, both are hidden.
     */
    public void updateButtons(RecyclerView.ViewHolder viewHolder, int position) {
        if (this.items.size() > 1) {
            // Position 0 hides sort-up here, then falls through to the shared line below that
            // shows sort-down.
            if (position == 0) {
                ((ReferenceViewHolder) viewHolder).binding.sortUpButton.setVisibility(View.GONE);
            } else if (position == this.items.size() - 1) {
                ((ReferenceViewHolder) viewHolder).binding.sortUpButton.setVisibility(View.VISIBLE);
                ((ReferenceViewHolder) viewHolder).binding.sortDownButton.setVisibility(View.GONE);
                return;
            } else {
                ((ReferenceViewHolder) viewHolder).binding.sortUpButton.setVisibility(View.VISIBLE);
            }
            ((ReferenceViewHolder) viewHolder).binding.sortDownButton.setVisibility(View.VISIBLE);
            return;
        }
        if (position == 0) {
            ((ReferenceViewHolder) viewHolder).binding.sortUpButton.setVisibility(View.GONE);
            ((ReferenceViewHolder) viewHolder).binding.sortDownButton.setVisibility(View.GONE);
        } else if (position == this.items.size() - 1) {
            ((ReferenceViewHolder) viewHolder).binding.sortUpButton.setVisibility(View.VISIBLE);
            ((ReferenceViewHolder) viewHolder).binding.sortDownButton.setVisibility(View.GONE);
        } else {
            ((ReferenceViewHolder) viewHolder).binding.sortUpButton.setVisibility(View.VISIBLE);
            ((ReferenceViewHolder) viewHolder).binding.sortDownButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row gets type 1, so RecyclerView keeps its holder apart from the other
        // rows' holders. onCreateViewHolder ignores the type and inflates the same layout for
        // both.
        return position != getItemCount() - 1 ? 0 : 1;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ReferenceViewHolder) {
            ReferenceViewHolder referenceViewHolder = (ReferenceViewHolder) viewHolder;
            // Numbers are 1-based, with two spaces after the prefix. Position 2 gives the prefix,
            // two spaces, then 3.
            referenceViewHolder.binding.titleView.setText(this.prefix + "  " + (position + 1));
            // Buttons are updated on every bind because their visibility depends on both the
            // position and the list size.
            updateButtons(viewHolder, position);
            referenceViewHolder.binding.setViewModel(this.items.get(position));
            // Applies the view model immediately, so the fields show this item's values before the
            // row is drawn.
            referenceViewHolder.binding.executePendingBindings();
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ReferenceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_reference_list, viewGroup, false));
    }

    private class ReferenceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final EducationEditBaseBinding binding;

        /**
         * Runs once per holder, so each watcher and click listener below is registered once,
         * however many times the holder is rebound.
         */
        public ReferenceViewHolder(View view) {
            super(view);
            EducationEditBaseBinding educationEditBaseBinding = DataBindingUtil.bind(view);
            this.binding = educationEditBaseBinding;
            // Each of the five focus fields is made focusable in touch mode, so a tap can give it
            // focus, and is asked for focus in turn.
            educationEditBaseBinding.focusField1.setFocusableInTouchMode(true);
            educationEditBaseBinding.focusField1.requestFocus();
            educationEditBaseBinding.focusField2.setFocusableInTouchMode(true);
            educationEditBaseBinding.focusField2.requestFocus();
            educationEditBaseBinding.focusField3.setFocusableInTouchMode(true);
            educationEditBaseBinding.focusField3.requestFocus();
            educationEditBaseBinding.focusField4.setFocusableInTouchMode(true);
            educationEditBaseBinding.focusField4.requestFocus();
            educationEditBaseBinding.focusField5.setFocusableInTouchMode(true);
            educationEditBaseBinding.focusField5.requestFocus();
            educationEditBaseBinding.editPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Looks up the item by the holder's position at the time of the change, so
                    // after recycling the text goes to whichever item the holder is bound to. A
                    // TextWatcher also fires for text set from code, not only for typing. The
                    // email, name, company name and job title watchers below follow the same
                    // pattern.
                    ReferenceListAdapter.this.items.get(getAdapterPosition()).setPhone(binding.editPhone.getText().toString());
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });
            educationEditBaseBinding.editEmail.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    ReferenceListAdapter.this.items.get(getAdapterPosition()).setEmail(binding.editEmail.getText().toString());
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });
            educationEditBaseBinding.editName.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    ReferenceListAdapter.this.items.get(getAdapterPosition()).setName(binding.editName.getText().toString());
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });
            educationEditBaseBinding.editCompanyName.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    ReferenceListAdapter.this.items.get(getAdapterPosition()).setCompanyName(binding.editCompanyName.getText().toString());
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });
            educationEditBaseBinding.editJobTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    ReferenceListAdapter.this.items.get(getAdapterPosition()).setJobTitle(binding.editJobTitle.getText().toString());
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });
            // The three buttons and the row share onClick, which tells them apart by view id.
            educationEditBaseBinding.sortDownButton.setOnClickListener(this);
            educationEditBaseBinding.sortUpButton.setOnClickListener(this);
            educationEditBaseBinding.deleteButton.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Sort-down reports 102, sort-up 101 and delete 104. A click from any other id, such
            // as the row itself unless it carries one of these ids, reports nothing.
            if (v.getId() == R.id.Sort_down) {
                listener.onItemAction(getAdapterPosition(), 102);
            } else if (v.getId() == R.id.Sort_up) {
                listener.onItemAction(getAdapterPosition(), 101);
            } else if (v.getId() == R.id.Img_delete) {
                listener.onItemAction(getAdapterPosition(), 104);
            }
        }
    }
}
