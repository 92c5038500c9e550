/*
 * Backs a RecyclerView of title, subtitle and description forms over a caller-owned list of
 * CustomDetail items. The type fixed at construction decides how a row edits its description: type
 * 7 uses a rich HTML editor, and other types use a plain description layout. TextWatchers and the
 * editor's change listener write edits into the item at the holder's live adapter position. Focus
 * listeners set on each bind record selectedPosition and toggle suggestions on a hosting
 * ResumeOtherListActivity. Sort and delete taps go to the OnItemActionListener as a position plus
 * an action code.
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
import com.raldatra.cvbuilder.activities.ResumeOtherListActivity;

import java.util.List;

import app.binding.DescriptionEditBinding;
import app.util.OnItemActionListener;
import models.CustomDetail;

public class TitleDescListAdapter extends RecyclerView.Adapter {
    /**
     * Tested with instanceof before the focus handlers cast it to ResumeOtherListActivity.
     */
    public final Context context;
    public final List<CustomDetail> items;
    /**
     * Row whose rich editor or subtitle field last gained or lost focus; it stays 0 until one of
     * them does.
     */
    int selectedPosition=0;
    final OnItemActionListener listener;
    final String title;
    /**
     * Fixed for the adapter's life, so every row takes the same branch in onBindViewHolder. A
     * recycled row therefore never keeps visibility set for the other mode.
     */
    final int type;

    public TitleDescListAdapter(Context context, int type, String title, List<CustomDetail> items, OnItemActionListener listener) {
        this.context=context;
        this.items = items;
        this.title = title;
        this.listener = listener;
        this.type = type;
    }


    /**
     * Checks the editor's live focus, not hasFocus, so suggestions are shown when focus arrives
     * and nothing is hidden when it leaves.
     */
    private void onDescriptionFocusChanged(int position, RecyclerView.ViewHolder holder, View view, boolean hasFocus) {
        this.selectedPosition=position;
        if (((TitleDescListViewHolder) holder).binding.richEditor.hasFocus() && (context instanceof ResumeOtherListActivity)) {
            ((ResumeOtherListActivity)context).setSuggestionsVisible(true);
        }
    }

    /**
     * Also claims selectedPosition but hides suggestions, so they are visible only while the rich
     * editor has focus.
     */
    private void onSubtitleFocusChanged(int position, RecyclerView.ViewHolder holder, View view, boolean hasFocus) {
        this.selectedPosition=position;
        if (((TitleDescListViewHolder) holder).binding.editSubtitle.hasFocus() && (context instanceof ResumeOtherListActivity)) {
            ((ResumeOtherListActivity)context).setSuggestionsVisible(false);
        }
    }

    // Hides the "up" arrow on the first row and the "down" arrow on the last row.
    public void bindDividers(RecyclerView.ViewHolder holder, int position) {
        // With two rows, row 0 hides up and reaches the shared line that shows down. Row 1 shows
        // up, hides down and returns early. A lone row hides both arrows. Every path sets both
        // arrows, so recycled rows carry none over.
        if (this.items.size() > 1) {
            if (position == 0) {
                ((TitleDescListViewHolder) holder).binding.imageSortUp.setVisibility(View.GONE);
            } else if (position == this.items.size() - 1) {
                ((TitleDescListViewHolder) holder).binding.imageSortUp.setVisibility(View.VISIBLE);
                ((TitleDescListViewHolder) holder).binding.imageSortDown.setVisibility(View.GONE);
                return;
            }else {
                ((TitleDescListViewHolder) holder).binding.imageSortUp.setVisibility(View.VISIBLE);
            }

            ((TitleDescListViewHolder) holder).binding.imageSortDown.setVisibility(View.VISIBLE);
        } else if (position == 0) {
            ((TitleDescListViewHolder) holder).binding.imageSortUp.setVisibility(View.GONE);
            ((TitleDescListViewHolder) holder).binding.imageSortDown.setVisibility(View.GONE);
        } else if (position == this.items.size() - 1){

            ((TitleDescListViewHolder) holder).binding.imageSortUp.setVisibility(View.VISIBLE);
            ((TitleDescListViewHolder) holder).binding.imageSortDown.setVisibility(View.GONE);
        }else {
            ((TitleDescListViewHolder) holder).binding.imageSortUp.setVisibility(View.VISIBLE);
            ((TitleDescListViewHolder) holder).binding.imageSortDown.setVisibility(View.VISIBLE);
        }
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleDescListViewHolder) {

            bindDividers(holder,position);
            TitleDescListViewHolder titleDescViewHolder = (TitleDescListViewHolder) holder;
            // The label is the title, two spaces and the 1-based index, for example "Item  2" at
            // position 1.
            titleDescViewHolder.binding.textEducation.setText(this.title + "  " + (position + 1));
            // Only type 7 loads the description HTML. For other types the rich editor is hidden
            // and keeps whatever content it last held.
            if (type == 7)
            {
                titleDescViewHolder.binding.frameRichEditor.setVisibility(View.VISIBLE);
                titleDescViewHolder.binding.layoutDescription.setVisibility(View.GONE);
                titleDescViewHolder.binding.richEditor.setHtml(items.get(position).getDescription());
            }else
            {
                titleDescViewHolder.binding.frameRichEditor.setVisibility(View.GONE);
                titleDescViewHolder.binding.layoutDescription.setVisibility(View.VISIBLE);
            }

            // The height is set on every row, whether or not the editor is visible.
            titleDescViewHolder.binding.richEditor.setEditorHeight(100);
            // Applied immediately so a recycled row shows this item's values before the frame is
            // drawn.
            titleDescViewHolder.binding.setDetail(this.items.get(position));
            titleDescViewHolder.binding.executePendingBindings();
            // Installed after the binding runs and on every bind, since the lambdas capture this
            // bind's position.
            titleDescViewHolder.binding.richEditor.setOnFocusChangeListener((view, hasFocus) ->
                onDescriptionFocusChanged(position,holder,view,hasFocus));
            titleDescViewHolder.binding.editSubtitle.setOnFocusChangeListener((view, hasFocus) ->
                    onSubtitleFocusChanged(position,holder,view,hasFocus));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleDescListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_titledesc_list, parent, false));
    }

    public class TitleDescListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final DescriptionEditBinding binding;

        public TitleDescListViewHolder(View view) {
            super(view);
            // row_titledesc_list must bind to DescriptionEditBinding, or this assignment fails.
            this.binding = DataBindingUtil.bind(view);
            this.binding.imageSortDown.setOnClickListener(this);
            this.binding.imageSortUp.setOnClickListener(this);
            this.binding.imageDelete.setOnClickListener(this);
            // Containers that are focusable in touch mode can take focus from a field when tapped,
            // which fires that field's focus listener.
            this.binding.layoutDetails.setFocusableInTouchMode(true);
            this.binding.layoutDetails.requestFocus();
            this.binding.layoutDescription.setFocusableInTouchMode(true);
            this.binding.layoutDescription.requestFocus();
            this.binding.richEditor.setFocusableInTouchMode(true);
            this.binding.richEditor.requestFocus();



            // Copies the subtitle text into the item at the live adapter position after each edit;
            // the title watcher below does the same for the title.
            this.binding.editSubtitle.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    getOuter().items.get(getAdapterPosition()).setSubtitle(binding.editSubtitle.getText().toString());

                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }
            });

            this.binding.editTitle.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                            getOuter().items.get(getAdapterPosition()).setTitle(binding.editTitle.getText().toString());
                }

                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }
            });

            // Delegates to saveDescription, which applies the focus check.
            binding.richEditor.setOnTextChangeListener(()->{saveDescription();});


            // The handler's return value decides whether the title field's touch event is consumed
            // here.
            this.binding.editTitle.setOnTouchListener((view1, motionEvent) ->{return onEditTextTouch(view1, motionEvent);});


            view.setOnClickListener(this);
        }

        /**
         * Only edits made while the editor holds focus reach the item; changes that occur while it
         * is unfocused are ignored.
         */
        private void saveDescription() {
            if (binding.richEditor.hasFocus())
            items.get(getAdapterPosition()).setDescription(binding.richEditor.getHtml());
        }

        // Keeps the parent from intercepting touches while the field has focus.
        private boolean onEditTextTouch(View v, MotionEvent event) {
            // While the title field has focus, the parent is asked not to intercept, so it cannot
            // take over the gesture.
            if (binding.editTitle.hasFocus()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // A scroll action hands interception back to the parent and is consumed by
                // returning true. Any other action returns false so the field handles it as usual.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
            }
            return false;
        }

        // Action codes: 101 move up, 102 move down, 104 delete.
        @Override
        public void onClick(View view) {
            // The position is read at tap time, and because the ids are tested in an else-if
            // chain, at most one listener call is made.
            if (view.getId() == R.id.Sort_up){ listener.onItemAction(getAdapterPosition(), 101);}
            else if (view.getId() == R.id.Sort_down){
                listener.onItemAction(getAdapterPosition(), 102);}
            else if (view.getId() == R.id.Img_delete){
                listener.onItemAction(getAdapterPosition(), 104);
    }
        }

        
        /**
         * Gives the anonymous watchers access to the adapter's items, since this inside them is
         * the watcher.
         */
        final TitleDescListAdapter getOuter() {
            return TitleDescListAdapter.this;
        }
    }
}
