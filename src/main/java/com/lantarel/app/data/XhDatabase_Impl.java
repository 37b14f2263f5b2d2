/*
 * Supplies the concrete database behind XhDatabase. Room calls createOpenHelper when the database
 * first opens, and it wires a RoomOpenHelper whose delegate creates, drops, validates and opens
 * the examUploadInfo table. The DAO is created lazily and shared per database instance.
 * clearAllTables empties the single table.
 */
package com.lantarel.app.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class XhDatabase_Impl extends XhDatabase {
  /**
   * volatile, so a DAO published inside the synchronized block is seen fully built by threads that
   * read it without locking.
   */
  public volatile ExamUploadDao _examUploadDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version, equal to XhDatabase's @Database version. The first string
    // passed at the end is the same hash that createAllTables writes into room_master_table, and
    // Room compares the two when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Makes startTime the primary key and every column except userID and examId NOT NULL.
        // These definitions must agree with onValidateSchema below or opening fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `examUploadInfo` (`userID` TEXT, `examId` TEXT, `examType` TEXT NOT NULL, `videoDuration` TEXT NOT NULL, `videoFileSize` TEXT NOT NULL, `endType` TEXT NOT NULL, `saveStatus` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, PRIMARY KEY(`startTime`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'edeefcf1aaedcfd8ca22f70d5a54b1af')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration; after the drop, each registered callback is told through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `examUploadInfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection and invalidation tracker are set before the callbacks, so a callback that
        // queries in onOpen sees a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table from the entity. The boolean marks NOT NULL and the number is
        // the primary-key position, so startTime, at 1, is the only key column.
        final HashMap<String, TableInfo.Column> _columnsExamUploadInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsExamUploadInfo.put("userID", new TableInfo.Column("userID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamUploadInfo.put("examId", new TableInfo.Column("examId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamUploadInfo.put("examType", new TableInfo.Column("examType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamUploadInfo.put("videoDuration", new TableInfo.Column("videoDuration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamUploadInfo.put("videoFileSize", new TableInfo.Column("videoFileSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamUploadInfo.put("endType", new TableInfo.Column("endType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamUploadInfo.put("saveStatus", new TableInfo.Column("saveStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamUploadInfo.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamUploadInfo.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExamUploadInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExamUploadInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExamUploadInfo = new TableInfo("examUploadInfo", _columnsExamUploadInfo, _foreignKeysExamUploadInfo, _indicesExamUploadInfo);
        final TableInfo _existingExamUploadInfo = TableInfo.read(_db, "examUploadInfo");
        // A mismatch returns an invalid result carrying both descriptions, and Room then throws.
        // Changing the schema without raising the version therefore fails at open.
        if (! _infoExamUploadInfo.equals(_existingExamUploadInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "examUploadInfo(com.lantarel.app.bean.ExamUploadInfo).\n"
                  + " Expected:\n" + _infoExamUploadInfo + "\n"
                  + " Found:\n" + _existingExamUploadInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "edeefcf1aaedcfd8ca22f70d5a54b1af", "4bc113ec4f71213fd71fe998506bd8fe");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only examUploadInfo is tracked, with no shadow or view tables, so observers hear only about
    // writes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "examUploadInfo");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `examUploadInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, the write-ahead log is checkpointed and VACUUM reclaims space.
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the single DAO to its required converter list, which is empty.
    _typeConvertersMap.put(ExamUploadDao.class, ExamUploadDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ExamUploadDao getExamUploadDao() {
    // Fast path without locking once the DAO exists; the synchronized re-check keeps it to one
    // ExamUploadDaoImpl per database instance.
    if (_examUploadDao != null) {
      return _examUploadDao;
    } else {
      synchronized(this) {
        if(_examUploadDao == null) {
          _examUploadDao = new ExamUploadDaoImpl(this);
        }
        return _examUploadDao;
      }
    }
  }
}
