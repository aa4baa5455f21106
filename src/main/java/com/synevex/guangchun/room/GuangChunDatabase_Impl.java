/*
 * Room's open helper for the app database. On a new file it creates the four tables and stores the
 * identity hash. When the stored version is not 2, RoomOpenHelper migrates first, and then
 * onValidateSchema compares each table, column by column, with the entity definitions. On open it
 * keeps the connection and starts the invalidation tracker over the same tables. The DAO getters
 * build each implementation lazily against this database, so all DAOs share one connection and its
 * transactions.
 */
package com.synevex.guangchun.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.synevex.guangchun.room.attr5.Attr5Dao;
import com.synevex.guangchun.room.attr5.Attr5Dao_Impl;
import com.synevex.guangchun.room.push.PushDao;
import com.synevex.guangchun.room.push.PushDao_Impl;
import com.synevex.guangchun.room.scene.SceneDao;
import com.synevex.guangchun.room.scene.SceneDao_Impl;
import com.synevex.guangchun.room.sub.SubDao;
import com.synevex.guangchun.room.sub.SubDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database over attr5_table, preset_point_table, push_table and sub_table at version 2; each
 * DAO is built once, on first use.
 */
public final class GuangChunDatabase_Impl extends GuangChunDatabase {
  /**
   * Volatile, so the double-checked getters below hand other threads a fully built instance. Each
   * field stays null until its DAO is first requested.
   */
  private volatile Attr5Dao _attr5Dao;

  private volatile SceneDao _sceneDao;

  private volatile PushDao _pushDao;

  private volatile SubDao _subDao;

  /**
   * IF NOT EXISTS turns a rerun into a no-op. attr5_table and sub_table are keyed by did, so they
   * hold one row per device. The other two tables take their id from AUTOINCREMENT.
   */
  private static final String[] CREATE_TABLES = {
      "CREATE TABLE IF NOT EXISTS `attr5_table` (`did` TEXT NOT NULL, `mac` TEXT, `iccid` TEXT, `channel` TEXT, `uuidpush` TEXT, `aiotuiedit` TEXT, `P6SOperations` INTEGER, `deviceinfotype` TEXT, `deviceInfoCGI` TEXT, `supportMessage` TEXT, `cloudStorage` INTEGER, PRIMARY KEY(`did`))",
      "CREATE TABLE IF NOT EXISTS `preset_point_table` (`did` TEXT NOT NULL, `channel` INTEGER NOT NULL, `pos` INTEGER NOT NULL, `imageData` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)",
      "CREATE TABLE IF NOT EXISTS `push_table` (`account` TEXT NOT NULL, `did` TEXT NOT NULL, `channel` TEXT NOT NULL, `time` TEXT NOT NULL, `event` TEXT NOT NULL, `show` TEXT NOT NULL, `count` TEXT, `startTime` TEXT, `endTime` TEXT, `otherTime` TEXT, `isRead` INTEGER NOT NULL, `url` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)",
      "CREATE TABLE IF NOT EXISTS `sub_table` (`did` TEXT NOT NULL, `account` TEXT NOT NULL, `uuid` TEXT NOT NULL, `dpsSub` INTEGER NOT NULL, `subKey` TEXT NOT NULL, `subDpsToken` TEXT NOT NULL, `subBrandToken` TEXT NOT NULL, `brand` TEXT, PRIMARY KEY(`did`))"
  };

