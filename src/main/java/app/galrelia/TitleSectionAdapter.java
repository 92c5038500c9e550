/*
 * Backs a RecyclerView of simple text forms over a caller-owned list of GenericItem objects, with
 * one numbered row per item. The type fixed at construction picks which parts of each row are
 * visible. Type 13 shows only the title field, types 12, 10 and 8 hide the details layout, and any
 * other type hides the title layout. Edits in the title and subtitle fields are written into the
 * item at the holder's live adapter position. Sort and delete taps go to the OnItemActionListener
 * with an action code.
 */
package app.galrelia;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.R;

import java.util.List;

import app.binding.EducationItemBinding;
import app.util.OnItemActionListener;
import models.GenericItem;

public class TitleSectionAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, changed in place by the row watchers.
     */
    public final List<GenericItem> items;
    final OnItemActionListener listener;
    final String title;

    /**
     * Fixed for the adapter's life, so all rows take one branch in onBindViewHolder. For that
     * reason the branches only set the views they care about and never reset the others.
     */
    final int type;



    public TitleSectionAdapter(Context context, int type, String title, List<GenericItem> items, OnItemActionListener listener) {
        this.items = items;
        this.title = title;
        this.listener = listener;
        this.type=type;
    }



    // Hides the "up" arrow on the first row and the "down" arrow on the last row.
    public void bindDividers(RecyclerView.ViewHolder holder, int position) {

        // With four rows, row 0 hides up and shows down, and rows 1 and 2 show both. Row 3 shows
        // up, hides down and returns early. One row hides both arrows.
        if (this.items.size() > 1) {
            if (position == 0) {
                ((TitleSectionViewHolder) holder).binding.imageSortUp.setVisibility(View.GONE);
            } else if (position == this.items.size() - 1) {
                ((TitleSectionViewHolder) holder).binding.imageSortUp.setVisibility(View.VISIBLE);
                ((TitleSectionViewHolder) holder).binding.imageSortDown.setVisibility(View.GONE);
                return;
            }else {
                ((TitleSectionViewHolder) holder).binding.imageSortUp.setVisibility(View.VISIBLE);
            }

            ((TitleSectionViewHolder) holder).binding.imageSortDown.setVisibility(View.VISIBLE);
        } else if (position == 0) {
            ((TitleSectionViewHolder) holder).binding.imageSortUp.setVisibility(View.GONE);
            ((TitleSectionViewHolder) holder).binding.imageSortDown.setVisibility(View.GONE);
        } else if (position == this.items.size() - 1){

            ((TitleSectionViewHolder) holder).binding.imageSortUp.setVisibility(View.VISIBLE);
            ((TitleSectionViewHolder) holder).binding.imageSortDown.setVisibility(View.GONE);
        }else {
            ((TitleSectionViewHolder) holder).binding.imageSortUp.setVisibility(View.VISIBLE);
            ((TitleSectionViewHolder) holder).binding.imageSortDown.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleSectionViewHolder) {

            bindDividers(holder,position);
            TitleSectionViewHolder titleSectionViewHolder = (TitleSectionViewHolder) holder;
            // Numbered from 1 with two spaces after the title, for example "Item  3" at position
            // 2.
            titleSectionViewHolder.binding.textEducation.setText(this.title + "  " + (position + 1));

            // Types 13, 12, 10 and 8 leave layoutTitle as inflated; only the remaining types hide
            // it.
            if (this.type==13)
            {
                titleSectionViewHolder.binding.frameText.setVisibility(View.GONE);
                titleSectionViewHolder.binding.layoutDetails.setVisibility(View.GONE);
                titleSectionViewHolder.binding.editTitle.setVisibility(View.VISIBLE);

            }else
            if (type==12 || type==10 || type==8)
            {
                titleSectionViewHolder.binding.layoutDetails.setVisibility(View.GONE);
                titleSectionViewHolder.binding.editTitle.setVisibility(View.VISIBLE);

            }else titleSectionViewHolder.binding.layoutTitle.setVisibility(View.GONE);
            // Bound values are applied at once so the row shows this item before it is drawn.
            titleSectionViewHolder.binding.setItem(this.items.get(position));
            titleSectionViewHolder.binding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleSectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_title_section, parent, false));
    }

    private class TitleSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final EducationItemBinding binding;

        public TitleSectionViewHolder(View view) {
            super(view);
            // row_title_section must bind to EducationItemBinding, or this assignment fails.
            this.binding = DataBindingUtil.bind(view);
            // The arrows, the delete icon and the row itself share onClick.
            this.binding.imageSortDown.setOnClickListener(this);
            this.binding.imageSortUp.setOnClickListener(this);
            this.binding.imageDelete.setOnClickListener(this);
            view.setOnClickListener(this);
            // The title and details containers are made focusable in touch mode so a tap can pull
            // focus off a field.
            this.binding.layoutTitle.setFocusableInTouchMode(true);
            this.binding.layoutTitle.requestFocus();
            this.binding.layoutDetails.setFocusableInTouchMode(true);
            this.binding.layoutDetails.requestFocus();
            // Writes the title field into the item through setText at the live adapter position
            // after each edit.
            this.binding.editTitle.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    getOuter().items.get(getAdapterPosition()).setText(binding.editTitle.getText().toString());
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });

            // Writes the subtitle field's text into the item through setText after each edit.
            this.binding.editSubtitle.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    getOuter().items.get(getAdapterPosition()).setText(binding.editSubtitle.getText().toString());
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });

            // Lets the title field keep a gesture from its parent while focused.
            this.binding.editTitle.setOnTouchListener((view1, motionEvent) ->{return onEditTextTouch(view1, motionEvent);});
        }

        // Keeps the parent from intercepting touches while the field has focus.
        private boolean onEditTextTouch(View v, MotionEvent event) {
            // Nothing changes unless the title field is focused; when it is, the parent may not
            // intercept.
            if (binding.editTitle.hasFocus()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with ACTION_MASK strips the pointer-index bits, leaving the bare action
                // code to compare.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    // A scroll hands interception back and consumes the event. Other actions
                    // return false so the field still handles them.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
            }
            return false;
        }

        // Action codes: 101 move up, 102 move down, 104 delete.
        @Override
        public void onClick(View view) {

            // The position is read at tap time, so it matches the row's current place in the list.
            if (view.getId() == R.id.Sort_down) {
                listener.onItemAction(getAdapterPosition(), 102);

            } else if (view.getId() == R.id.Sort_up) {
                listener.onItemAction(getAdapterPosition(), 101);

            } else if (view.getId() == R.id.Img_delete) {
                listener.onItemAction(getAdapterPosition(), 104);

            }

        }

        /**
         * Anonymous watchers use this accessor to reach items, since this inside them refers to
         * the watcher.
         */
        final TitleSectionAdapter getOuter() {
            return TitleSectionAdapter.this;
        }
    }
}
