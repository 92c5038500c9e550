/*
 * Keeps a single tempId, set through its only method.
 */
package models;

/**
 * Holds the id of the resume being edited on the profile screen.
 */
public class ProfileStore {

    private String tempId;

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }
}
