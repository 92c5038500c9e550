package app.util;

/**
 * Callback from list adapters to their screen.
 * Action codes: 101 up, 102 down, 103 clone, 104 delete, 105 edit, 106 open/pick, 107 share.
 */
public interface OnItemActionListener {

    /** A row action: position of the row and one of the action codes above. */
    void onItemAction(int position, int action);

    /** A value changed in a row (for example a checked state or a level). */
    void onValueChanged(int position, int value);
}
