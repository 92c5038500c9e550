/*
 * Pairs a fixed drawable resource id with a changeable selection flag for a picker list.
 */
package models;

/**
 * One choice in the custom-section icon picker: a drawable and whether it is picked.
 */
public class IconItem {

    private final int resId;
    private boolean selected;

    public IconItem(int resId, boolean selected) {
        this.resId = resId;
        this.selected = selected;
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only the flag can change; resId is final.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
