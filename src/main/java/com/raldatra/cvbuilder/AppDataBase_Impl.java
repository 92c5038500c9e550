/*
 * Implements the database declared in AppDataBase on top of Room's open-helper machinery.
 * createOpenHelper wraps a delegate that creates, drops, validates and opens the three tables
 * Template_Table, TemplateSection_Table and dbVersionList. Room's RoomOpenHelper calls those hooks
 * as the file is created, migrated or opened. onOpen stores the SQLite handle in the shared
 * mDatabase field and starts the invalidation tracker, which createInvalidationTracker sets up to
 * watch the same three tables. The DAO getters each build their implementation once and cache it
 * in a volatile field, and clearAllTables empties all three tables in one transaction.
 */
package com.raldatra.cvbuilder;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dbversion.DbVersionDao;
import dbversion.DbVersionDao_Impl;
import app.template.TemplateDao;
import app.template.TemplateDaoImpl;
import templatesection.TemplateSectionDao;
import templatesection.TemplateSectionDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Each DAO field stays null until its getter first runs; volatile lets the unlocked read in the
  // getter see an instance that was published under the lock.
  private volatile TemplateDao _templateDao;

  private volatile TemplateSectionDao _templateSectionDao;

  private volatile DbVersionDao _dbVersionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is given to the delegate, and the two strings after the delegate are
    // identity hashes. RoomOpenHelper compares the first with the value stored in
    // room_master_table when the file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column lists must match the expected tables built in onValidateSchema below, or the
        // schema check fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Template_Table` (`JSon` TEXT, `Temp_Id` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`Temp_Id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TemplateSection_Table` (`Detail_name` TEXT, `Detail_type` INTEGER NOT NULL, `ImgRes` INTEGER NOT NULL, `Ischecked` INTEGER NOT NULL, `Iscustom` INTEGER NOT NULL, `Isdefault` INTEGER NOT NULL, `Ismoresection` INTEGER NOT NULL, `Istitle` INTEGER NOT NULL, `JsonData` TEXT, `Original_id` INTEGER NOT NULL, `Section_Id` TEXT NOT NULL, `Temp_Id` TEXT, `ord` INTEGER NOT NULL, `resetord` INTEGER NOT NULL, PRIMARY KEY(`Section_Id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dbVersionList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `versionDesc` TEXT, `versionNumber` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same hash that is passed to RoomOpenHelper after the delegate; INSERT OR
        // REPLACE keeps a single row for that id if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5804d6904d9260c8510a31bf0b2ab1d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops all three tables, then passes the handle to each element of mCallbacks. When
        // mCallbacks is null, that loop is skipped.
        _db.execSQL("DROP TABLE IF EXISTS `Template_Table`");
        _db.execSQL("DROP TABLE IF EXISTS `TemplateSection_Table`");
        _db.execSQL("DROP TABLE IF EXISTS `dbVersionList`");
        if (AppDataBase_Impl.this.mCallbacks != null) {
          int _size = AppDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs once the tables exist and passes the handle to each registered callback, skipping
        // the loop when none are registered.
        if (AppDataBase_Impl.this.mCallbacks != null) {
          int _size = AppDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before internalInitInvalidationTracker and the loop run, so
        // anything they reach that reads this field finds it already set.
        AppDataBase_Impl.this.mDatabase = _db;
        AppDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDataBase_Impl.this.mCallbacks != null) {
          int _size = AppDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs after the migration steps have finished and removes Room's FTS content-sync
        // triggers from the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. The first table that differs ends the check with a failed result naming
        // expected and found, so later tables are not read. Column arguments are name, type,
        // not-null flag, primary-key position (0 when not in the key), default value and creation
        // source.
        final HashMap<String, TableInfo.Column> _columnsTemplateTable = new HashMap<String, TableInfo.Column>(3);
        _columnsTemplateTable.put("JSon", new TableInfo.Column("JSon", "TEXT", false, 0, null, 1));
        // Temp_Id is the only primary-key column, at position 1, and must be non-null, matching
        // PRIMARY KEY(`Temp_Id`) and NOT NULL in createAllTables.
        _columnsTemplateTable.put("Temp_Id", new TableInfo.Column("Temp_Id", "TEXT", true, 1, null, 1));
        _columnsTemplateTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplateTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateTable = new TableInfo("Template_Table", _columnsTemplateTable, _foreignKeysTemplateTable, _indicesTemplateTable);
        final TableInfo _existingTemplateTable = TableInfo.read(_db, "Template_Table");
        // Column maps compare by name, so the order of the put calls need not follow the CREATE
        // statement.
        if (!_infoTemplateTable.equals(_existingTemplateTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Template_Table(com.raldatra.cvbuilder.roomDb.TemplateDao.TemplateEntitymodel).\n"
                  + " Expected:\n" + _infoTemplateTable + "\n"
                  + " Found:\n" + _existingTemplateTable);
        }
        // Capacity 14 matches the fourteen columns of TemplateSection_Table; only Section_Id
        // carries a primary-key position.
        final HashMap<String, TableInfo.Column> _columnsTemplateSectionTable = new HashMap<String, TableInfo.Column>(14);
        _columnsTemplateSectionTable.put("Detail_name", new TableInfo.Column("Detail_name", "TEXT", false, 0, null, 1));
        _columnsTemplateSectionTable.put("Detail_type", new TableInfo.Column("Detail_type", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("ImgRes", new TableInfo.Column("ImgRes", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("Ischecked", new TableInfo.Column("Ischecked", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("Iscustom", new TableInfo.Column("Iscustom", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("Isdefault", new TableInfo.Column("Isdefault", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("Ismoresection", new TableInfo.Column("Ismoresection", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("Istitle", new TableInfo.Column("Istitle", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("JsonData", new TableInfo.Column("JsonData", "TEXT", false, 0, null, 1));
        _columnsTemplateSectionTable.put("Original_id", new TableInfo.Column("Original_id", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("Section_Id", new TableInfo.Column("Section_Id", "TEXT", true, 1, null, 1));
        // Temp_Id here is nullable, unlike the primary-key Temp_Id of Template_Table, and no
        // foreign key links the two tables.
        _columnsTemplateSectionTable.put("Temp_Id", new TableInfo.Column("Temp_Id", "TEXT", false, 0, null, 1));
        _columnsTemplateSectionTable.put("ord", new TableInfo.Column("ord", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("resetord", new TableInfo.Column("resetord", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateSectionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplateSectionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateSectionTable = new TableInfo("TemplateSection_Table", _columnsTemplateSectionTable, _foreignKeysTemplateSectionTable, _indicesTemplateSectionTable);
        final TableInfo _existingTemplateSectionTable = TableInfo.read(_db, "TemplateSection_Table");
        if (!_infoTemplateSectionTable.equals(_existingTemplateSectionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "TemplateSection_Table(com.raldatra.cvbuilder.roomDb.TemplatesectionDao.TemplateSectionEntitymodel).\n"
                  + " Expected:\n" + _infoTemplateSectionTable + "\n"
                  + " Found:\n" + _existingTemplateSectionTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDbVersionList = new HashMap<String, TableInfo.Column>(3);
        // id is primary-key position 1 and not null, matching the AUTOINCREMENT column in
        // createAllTables.
        _columnsDbVersionList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDbVersionList.put("versionDesc", new TableInfo.Column("versionDesc", "TEXT", false, 0, null, 1));
        _columnsDbVersionList.put("versionNumber", new TableInfo.Column("versionNumber", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbVersionList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbVersionList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbVersionList = new TableInfo("dbVersionList", _columnsDbVersionList, _foreignKeysDbVersionList, _indicesDbVersionList);
        final TableInfo _existingDbVersionList = TableInfo.read(_db, "dbVersionList");
        if (!_infoDbVersionList.equals(_existingDbVersionList)) {
          return new RoomOpenHelper.ValidationResult(false, "dbVersionList(com.raldatra.cvbuilder.roomDb.DbversionDao.DbVersionEntityModel).\n"
                  + " Expected:\n" + _infoDbVersionList + "\n"
                  + " Found:\n" + _existingDbVersionList);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f5804d6904d9260c8510a31bf0b2ab1d", "f3c9f49503ffeea9e3f4f08de66d5328");
    // The helper uses the file name and open-helper factory from the configuration Room supplies,
    // with the RoomOpenHelper as its callback, so the delegate hooks above run when the file is
    // opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped; the tracker watches only the three table names passed
    // after them, matching the tables this class creates.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Template_Table","TemplateSection_Table","dbVersionList");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type-converter classes its implementation reports, so Room
    // can check that they are supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TemplateDao.class, TemplateDaoImpl.emptyClassList());
    _typeConvertersMap.put(TemplateSectionDao.class, TemplateSectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DbVersionDao.class, DbVersionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Room's assertNotMainThread rejects calls from the main thread unless main-thread queries are
    // allowed, as the builder in getDatabase sets.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Template_Table`");
      _db.execSQL("DELETE FROM `TemplateSection_Table`");
      _db.execSQL("DELETE FROM `dbVersionList`");
      super.setTransactionSuccessful();
    } finally {
      // This cleanup runs even when a delete throws.
      super.endTransaction();
      // Forces a full WAL checkpoint so deleted pages are written back to the main file before
      // VACUUM; the cursor is closed at once since its rows are unused.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped when the call sat
      // inside an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TemplateDao getTemplateDao() {
    // Fast path without locking once the instance exists; the second null check under the lock
    // keeps two threads from each building one, so the getter always returns the same instance.
    if (_templateDao != null) {
      return _templateDao;
    } else {
      synchronized(this) {
        if(_templateDao == null) {
          _templateDao = new TemplateDaoImpl(this);
        }
        return _templateDao;
      }
    }
  }

  @Override
  public TemplateSectionDao getTemplateSectionDao() {
    // Same lazily built, locked single instance as getTemplateDao.
    if (_templateSectionDao != null) {
      return _templateSectionDao;
    } else {
      synchronized(this) {
        if(_templateSectionDao == null) {
          _templateSectionDao = new TemplateSectionDao_Impl(this);
        }
        return _templateSectionDao;
      }
    }
  }

  @Override
  public DbVersionDao getDbVersionDao() {
    // Same pattern as getTemplateDao.
    if (_dbVersionDao != null) {
      return _dbVersionDao;
    } else {
      synchronized(this) {
        if(_dbVersionDao == null) {
          _dbVersionDao = new DbVersionDao_Impl(this);
        }
        return _dbVersionDao;
      }
    }
  }
}
