/*
 * Holds one activity log row, a number and a description, that never changes after construction;
 * DbVersionDao_Impl reads it when binding its insert.
 */
package log;

/**
 * A row of dbVersionList: a numbered note of what happened to the app's data.
 */
public class ActivityLogEntry {
    private int versionNumber;
    private String versionDesc;

    public ActivityLogEntry(int versionNumber, String versionDesc) {
        this.versionNumber = versionNumber;
        this.versionDesc = versionDesc;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public String getVersionDesc() {
        return versionDesc;
    }
}
