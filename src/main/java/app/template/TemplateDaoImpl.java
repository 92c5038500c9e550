/*
 * Implements TemplateDao over a Room database with explicit SQL against TemplateSection_Table,
 * plus one read from Template_Table. The constructor builds each reusable statement once: adapters
 * that bind all fourteen TemplateSection fields for insert and update, an adapter that deletes by
 * Section_Id, and shared UPDATE and DELETE statements whose parameters are bound per call. Each
 * write runs in its own transaction, which commits only if execution reaches
 * setTransactionSuccessful, and returns any shared statement in a finally block. Each read takes a
 * pooled query, binds arguments in placeholder order, walks the cursor, then closes the cursor
 * before releasing the query.
 */
package app.template;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import u3.DocumentItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TemplateDaoImpl implements TemplateDao {
    /**
     * Every adapter and shared statement below is tied to this database, and all transactions
     * begin and end on it.
     */
    private final RoomDatabase database;

    /**
     * Binds parameters 1 to 14 in the column order of its INSERT, so the bind order and the column
     * list must change together.
     */
    private final EntityInsertionAdapter<TemplateSection> insertionAdapter;

    /**
     * Deletes by Section_Id alone; the other fields of the passed entity play no part.
     */
    private final EntityDeletionOrUpdateAdapter<TemplateSection> deletionAdapter;

    /**
     * Writes every column of the row whose Section_Id equals the entity's own Section_Id.
     */
    private final EntityDeletionOrUpdateAdapter<TemplateSection> updateAdapter;

    /**
     * Each shared statement is compiled once and reused through acquire and release; if it is
     * already in use, acquire hands the second caller a new statement instead.
     */
    private final SharedSQLiteStatement deleteByTempIdStatement;

    private final SharedSQLiteStatement updateJsonDataStatement;

    private final SharedSQLiteStatement updateDetailNameStatement;

    private final SharedSQLiteStatement updateOriginalIdStatement;

    public TemplateDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<TemplateSection>(__db) {

            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation undoes this statement and throws, so
                // insert() never reaches setTransactionSuccessful and its transaction rolls back.
                return "INSERT OR ABORT INTO `TemplateSection_Table` (`Detail_name`,`Detail_type`,`ImgRes`,`Ischecked`,`Iscustom`,`Isdefault`,`Ismoresection`,`Istitle`,`JsonData`,`Original_id`,`Section_Id`,`Temp_Id`,`ord`,`resetord`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final TemplateSection entity) {
                // Nullable strings go through bindNull because bindString does not accept null;
                // the same pattern repeats for every String parameter in this class.
                if (entity.getDetailName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getDetailName());
                }
                // Int fields are widened to long for bindLong; reading back with getInt returns
                // the same value.
                statement.bindLong(2, entity.getDetailType());
                statement.bindLong(3, entity.getImgRes());
                statement.bindLong(4, entity.getIsChecked());
                statement.bindLong(5, entity.getIsCustom());
                statement.bindLong(6, entity.getIsDefault());
                statement.bindLong(7, entity.getIsMoreSection());
                statement.bindLong(8, entity.getIsTitle());
                if (entity.getJsonData() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getJsonData());
                }
                statement.bindLong(10, entity.getOriginalId());
                if (entity.getSectionId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSectionId());
                }
                if (entity.getTempId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTempId());
                }
                statement.bindLong(13, entity.getOrd());
                statement.bindLong(14, entity.getResetOrd());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TemplateSection>(__db) {

            @Override
            public String createQuery() {
                // A null Section_Id bound here matches no row, since `= NULL` is never true in
                // SQL.
                return "DELETE FROM `TemplateSection_Table` WHERE `Section_Id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final TemplateSection entity) {
                if (entity.getSectionId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSectionId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TemplateSection>(__db) {

            @Override
            public String createQuery() {
                // The SET list rewrites Section_Id too, but with the same value used in WHERE, so
                // this update can never move a row to a different Section_Id.
                return "UPDATE OR ABORT `TemplateSection_Table` SET `Detail_name` = ?,`Detail_type` = ?,`ImgRes` = ?,`Ischecked` = ?,`Iscustom` = ?,`Isdefault` = ?,`Ismoresection` = ?,`Istitle` = ?,`JsonData` = ?,`Original_id` = ?,`Section_Id` = ?,`Temp_Id` = ?,`ord` = ?,`resetord` = ? WHERE `Section_Id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final TemplateSection entity) {
                if (entity.getDetailName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getDetailName());
                }
                statement.bindLong(2, entity.getDetailType());
                statement.bindLong(3, entity.getImgRes());
                statement.bindLong(4, entity.getIsChecked());
                statement.bindLong(5, entity.getIsCustom());
                statement.bindLong(6, entity.getIsDefault());
                statement.bindLong(7, entity.getIsMoreSection());
                statement.bindLong(8, entity.getIsTitle());
                if (entity.getJsonData() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getJsonData());
                }
                statement.bindLong(10, entity.getOriginalId());
                if (entity.getSectionId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSectionId());
                }
                if (entity.getTempId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTempId());
                }
                statement.bindLong(13, entity.getOrd());
                statement.bindLong(14, entity.getResetOrd());
                // Parameter 15 feeds the WHERE clause and repeats the value bound at 11; an entity
                // with a null Section_Id updates nothing.
                if (entity.getSectionId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getSectionId());
                }
            }
        };
        this.deleteByTempIdStatement = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                // Removes every section row of one template; a null id matches nothing and the
                // call deletes no rows.
                final String _query = "delete from TemplateSection_Table where Temp_Id= ?";
                return _query;
            }
        };
        this.updateJsonDataStatement = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                // Serves both updateJsonData and updateJsonDataWithType, which bind it
                // identically.
                final String _query = "update TemplateSection_Table set JsonData= ? where Temp_Id= ? and Detail_type= ? and Section_Id= ?";
                return _query;
            }
        };
        this.updateDetailNameStatement = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                final String _query = "update TemplateSection_Table set Detail_name= ? where Temp_Id= ? and Detail_type= ? and Section_Id= ?";
                return _query;
            }
        };
        this.updateOriginalIdStatement = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                // Parameter 1 is the new value; 2 to 4 are the Temp_Id, Detail_type and Section_Id
                // keys, the same layout as the two statements above.
                final String _query = "update TemplateSection_Table set Original_id= ? where Temp_Id= ? and Detail_type= ? and Section_Id= ?";
                return _query;
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections, so callers cannot add to it.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public void update(final TemplateSection model) {
        // Room check run before any blocking database work; it throws if the call is made inside a
        // coroutine-based transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs the UPDATE once for this entity; the matched-row count is discarded, so an
            // entity with no matching Section_Id is a silent no-op.
            updateAdapter.handle(model);
            database.setTransactionSuccessful();
        } finally {
            // If handle threw, setTransactionSuccessful was skipped and ending the transaction
            // here rolls it back.
            database.endTransaction();
        }
    }

    @Override
    public String getJsonData(final String id) {
        // Detail_type is fixed to 1 in the SQL, so getJsonData(id) gives the same row as
        // getJsonDataByType(id, 1).
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select JsonData from TemplateSection_Table where Temp_Id= ? and Detail_type=1", 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        database.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            String _result = null;
            // With no ORDER BY, if several rows match only the first one SQLite returns is used;
            // no rows yields null.
            if (_cursor.moveToFirst()) {
                final String _tmp;
                // A NULL JsonData also yields null, so callers cannot tell an empty column from a
                // missing row.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _result = _tmp;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, because a released
            // RoomSQLiteQuery may be reused by another caller at once.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String getJsonDataByType(final String id, final int detailType) {
        // Example: getJsonDataByType("t1", 2) binds "t1" to the first placeholder and 2 to the
        // second, matching rows with Temp_Id "t1" and Detail_type 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select JsonData from TemplateSection_Table where Temp_Id= ? and Detail_type= ?", 2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, detailType);
        database.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            String _result = null;
            if (_cursor.moveToFirst()) {
                final String _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _result = _tmp;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByTempId(final String id) {
        database.assertNotSuspendingTransaction();

        // The statement is acquired and bound before the transaction begins; binding does not
        // touch the database.
        final SupportSQLiteStatement _stmt = deleteByTempIdStatement.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        database.beginTransaction();
        try {
            // All matching rows go in one statement, so either every section of the template is
            // removed or, on failure, none are.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after the transaction ends so the statement is free for the next caller
            // even when execution threw.
            deleteByTempIdStatement.release(_stmt);
        }
    }

    @Override
    public String getJsonDataBySection(final String id, final int detailType, final String secid) {
        // The three keys narrow to one section of one type in one template; rows with any NULL key
        // are never found.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select JsonData from TemplateSection_Table where Temp_Id= ? and Detail_type= ? and Section_Id= ?", 3);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, detailType);
        _argIndex = 3;
        if (secid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, secid);
        }
        database.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Returns null both when no row matches and when the matching row's JsonData is NULL.
            String _result = null;
            if (_cursor.moveToFirst()) {
                final String _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _result = _tmp;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateJsonData(final String jsondata, final String id, final int detailType,
                               final String secid) {
        database.assertNotSuspendingTransaction();

        // Parameter order follows the SQL: 1 new JSON text, 2 Temp_Id, 3 Detail_type, 4
        // Section_Id.
        final SupportSQLiteStatement _stmt = updateJsonDataStatement.acquire();
        int _argIndex = 1;
        if (jsondata == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, jsondata);
        }
        _argIndex = 2;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        _argIndex = 3;
        // Example: updateJsonData("{}", "t1", 3, "s9") sets JsonData to "{}" only where Temp_Id is
        // "t1", Detail_type is 3 and Section_Id is "s9".
        _stmt.bindLong(_argIndex, detailType);
        _argIndex = 4;
        if (secid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, secid);
        }
        database.beginTransaction();
        try {
            // Rows affected are not returned, so an update that matches nothing still completes
            // without error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction so the shared statement is returned even if the
            // update threw.
            updateJsonDataStatement.release(_stmt);
        }
    }

    @Override
    public void insert(final TemplateSection model) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(model);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateJsonDataWithType(final String jsondata, final String id, final int detailType,
                                       final String secid) {
        database.assertNotSuspendingTransaction();

        // Uses the same shared statement with the same bindings as updateJsonData, so both methods
        // change exactly the same rows in the same way.
        final SupportSQLiteStatement _stmt = updateJsonDataStatement.acquire();
        int _argIndex = 1;
        if (jsondata == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, jsondata);
        }
        _argIndex = 2;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, detailType);
        _argIndex = 4;
        if (secid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, secid);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateJsonDataStatement.release(_stmt);
        }
    }

    @Override
    public void updateDetailName(final String detailname, final String id, final int detailType,
                                 final String secid) {
        database.assertNotSuspendingTransaction();

        // Same key layout as updateJsonData, with the new Detail_name at parameter 1; a null name
        // is stored as NULL.
        final SupportSQLiteStatement _stmt = updateDetailNameStatement.acquire();
        int _argIndex = 1;
        if (detailname == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, detailname);
        }
        _argIndex = 2;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, detailType);
        _argIndex = 4;
        if (secid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, secid);
        }
        database.beginTransaction();
        try {
            // Affects every row matching all three keys; the count is discarded.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateDetailNameStatement.release(_stmt);
        }
    }

    @Override
    public void delete(final TemplateSection model) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Deletes by the entity's Section_Id only; a null Section_Id deletes nothing.
            deletionAdapter.handle(model);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<TemplateSection> getSectionsByTempId(final String tempId) {
        // Columns are looked up by name below, so their position in the table does not matter;
        // Temp_id matches the Temp_Id column because SQLite column names are not case-sensitive.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from TemplateSection_Table where Temp_id = ?", 1);
        int _argIndex = 1;
        if (tempId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tempId);
        }
        database.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks any
            // expected column, before any row is read.
            final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "Detail_name");
            final int _cursorIndexOfDetailType = CursorUtil.getColumnIndexOrThrow(_cursor, "Detail_type");
            final int _cursorIndexOfImgRes = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgRes");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "Ischecked");
            final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "Iscustom");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "Isdefault");
            final int _cursorIndexOfIsMoreSection = CursorUtil.getColumnIndexOrThrow(_cursor, "Ismoresection");
            final int _cursorIndexOfIsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Istitle");
            final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "JsonData");
            final int _cursorIndexOfOriginalId = CursorUtil.getColumnIndexOrThrow(_cursor, "Original_id");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "Section_Id");
            final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "Temp_Id");
            final int _cursorIndexOfOrd = CursorUtil.getColumnIndexOrThrow(_cursor, "ord");
            final int _cursorIndexOfResetOrd = CursorUtil.getColumnIndexOrThrow(_cursor, "resetord");
            // Sized from the row count; a template with no sections gives an empty list, never
            // null.
            final List<TemplateSection> _result = new ArrayList<TemplateSection>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop ends after the last.
            while (_cursor.moveToNext()) {
                final TemplateSection _item;
                // Each row fills a fresh instance through setters, so no instance is shared
                // between list entries.
                _item = new TemplateSection();
                final String _tmpDetailName;
                // String columns keep SQL NULL as Java null; int columns are read directly with
                // getInt.
                if (_cursor.isNull(_cursorIndexOfDetailName)) {
                    _tmpDetailName = null;
                } else {
                    _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
                }
                _item.setDetailName(_tmpDetailName);
                final int _tmpDetailType;
                _tmpDetailType = _cursor.getInt(_cursorIndexOfDetailType);
                _item.setDetailType(_tmpDetailType);
                final int _tmpImgRes;
                _tmpImgRes = _cursor.getInt(_cursorIndexOfImgRes);
                _item.setImgRes(_tmpImgRes);
                final int _tmpIsChecked;
                _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked);
                _item.setIsChecked(_tmpIsChecked);
                final int _tmpIsCustom;
                _tmpIsCustom = _cursor.getInt(_cursorIndexOfIsCustom);
                _item.setIsCustom(_tmpIsCustom);
                final int _tmpIsDefault;
                _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
                _item.setIsDefault(_tmpIsDefault);
                final int _tmpIsMoreSection;
                _tmpIsMoreSection = _cursor.getInt(_cursorIndexOfIsMoreSection);
                _item.setIsMoreSection(_tmpIsMoreSection);
                final int _tmpIsTitle;
                _tmpIsTitle = _cursor.getInt(_cursorIndexOfIsTitle);
                _item.setIsTitle(_tmpIsTitle);
                final String _tmpJsonData;
                if (_cursor.isNull(_cursorIndexOfJsonData)) {
                    _tmpJsonData = null;
                } else {
                    _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData);
                }
                _item.setJsonData(_tmpJsonData);
                final int _tmpOriginalId;
                _tmpOriginalId = _cursor.getInt(_cursorIndexOfOriginalId);
                _item.setOriginalId(_tmpOriginalId);
                final String _tmpSectionId;
                if (_cursor.isNull(_cursorIndexOfSectionId)) {
                    _tmpSectionId = null;
                } else {
                    _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
                }
                _item.setSectionId(_tmpSectionId);
                final String _tmpTempId;
                if (_cursor.isNull(_cursorIndexOfTempId)) {
                    _tmpTempId = null;
                } else {
                    _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
                }
                _item.setTempId(_tmpTempId);
                final int _tmpOrd;
                _tmpOrd = _cursor.getInt(_cursorIndexOfOrd);
                _item.setOrd(_tmpOrd);
                final int _tmpResetOrd;
                _tmpResetOrd = _cursor.getInt(_cursorIndexOfResetOrd);
                _item.setResetOrd(_tmpResetOrd);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateOriginalId(final int originalid, final String id, final int detailType,
                                 final String secid) {
        database.assertNotSuspendingTransaction();

        final SupportSQLiteStatement _stmt = updateOriginalIdStatement.acquire();
        int _argIndex = 1;
        // The int original id is widened to long for binding; the other three parameters are the
        // usual row keys.
        _stmt.bindLong(_argIndex, originalid);
        _argIndex = 2;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, detailType);
        _argIndex = 4;
        if (secid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, secid);
        }
        database.beginTransaction();
        try {
            // Updates every row matching Temp_Id, Detail_type and Section_Id inside one
            // transaction.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateOriginalIdStatement.release(_stmt);
        }
    }

    @Override
    public List<DocumentItem> getTemplates() {
        // GROUP BY returns one row per Temp_Id; where a Temp_Id has several rows, SQLite takes
        // JSon and date from one of them without saying which. No placeholders, hence zero
        // arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Template_Table group by Temp_Id", 0);
        database.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // This reads Template_Table, whose columns are JSon, Temp_Id and date, not the section
            // table used elsewhere in this class.
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "JSon");
            final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "Temp_Id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final List<DocumentItem> _result = new ArrayList<DocumentItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DocumentItem _item;
                _item = new DocumentItem();
                final String _tmpJSon;
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJSon = null;
                } else {
                    _tmpJSon = _cursor.getString(_cursorIndexOfJson);
                }
                _item.setJsonData(_tmpJSon);
                final String _tmpTempId;
                if (_cursor.isNull(_cursorIndexOfTempId)) {
                    _tmpTempId = null;
                } else {
                    _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
                }
                _item.setTempId(_tmpTempId);
                final long _tmpDate;
                // date is read as a long and has no null check, unlike the two string columns.
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
