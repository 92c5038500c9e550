/*
 * Single callback that hands a row's ViewHolder to whoever can start its drag.
 */
package app.util;

import androidx.recyclerview.widget.RecyclerView;

/** Asks the screen to start dragging a row, e.g. when its handle is pressed. */
public interface DragStartListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
