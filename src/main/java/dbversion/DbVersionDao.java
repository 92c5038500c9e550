/*
 * Declares the single write operation for the activity log table.
 */
package dbversion;

import log.ActivityLogEntry;

public interface DbVersionDao {
    void insertLog(ActivityLogEntry entry);
}