  /**
   * One ordered list shared by dropAllTables, the schema check, the invalidation tracker and
   * clearAllTables. A new table must be added here and in CREATE_TABLES.
   */
  private static final String[] TABLES = {"attr5_table", "preset_point_table", "push_table", "sub_table"};

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) is the schema version. A file at another version is migrated, or dropped and
    // recreated when destructive migration is configured, before onValidateSchema runs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        for (String _sql : CREATE_TABLES) {
          _db.execSQL(_sql);
        }
        // RoomOpenHelper compares the hash stored here with the one passed below, and Room refuses
        // to open a file whose hash differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under a fixed id keeps exactly one row, so repeating this rewrites the
        // hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a1c3f0e9b2d4c7a8e5f1b0d3c6a9e72')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped; createAllTables rewrites its hash afterwards.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // The callbacks run after the tables are gone.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the callbacks run, so a callback that queries through this database finds
        // the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers before any migration step touches the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      /**
       * After a migration the tables must match what the entities declare, column by column
       * (name, type affinity, not null, primary key position).
       */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Eleven columns; did is the only key column, at position 1, and the other ten may be
        // null.
        final HashMap<String, TableInfo.Column> _columnsAttr5Table = new HashMap<String, TableInfo.Column>(11);
        column(_columnsAttr5Table, "did", "TEXT", true, 1);
        for (String _name : new String[]{"mac", "iccid", "channel", "uuidpush", "aiotuiedit", "deviceinfotype", "deviceInfoCGI", "supportMessage"}) {
          column(_columnsAttr5Table, _name, "TEXT", false, 0);
        }
        column(_columnsAttr5Table, "P6SOperations", "INTEGER", false, 0);
        column(_columnsAttr5Table, "cloudStorage", "INTEGER", false, 0);
        final HashMap<String, TableInfo.Column> _columnsSceneTable = new HashMap<String, TableInfo.Column>(5);
        column(_columnsSceneTable, "did", "TEXT", true, 0);
        column(_columnsSceneTable, "channel", "INTEGER", true, 0);
        column(_columnsSceneTable, "pos", "INTEGER", true, 0);
        column(_columnsSceneTable, "imageData", "TEXT", true, 0);
        // id is the key at position 1, so did takes position 0 like any column outside the key. id
        // is not marked not null, because SQLite assigns a value when NULL is inserted into an
        // INTEGER PRIMARY KEY.
        column(_columnsSceneTable, "id", "INTEGER", false, 1);
        final HashMap<String, TableInfo.Column> _columnsPushTable = new HashMap<String, TableInfo.Column>(13);
        for (String _name : new String[]{"account", "did", "channel", "time", "event", "show"}) {
          column(_columnsPushTable, _name, "TEXT", true, 0);
        }
        for (String _name : new String[]{"count", "startTime", "endTime", "otherTime", "url"}) {
          column(_columnsPushTable, _name, "TEXT", false, 0);
        }
        column(_columnsPushTable, "isRead", "INTEGER", true, 0);
        column(_columnsPushTable, "id", "INTEGER", false, 1);
        // Every column except brand is NOT NULL, and did is the key.
        final HashMap<String, TableInfo.Column> _columnsSubTable = new HashMap<String, TableInfo.Column>(8);
        column(_columnsSubTable, "did", "TEXT", true, 1);
        for (String _name : new String[]{"account", "uuid", "subKey", "subDpsToken", "subBrandToken"}) {
          column(_columnsSubTable, _name, "TEXT", true, 0);
        }
        column(_columnsSubTable, "dpsSub", "INTEGER", true, 0);
        column(_columnsSubTable, "brand", "TEXT", false, 0);
        final HashMap<String, HashMap<String, TableInfo.Column>> _tables = new HashMap<String, HashMap<String, TableInfo.Column>>();
        _tables.put("attr5_table", _columnsAttr5Table);
        _tables.put("preset_point_table", _columnsSceneTable);
        _tables.put("push_table", _columnsPushTable);
        _tables.put("sub_table", _columnsSubTable);
        // Tables are checked in TABLES order, and the first mismatch ends the check with the
        // expected and found TableInfo in the message. No foreign keys or indices are expected.
        for (String _table : TABLES) {
          final TableInfo _info = new TableInfo(_table, _tables.get(_table), new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(_db, _table);
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _table + "\n Expected:\n" + _info + "\n Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6a1c3f0e9b2d4c7a8e5f1b0d3c6a9e72");
    // The SQLite helper gets the configuration's context and file name, and the callback above
    // handles create, migration and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Each column is recorded as coming from an entity with no default value. A primaryKeyPosition
   * of 0 means the column is outside the key, and 1 marks the first key column.
   */
  private static void column(HashMap<String, TableInfo.Column> columns, String name, String type, boolean notNull, int primaryKeyPosition) {
    columns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY));
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four DELETEs commit together. If one throws, the transaction ends unsuccessful and
      // none of them takes effect.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs whether or not the transaction committed. The checkpoint folds the write-ahead log
      // into the main file. SQLite rejects VACUUM inside a transaction, so it runs only when no
      // outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Attr5Dao getAttr5Dao() {
    // The read outside the lock is fast once the DAO exists. The second check inside the lock
    // stops two threads from each creating a DAO. The three other getters follow the same pattern.
    if (_attr5Dao == null) {
      synchronized (this) {
        if (_attr5Dao == null) {
          _attr5Dao = new Attr5Dao_Impl(this);
        }
      }
    }
    return _attr5Dao;
  }

  @Override
  public SceneDao getSceneDao() {
    if (_sceneDao == null) {
      synchronized (this) {
        if (_sceneDao == null) {
          _sceneDao = new SceneDao_Impl(this);
        }
      }
    }
    return _sceneDao;
  }

  @Override
  public PushDao getPushDao() {
    if (_pushDao == null) {
      synchronized (this) {
        if (_pushDao == null) {
          _pushDao = new PushDao_Impl(this);
        }
      }
    }
    return _pushDao;
  }

  @Override
  public SubDao getSubDao() {
    if (_subDao == null) {
      synchronized (this) {
        if (_subDao == null) {
          _subDao = new SubDao_Impl(this);
        }
      }
    }
    return _subDao;
  }
}
