/*
 * Implements the Template_Table writes on a Room database. The constructor builds two entity
 * adapters and one shared statement, each with its own SQL, and keeps them for the DAO's lifetime.
 * insert and deleteDocument hand a DocumentItem to an adapter, which binds its fields.
 * updateModifiedTime binds its two arguments to the shared statement by hand and releases it
 * afterwards. Every public method first asserts it is not inside a suspending transaction, then
 * runs its statement in a transaction it begins and ends itself.
 */
package templatesection;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import u3.DocumentItem;

import java.util.Collections;
import java.util.List;

public final class TemplateSectionDao_Impl implements TemplateSectionDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DocumentItem> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DocumentItem> deletionAdapter;

    private final SharedSQLiteStatement updateDateStatement;

    public TemplateSectionDao_Impl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<DocumentItem>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes any constraint conflict fail this statement and throw rather than
                // replace a row; bind fills JSon, Temp_Id and date in that order.
                return "INSERT OR ABORT INTO `Template_Table` (`JSon`,`Temp_Id`,`date`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DocumentItem entity) {
                // JSon may be absent and is bound as SQL NULL; an item made with the two-argument
                // constructor takes this path.
                if (entity.getJsonData() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getJsonData());
                }
                // Temp_Id and date are bound without a null check, so tempId must be set before
                // insert.
                statement.bindString(2, entity.getTempId());
                statement.bindLong(3, entity.getDate());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DocumentItem>(__db) {
            @Override
            public String createQuery() {
                // Deletes by Temp_Id alone: the passed item's date and JSON play no part, and
                // every row with that id goes.
                return "DELETE FROM `Template_Table` WHERE `Temp_Id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DocumentItem entity) {
                statement.bindString(1, entity.getTempId());
            }
        };
        // One compiled update shared across calls; each acquire in updateModifiedTime must be
        // paired with a release so the statement can be reused.
        this.updateDateStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update Template_Table set date= ? where Temp_Id= ?";
            }
        };
    }

    /**
     * Lists the type converters this DAO needs, which is none.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final DocumentItem document) {
        database.assertNotSuspendingTransaction();
        // setTransactionSuccessful runs only if the adapter returns, so a throwing insert reaches
        // endTransaction unmarked and is rolled back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(document);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteDocument(final DocumentItem document) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the deleted row count, which is dropped; a Temp_Id with no row
            // deletes nothing and raises no error.
            deletionAdapter.handle(document);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateModifiedTime(final long date, final String tempId) {
        database.assertNotSuspendingTransaction();
        // Binding happens before the transaction starts and uses positions 1 for date and 2 for
        // Temp_Id, matching the SQL.
        final SupportSQLiteStatement _stmt = updateDateStatement.acquire();
        _stmt.bindLong(1, date);
        // A null tempId binds NULL, and since Temp_Id = NULL is never true in SQL, no row is
        // updated.
        if (tempId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, tempId);
        }
        database.beginTransaction();
        try {
            // The affected row count is discarded, so an unknown tempId changes nothing and
            // reports nothing.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release sits in finally so the shared statement goes back even when the update
            // throws.
            updateDateStatement.release(_stmt);
        }
    }
}
