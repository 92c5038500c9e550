/*
 * Backs a drag-to-reorder list of template sections, where each row shows a section name, a drag
 * handle and an edit button. Pressing a handle asks the DragStartListener to begin a drag.
 * onItemMove, called through DragDropHelper.DragDropListener, reorders the shared list in place
 * and tells the OrderChangedListener on each call. onDragReset rebinds every row. The edit button
 * reports code 105 with a row position.
 */
package app.galrelia;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.R;

import java.util.Collections;
import java.util.List;

import app.template.TemplateSection;
import app.util.DragDropHelper;
import app.util.DragStartListener;
import app.util.OnItemActionListener;
import app.util.OrderChangedListener;

public class RearrangeListAdapter extends RecyclerView.Adapter<RearrangeListAdapter.RearrangeViewHolder> implements DragDropHelper.DragDropListener {
    public final DragStartListener dragHelper;
    private final List<TemplateSection> items;
    final OnItemActionListener listener;
    final OrderChangedListener sortSaver;

    /**
     * Looks up the three row views once per holder, so binding only sets text and listeners.
     */
    public static class RearrangeViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView orderHandle;
        public final ImageView editButton;

        public RearrangeViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.Txt_head);
            this.orderHandle = view.findViewById(R.id.Img_order);
            this.editButton = view.findViewById(R.id.Img_edit);
        }
    }

    public RearrangeListAdapter(List<TemplateSection> list, DragStartListener dragStartListener, OrderChangedListener orderChangedListener, OnItemActionListener onItemActionListener) {
        this.items = list;
        this.dragHelper = dragStartListener;
        this.listener = onItemActionListener;
        this.sortSaver = orderChangedListener;
    }

    private boolean onDragTouch(RearrangeViewHolder holder, View v, MotionEvent event) {
        // The drag starts on ACTION_DOWN, as soon as the handle is pressed. Returning
        // false leaves the event unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragHelper.onStartDrag(holder);
            return false;
        }
        return false;
    }

    private void onEditClick(int position, View view) {
        listener.onItemAction(position, 105);
    }

    public void onBindViewHolder(final RearrangeViewHolder rearrangeViewHolder, @SuppressLint("RecyclerView") final int position) {
        rearrangeViewHolder.titleView.setText(items.get(position).getDetailName());
        rearrangeViewHolder.orderHandle.setOnTouchListener((view, motionEvent) -> onDragTouch(rearrangeViewHolder, view, motionEvent));
        // The edit listener captures the position at bind time rather than reading it on click.
        rearrangeViewHolder.editButton.setOnClickListener(view -> onEditClick(position, view));
    }

    @Override
    public RearrangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RearrangeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rearrange_list, parent, false));
    }

    @Override
    public void onDragStart() {
    }

    @Override
    public void onDragReset() {
        // Rebinding every row also refreshes the positions captured by the edit listeners.
        notifyDataSetChanged();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps carry the item from fromPosition to toPosition and shift each item in
        // between by one place. Moving index 1 to 3 in A,B,C,D gives A,C,B,D and then A,C,D,B.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(this.items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(this.items, i, i - 1);
            }
        }
        // The list is reordered before notifyItemMoved, so the adapter's data already matches the
        // move it animates. The order listener is told on every call, not once per drag.
        this.sortSaver.onOrderChanged();
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
