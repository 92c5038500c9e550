package com.raldatra.cvbuilder;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import dbversion.DbVersionDao;
import dbversion.DbVersionDao_Impl;
import template.TemplateDao;
import template.TemplateDao_Impl;
import templatesection.TemplateSectionDao;
import templatesection.TemplateSectionDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // The DAO fields are volatile because the getters read them outside the lock, so a DAO built
  // under the lock is seen fully by other threads.
  private volatile TemplateDao _templateDao;

  private volatile TemplateSectionDao _templateSectionDao;

  private volatile DbVersionDao _dbVersionDao;

  @Override
  protected a1.c_2 h(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(a1.b_2 _db) {
        // These column lists must match the expected tables built in g below, or the schema check
        // fails on the next open.
        _db.g("CREATE TABLE IF NOT EXISTS `Template_Table` (`JSon` TEXT, `Temp_Id` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`Temp_Id`))");
        _db.g("CREATE TABLE IF NOT EXISTS `TemplateSection_Table` (`Detail_name` TEXT, `Detail_type` INTEGER NOT NULL, `ImgRes` INTEGER NOT NULL, `Ischecked` INTEGER NOT NULL, `Iscustom` INTEGER NOT NULL, `Isdefault` INTEGER NOT NULL, `Ismoresection` INTEGER NOT NULL, `Istitle` INTEGER NOT NULL, `JsonData` TEXT, `Original_id` INTEGER NOT NULL, `Section_Id` TEXT NOT NULL, `Temp_Id` TEXT, `ord` INTEGER NOT NULL, `resetord` INTEGER NOT NULL, PRIMARY KEY(`Section_Id`))");
        _db.g("CREATE TABLE IF NOT EXISTS `dbVersionList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `versionDesc` TEXT, `versionNumber` INTEGER NOT NULL)");
        _db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running this again overwrites it.
        // The hash here must equal the first hash passed to the open helper below.
        _db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5804d6904d9260c8510a31bf0b2ab1d')");
      }

      @Override
      public void b(a1.b_2 _db) {
        // Drops all three tables, then passes the handle to each element of g. When g is null,
        // that loop is skipped.
        _db.g("DROP TABLE IF EXISTS `Template_Table`");
        _db.g("DROP TABLE IF EXISTS `TemplateSection_Table`");
        _db.g("DROP TABLE IF EXISTS `dbVersionList`");
        if (AppDataBase_Impl.this.g != null) {
          int _size = AppDataBase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDataBase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(a1.b_2 _db) {
        if (AppDataBase_Impl.this.g != null) {
          int _size = AppDataBase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDataBase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(a1.b_2 _db) {
        // The handle is stored before r and the loop run, so anything they reach that reads this
        // field finds it already set.
        AppDataBase_Impl.this.a = _db;
        AppDataBase_Impl.this.r(_db);
        if (AppDataBase_Impl.this.g != null) {
          int _size = AppDataBase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDataBase_Impl.this.g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(a1.b_2 _db) {
      }

      @Override
      public void f(a1.b_2 _db) {
        z0.c_2.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(a1.b_2 _db) {
        // Each table's expected shape is compared with what is on disk. The first table that
        // differs returns false with both shapes in the message, and tables after it are not
        // checked. Map capacities equal the column counts: 3, 14 and 3.
        final HashMap<String, z0.f_2.a_2> _columnsTemplateTable = new HashMap<String, z0.f_2.a_2>(3);
        _columnsTemplateTable.put("JSon", new z0.f_2.a_2("JSon", "TEXT", false, 0, null, 1));
        // In each column entry the boolean follows NOT NULL and the 1 follows PRIMARY KEY in the
        // CREATE statement above, so change both together.
        _columnsTemplateTable.put("Temp_Id", new z0.f_2.a_2("Temp_Id", "TEXT", true, 1, null, 1));
        _columnsTemplateTable.put("date", new z0.f_2.a_2("date", "INTEGER", true, 0, null, 1));
        final HashSet<z0.f_2.b_2> _foreignKeysTemplateTable = new HashSet<z0.f_2.b_2>(0);
        final HashSet<z0.f_2.d_2> _indicesTemplateTable = new HashSet<z0.f_2.d_2>(0);
        final z0.f_2 _infoTemplateTable = new z0.f_2("Template_Table", _columnsTemplateTable, _foreignKeysTemplateTable, _indicesTemplateTable);
        final z0.f_2 _existingTemplateTable = z0.f_2.a(_db, "Template_Table");
        if (!_infoTemplateTable.equals(_existingTemplateTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Template_Table(com.raldatra.cvbuilder.roomDb.TemplateDao.TemplateEntitymodel).\n"
                  + " Expected:\n" + _infoTemplateTable + "\n"
                  + " Found:\n" + _existingTemplateTable);
        }
        final HashMap<String, z0.f_2.a_2> _columnsTemplateSectionTable = new HashMap<String, z0.f_2.a_2>(14);
        _columnsTemplateSectionTable.put("Detail_name", new z0.f_2.a_2("Detail_name", "TEXT", false, 0, null, 1));
        _columnsTemplateSectionTable.put("Detail_type", new z0.f_2.a_2("Detail_type", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("ImgRes", new z0.f_2.a_2("ImgRes", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("Ischecked", new z0.f_2.a_2("Ischecked", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("Iscustom", new z0.f_2.a_2("Iscustom", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("Isdefault", new z0.f_2.a_2("Isdefault", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("Ismoresection", new z0.f_2.a_2("Ismoresection", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("Istitle", new z0.f_2.a_2("Istitle", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("JsonData", new z0.f_2.a_2("JsonData", "TEXT", false, 0, null, 1));
        _columnsTemplateSectionTable.put("Original_id", new z0.f_2.a_2("Original_id", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("Section_Id", new z0.f_2.a_2("Section_Id", "TEXT", true, 1, null, 1));
        // Here Temp_Id may be null, unlike the NOT NULL Temp_Id of Template_Table.
        _columnsTemplateSectionTable.put("Temp_Id", new z0.f_2.a_2("Temp_Id", "TEXT", false, 0, null, 1));
        _columnsTemplateSectionTable.put("ord", new z0.f_2.a_2("ord", "INTEGER", true, 0, null, 1));
        _columnsTemplateSectionTable.put("resetord", new z0.f_2.a_2("resetord", "INTEGER", true, 0, null, 1));
        final HashSet<z0.f_2.b_2> _foreignKeysTemplateSectionTable = new HashSet<z0.f_2.b_2>(0);
        final HashSet<z0.f_2.d_2> _indicesTemplateSectionTable = new HashSet<z0.f_2.d_2>(0);
        final z0.f_2 _infoTemplateSectionTable = new z0.f_2("TemplateSection_Table", _columnsTemplateSectionTable, _foreignKeysTemplateSectionTable, _indicesTemplateSectionTable);
        final z0.f_2 _existingTemplateSectionTable = z0.f_2.a(_db, "TemplateSection_Table");
        if (!_infoTemplateSectionTable.equals(_existingTemplateSectionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "TemplateSection_Table(com.raldatra.cvbuilder.roomDb.TemplatesectionDao.TemplateSectionEntitymodel).\n"
                  + " Expected:\n" + _infoTemplateSectionTable + "\n"
                  + " Found:\n" + _existingTemplateSectionTable);
        }
        final HashMap<String, z0.f_2.a_2> _columnsDbVersionList = new HashMap<String, z0.f_2.a_2>(3);
        _columnsDbVersionList.put("id", new z0.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDbVersionList.put("versionDesc", new z0.f_2.a_2("versionDesc", "TEXT", false, 0, null, 1));
        _columnsDbVersionList.put("versionNumber", new z0.f_2.a_2("versionNumber", "INTEGER", true, 0, null, 1));
        final HashSet<z0.f_2.b_2> _foreignKeysDbVersionList = new HashSet<z0.f_2.b_2>(0);
        final HashSet<z0.f_2.d_2> _indicesDbVersionList = new HashSet<z0.f_2.d_2>(0);
        final z0.f_2 _infoDbVersionList = new z0.f_2("dbVersionList", _columnsDbVersionList, _foreignKeysDbVersionList, _indicesDbVersionList);
        final z0.f_2 _existingDbVersionList = z0.f_2.a(_db, "dbVersionList");
        if (!_infoDbVersionList.equals(_existingDbVersionList)) {
          return new RoomOpenHelper.ValidationResult(false, "dbVersionList(com.raldatra.cvbuilder.roomDb.DbversionDao.DbVersionEntityModel).\n"
                  + " Expected:\n" + _infoDbVersionList + "\n"
                  + " Found:\n" + _existingDbVersionList);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f5804d6904d9260c8510a31bf0b2ab1d", "f3c9f49503ffeea9e3f4f08de66d5328");
    final a1.c_2.b_2 _sqliteConfig = a1.c_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
    final a1.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracked names must match the table names in the CREATE statements. There are no shadow
    // tables or views, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Template_Table","TemplateSection_Table","dbVersionList");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> m() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry per DAO interface, each list taken from its implementation.
    _typeConvertersMap.put(TemplateDao.class, TemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemplateSectionDao.class, TemplateSectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DbVersionDao.class, DbVersionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public TemplateDao getTemplateDao() {
    // The unlocked read is the fast path. The recheck inside the lock keeps two racing threads
    // from building two DAOs for this database.
    if (_templateDao != null) {
      return _templateDao;
    } else {
      synchronized(this) {
        if(_templateDao == null) {
          _templateDao = new TemplateDao_Impl(this);
        }
        return _templateDao;
      }
    }
  }

  @Override
  public TemplateSectionDao getTemplateSectionDao() {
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
