package com.sellelor.tudousdk.db;

import androidx.room.RoomDatabase;
import androidx.room.b.g_2;
import androidx.room.h;
import androidx.room.u;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class TaskTrackDb_Impl extends TaskTrackDb {
  /**
   * Volatile so the double-checked read outside the lock sees a fully constructed DAO.
   */
  private volatile TaskTrackDao _taskTrackDao;

  @Override
  public TaskTrackDao TaskTrackDao() {
    if (_taskTrackDao != null) {
      return _taskTrackDao;
    } else {
      // Rechecked under the lock so concurrent first calls still create only one DAO per database
      // instance.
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
    // Deleting and vacuuming block on disk, so calls from the main thread are rejected.
    super.assertNotMainThread();
    final a.h.a.b_2 _db = super.getOpenHelper().a();
    try {
      super.beginTransaction();
      _db.b("DELETE FROM `tasktrack`");
      _db.b("DELETE FROM `taskTrackUnread`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after endTransaction, so the write-ahead log is checkpointed even when a
      // delete throws; the returned cursor is closed at once so it is not leaked.
      _db.d("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rewrites the file to reclaim the pages freed by the deletes, and SQLite refuses it
      // inside an open transaction.
      if (!_db.p()) {
        _db.b("VACUUM");
      }
    }
  }

  @Override
  protected h createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Changes are tracked by table name, so these names must match the CREATE statements exactly,
    // including case.
    return new h(this, _shadowTablesMap, _viewTables, "tasktrack","taskTrackUnread");
  }

  @Override
  protected a.h.a.c_2 createOpenHelper(androidx.room.a_2 config) {
    // Any change to a CREATE statement or column list needs this schema version raised together
    // with both hashes.
    final u _openCallback = new u(config, new u.a_2(8) {
      @Override
      public void createAllTables(a.h.a.b_2 _db) {
        _db.b("CREATE TABLE IF NOT EXISTS `tasktrack` (`trackId` INTEGER NOT NULL, `trackName` TEXT NOT NULL, `createUser` INTEGER NOT NULL, `trackType` INTEGER NOT NULL, `timeRange` INTEGER NOT NULL, `pushType` INTEGER NOT NULL, `pushWeek` INTEGER NOT NULL, `pushMonth` INTEGER NOT NULL, `taskStatus` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `orderNum` INTEGER NOT NULL, `unread` INTEGER NOT NULL, PRIMARY KEY(`trackId`))");
        _db.b("CREATE TABLE IF NOT EXISTS `taskTrackUnread` (`trackId` INTEGER NOT NULL, `unread` INTEGER NOT NULL, PRIMARY KEY(`trackId`))");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed with the callback; on open, a stored hash
        // that differs is treated as a schema mismatch.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d64f522c52e875616d58fb6e1d47f98')");
      }

      @Override
      public void dropAllTables(a.h.a.b_2 _db) {
        _db.b("DROP TABLE IF EXISTS `tasktrack`");
        _db.b("DROP TABLE IF EXISTS `taskTrackUnread`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) mCallbacks.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void onCreate(a.h.a.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onOpen(a.h.a.b_2 _db) {
        // Set before the tracker and callbacks run so they see the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) mCallbacks.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(a.h.a.b_2 _db) {
        androidx.room.b.c_2.a(_db);
      }

      @Override
      protected u.b_2 onValidateSchema(a.h.a.b_2 _db) {
        // The capacity of 13 matches the column count; only trackId has primary-key position 1.
        final HashMap<String, g_2.a_2> _columnsTaskTrack = new HashMap<String, g_2.a_2>(13);
        _columnsTaskTrack.put("trackId", new g_2.a_2("trackId", "INTEGER", true, 1, null, 1));
        _columnsTaskTrack.put("trackName", new g_2.a_2("trackName", "TEXT", true, 0, null, 1));
        _columnsTaskTrack.put("createUser", new g_2.a_2("createUser", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("trackType", new g_2.a_2("trackType", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("timeRange", new g_2.a_2("timeRange", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("pushType", new g_2.a_2("pushType", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("pushWeek", new g_2.a_2("pushWeek", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("pushMonth", new g_2.a_2("pushMonth", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("taskStatus", new g_2.a_2("taskStatus", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("createTime", new g_2.a_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("updateTime", new g_2.a_2("updateTime", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("orderNum", new g_2.a_2("orderNum", "INTEGER", true, 0, null, 1));
        _columnsTaskTrack.put("unread", new g_2.a_2("unread", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysTaskTrack = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesTaskTrack = new HashSet<g_2.d_2>(0);
        final g_2 _infoTaskTrack = new g_2("tasktrack", _columnsTaskTrack, _foreignKeysTaskTrack, _indicesTaskTrack);
        final g_2 _existingTaskTrack = g_2.a(_db, "tasktrack");
        // Any difference in type, nullability or key position fails validation, and both
        // descriptions are returned for the error.
        if (! _infoTaskTrack.equals(_existingTaskTrack)) {
          return new u.b_2(false, "tasktrack(com.sellelor.tudousdk.vo.TaskTrack).\n"
                  + " Expected:\n" + _infoTaskTrack + "\n"
                  + " Found:\n" + _existingTaskTrack);
        }
        final HashMap<String, g_2.a_2> _columnsTaskTrackUnread = new HashMap<String, g_2.a_2>(2);
        _columnsTaskTrackUnread.put("trackId", new g_2.a_2("trackId", "INTEGER", true, 1, null, 1));
        _columnsTaskTrackUnread.put("unread", new g_2.a_2("unread", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysTaskTrackUnread = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesTaskTrackUnread = new HashSet<g_2.d_2>(0);
        final g_2 _infoTaskTrackUnread = new g_2("taskTrackUnread", _columnsTaskTrackUnread, _foreignKeysTaskTrackUnread, _indicesTaskTrackUnread);
        final g_2 _existingTaskTrackUnread = g_2.a(_db, "taskTrackUnread");
        if (! _infoTaskTrackUnread.equals(_existingTaskTrackUnread)) {
          return new u.b_2(false, "taskTrackUnread(com.sellelor.tudousdk.vo.TaskTrackUnread).\n"
                  + " Expected:\n" + _infoTaskTrackUnread + "\n"
                  + " Found:\n" + _existingTaskTrackUnread);
        }
        return new u.b_2(true, null);
      }

      @Override
      public void onPostMigrate(a.h.a.b_2 _db) {
      }
    }, "0d64f522c52e875616d58fb6e1d47f98", "1940a8ad1aaf203261ed3ffcede01bbe");
    final a.h.a.c_2.b_2.a_2 _sqliteConfigBuilder = a.h.a.c_2.b_2.a(config.b);
    _sqliteConfigBuilder.a(config.c);
    _sqliteConfigBuilder.a(_openCallback);
    final a.h.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final a.h.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }
}
