/*
 * Edits a list of ObjectiveItem texts, with one input field per row and a hint shared by all rows.
 * Typing in a focused field writes the new text straight into the backing item, so the caller
 * reads the edited values from the same list it passed in. A row tap reports code 0 through the
 * listener. A touch handler lets a focused field keep its gestures inside the scrolling list.
 */
package app.galrelia;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.R;

import java.util.List;

import app.binding.TitleInputBinding;
import models.ObjectiveItem;
import app.util.OnItemActionListener;

public class ObjectiveListAdapter extends RecyclerView.Adapter {
    final OnItemActionListener listener;
    final String hint;
    public final List<ObjectiveItem> items;

    public ObjectiveListAdapter(Context context, int type, String hint, List<ObjectiveItem> items, OnItemActionListener onItemActionListener) {
        this.items = items;
        this.listener = onItemActionListener;
        this.hint = hint;
    }

    /**
     * Copies the field's text into item i after each change, but only while the field has focus
     * and i2 is 0. The focus check means text set from code on an unfocused field, as in
     * onBindViewHolder, is not written back.
     */
    public void addTextWatcher(EditText editText, int i, int i2) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editText.hasFocus() && i2 == 0) {
                    items.get(i).setText(editText.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ObjectiveViewHolder) {
            ObjectiveViewHolder objectiveViewHolder = (ObjectiveViewHolder) viewHolder;
            // The text is set before the watcher is added, so this setText does not reach the new
            // watcher.
            objectiveViewHolder.binding.titleEdit.setText(items.get(position).getText());
            objectiveViewHolder.binding.titleLayout.setHint(this.hint);
            // The watcher captures this bind's position, and that is the index it writes to.
            addTextWatcher(objectiveViewHolder.binding.titleEdit, position, 0);
            objectiveViewHolder.binding.setViewModel(items.get(position));
            // executePendingBindings applies the view model now rather than on the next frame, so
            // the row is complete when it is first drawn.
            objectiveViewHolder.binding.executePendingBindings();
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ObjectiveViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_objective_list, viewGroup, false));
    }

    private class ObjectiveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TitleInputBinding binding;

        public ObjectiveViewHolder(View view) {
            super(view);
            TitleInputBinding titleInputBinding = DataBindingUtil.bind(view);
            this.binding = titleInputBinding;
            view.setOnClickListener(this);
            titleInputBinding.titleEdit.setOnTouchListener((view1, motionEvent) -> handleTouch(view1, motionEvent));
        }

        /**
         * While the field has focus, the parent is told not to intercept touches, so the field
         * keeps the gesture. On ACTION_SCROLL, interception is allowed again and
         * the event is consumed. Every other event returns false, so the EditText still handles it
         * as usual.
         */
        private boolean handleTouch(View view, MotionEvent motionEvent) {
            if (binding.titleEdit.hasFocus()) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public void onClick(View v) {
            // Reports code 0 with the row's position as read at the moment of the click.
            listener.onItemAction(getAdapterPosition(), 0);
        }
    }
}
