/*
 * Implements DbVersionDao over a Room database: the constructor builds an insertion adapter that
 * holds the INSERT statement and how an ActivityLogEntry binds to it, and insertLog runs that
 * adapter inside its own transaction.
 */
package dbversion;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import log.ActivityLogEntry;

import java.util.Collections;
import java.util.List;

public final class DbVersionDao_Impl implements DbVersionDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<ActivityLogEntry> insertionAdapter;

    public DbVersionDao_Impl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<ActivityLogEntry>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement with an exception
                // instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `dbVersionList` (`versionDesc`,`versionNumber`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ActivityLogEntry entity) {
                // Placeholders are numbered from 1; a null description is bound as SQL NULL.
                if (entity.getVersionDesc() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getVersionDesc());
                }
                statement.bindLong(2, entity.getVersionNumber());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertLog(final ActivityLogEntry entry) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entry);
            // Reached only if insert returns, so a failed insert leaves endTransaction to roll the
            // transaction back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
