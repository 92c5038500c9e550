/*
 * ItemTouchHelper callback that turns vertical drags into DragDropListener calls. It calls
 * onDragStart when a row is picked up, onItemMove for each move it makes, and onDragReset once the
 * row is released and settled. It holds no list itself, so the listener does the actual
 * reordering.
 */
package app.util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves rows up and down by dragging; the drag is started by the screen (ItemTouchHelper.startDrag),
 * not by a long press, and rows cannot be swiped away.
 */
public class DragDropHelper extends ItemTouchHelper.Callback {
    private final DragDropListener listener;

    public interface DragDropListener {
        void onDragStart();

        void onDragReset();

        void onItemMove(int from, int to);
    }

    public DragDropHelper(DragDropListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag directions are up and down and swipe directions none, which is why onSwiped is
        // never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the row now sits at the target's position, so
        // onItemMove has to make that same move in the data.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            listener.onDragStart();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after the drop animation ends, also after a drag that moved nothing.
        listener.onDragReset();
    }
}
