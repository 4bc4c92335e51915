/*
 * Implements the Room database for two tables, tasktrack and taskTrackUnread, supplying the DAO, a
 * wipe of both tables, change tracking and the open helper. Room calls createOpenHelper and
 * createInvalidationTracker while setting the database up. The helper's delegate creates, drops
 * and validates the schema, and its onOpen stores the open connection in mDatabase and starts the
 * invalidation tracker. The DAO is built lazily, once, with this database as its owner, and shared
 * by all callers.
 */
package com.sellelor.tudousdk.db;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.RoomDatabase;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class TaskTrackDb_Impl extends TaskTrackDb {
  /**
   * Cached DAO; volatile so the unlocked read at the top of TaskTrackDao sees a fully built
   * instance published by another thread.
   */
  private volatile TaskTrackDao _taskTrackDao;

  @Override
  public TaskTrackDao TaskTrackDao() {
    // Double-checked locking: once the DAO is set, the fast path returns it without locking; the
    // second null test inside the lock keeps two racing threads from each building one, so every
    // caller gets the same instance.
    if (_taskTrackDao != null) {
      return _taskTrackDao;
    } else {
      synchronized(this) {
        if(_taskTrackDao == null) {
          _taskTrackDao = new TaskTrackDao_Impl(this);
        }
        return _taskTrackDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, since the deletes, checkpoint and VACUUM below
    // block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if a statement
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tasktrack`");
      _db.execSQL("DELETE FROM `taskTrackUnread`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete, so the transaction is closed before the checkpoint and
      // VACUUM are attempted.
      super.endTransaction();
      // Forces the write-ahead log into the main file; the cursor is closed at once because only
      // the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection, for example when clearAllTables runs inside another
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table here has an FTS shadow table and no views are declared, so
    // only the two named tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tasktrack","taskTrackUnread");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 8 is the schema version handed to the helper; when the version stored in the file differs,
    // the helper migrates and then checks the result with onValidateSchema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tasktrack` (`trackId` INTEGER NOT NULL, `trackName` TEXT NOT NULL, `createUser` INTEGER NOT NULL, `trackType` INTEGER NOT NULL, `timeRange` INTEGER NOT NULL, `pushType` INTEGER NOT NULL, `pushWeek` INTEGER NOT NULL, `pushMonth` INTEGER NOT NULL, `taskStatus` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `orderNum` INTEGER NOT NULL, `unread` INTEGER NOT NULL, PRIMARY KEY(`trackId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskTrackUnread` (`trackId` INTEGER NOT NULL, `unread` INTEGER NOT NULL, PRIMARY KEY(`trackId`))");
        // The master table keeps a single row, id 42, holding the identity hash; the helper
        // compares it with the same hash passed as its argument below, to catch a schema that
        // changed without a version change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d64f522c52e875616d58fb6e1d47f98')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: after both tables are dropped, every registered callback
        // is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `tasktrack`");
        _db.execSQL("DROP TABLE IF EXISTS `taskTrackUnread`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first, change tracking is then set up on it, and only then are
        // callbacks notified, so they see a fully initialised database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of tasktrack: all 13 columns are NOT NULL with no default, and trackId
        // alone has primary-key position 1, while 0 marks a column outside the key.
        final HashMap<String, TableInfo.Column> _columnsTaskTrack = new HashMap<String, TableInfo.Column>(13);
        _columnsTaskTrack.put("trackId", new TableInfo.Column("trackId", "INTEGER", true, 1, null, 1));
        _columnsTaskTrack.put("trackName", new TableInfo.Column("trackName", "TEXT", true, 0, null, 1));
        _columnsTaskTrack.put("createUser", new TableInfo.Column("createUser", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("trackType", new TableInfo.Column("trackType", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("timeRange", new TableInfo.Column("timeRange", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("pushType", new TableInfo.Column("pushType", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("pushWeek", new TableInfo.Column("pushWeek", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("pushMonth", new TableInfo.Column("pushMonth", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("taskStatus", new TableInfo.Column("taskStatus", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("orderNum", new TableInfo.Column("orderNum", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskTrack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskTrack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskTrack = new TableInfo("tasktrack", _columnsTaskTrack, _foreignKeysTaskTrack, _indicesTaskTrack);
        // Reads the real columns, keys and indices from the file; any difference, such as a
        // missing column or a changed type, fails validation with a message showing the expected
        // and found forms.
        final TableInfo _existingTaskTrack = TableInfo.read(_db, "tasktrack");
        if (! _infoTaskTrack.equals(_existingTaskTrack)) {
          return new RoomOpenHelper.ValidationResult(false, "tasktrack(com.sellelor.tudousdk.vo.TaskTrack).\n"
                  + " Expected:\n" + _infoTaskTrack + "\n"
                  + " Found:\n" + _existingTaskTrack);
        }
        final HashMap<String, TableInfo.Column> _columnsTaskTrackUnread = new HashMap<String, TableInfo.Column>(2);
        _columnsTaskTrackUnread.put("trackId", new TableInfo.Column("trackId", "INTEGER", true, 1, null, 1));
        _columnsTaskTrackUnread.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskTrackUnread = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskTrackUnread = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskTrackUnread = new TableInfo("taskTrackUnread", _columnsTaskTrackUnread, _foreignKeysTaskTrackUnread, _indicesTaskTrackUnread);
        final TableInfo _existingTaskTrackUnread = TableInfo.read(_db, "taskTrackUnread");
        // Only reached once tasktrack has matched, so a failure always names the first mismatching
        // table.
        if (! _infoTaskTrackUnread.equals(_existingTaskTrackUnread)) {
          return new RoomOpenHelper.ValidationResult(false, "taskTrackUnread(com.sellelor.tudousdk.vo.TaskTrackUnread).\n"
                  + " Expected:\n" + _infoTaskTrackUnread + "\n"
                  + " Found:\n" + _existingTaskTrackUnread);
        }
        // Both tables match, so opening proceeds with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "0d64f522c52e875616d58fb6e1d47f98", "1940a8ad1aaf203261ed3ffcede01bbe");
    // Wraps the delegate in a configuration that carries the database name from config, then lets
    // the configured factory build the actual helper; the delegate's methods run when that helper
    // opens the file.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
