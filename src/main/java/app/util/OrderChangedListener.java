/*
 * Single callback with no arguments; it carries neither positions nor data.
 */
package app.util;

/** Told after rows have moved, so the screen can store the new order. */
public interface OrderChangedListener {

    void onOrderChanged();
}
