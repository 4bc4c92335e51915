package com.sellelor.tudousdk.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sellelor.tudousdk.vo.TaskTrack;
import com.sellelor.tudousdk.vo.TaskTrackUnread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the tasktrack and taskTrackUnread tables of TaskTrackDb, in the form Room's processor writes it. The
 * queries name the tables and key columns TaskTrackDb_Impl creates (tasktrack.trackId, taskTrackUnread.trackId).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskTrackDao_Impl extends TaskTrackDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskTrack> __insertionAdapterOfTaskTrack;

  private final EntityInsertionAdapter<TaskTrackUnread> __insertionAdapterOfTaskTrackUnread;

  private final EntityDeletionOrUpdateAdapter<TaskTrack> __deletionAdapterOfTaskTrack;

  private final EntityDeletionOrUpdateAdapter<TaskTrackUnread> __deletionAdapterOfTaskTrackUnread;

  private final EntityDeletionOrUpdateAdapter<TaskTrack> __updateAdapterOfTaskTrack;

  private final EntityDeletionOrUpdateAdapter<TaskTrackUnread> __updateAdapterOfTaskTrackUnread;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTaskTrackUnread;

  public TaskTrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskTrack = new EntityInsertionAdapter<TaskTrack>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tasktrack` (`trackId`,`trackName`,`createUser`,`trackType`,`timeRange`,`pushType`,`pushWeek`,`pushMonth`,`taskStatus`,`createTime`,`updateTime`,`orderNum`,`unread`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskTrack value) {
        bindTaskTrack(stmt, value);
      }
    };
    this.__insertionAdapterOfTaskTrackUnread = new EntityInsertionAdapter<TaskTrackUnread>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `taskTrackUnread` (`trackId`,`unread`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskTrackUnread value) {
        stmt.bindLong(1, value.getTrackId());
        stmt.bindLong(2, value.getUnread());
      }
    };
    this.__deletionAdapterOfTaskTrack = new EntityDeletionOrUpdateAdapter<TaskTrack>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tasktrack` WHERE `trackId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskTrack value) {
        stmt.bindLong(1, value.getTrackId());
      }
    };
    this.__deletionAdapterOfTaskTrackUnread = new EntityDeletionOrUpdateAdapter<TaskTrackUnread>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `taskTrackUnread` WHERE `trackId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskTrackUnread value) {
        stmt.bindLong(1, value.getTrackId());
      }
    };
    this.__updateAdapterOfTaskTrack = new EntityDeletionOrUpdateAdapter<TaskTrack>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `tasktrack` SET `trackId` = ?,`trackName` = ?,`createUser` = ?,`trackType` = ?,`timeRange` = ?,`pushType` = ?,`pushWeek` = ?,`pushMonth` = ?,`taskStatus` = ?,`createTime` = ?,`updateTime` = ?,`orderNum` = ?,`unread` = ? WHERE `trackId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskTrack value) {
        bindTaskTrack(stmt, value);
        stmt.bindLong(14, value.getTrackId());
      }
    };
    this.__updateAdapterOfTaskTrackUnread = new EntityDeletionOrUpdateAdapter<TaskTrackUnread>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `taskTrackUnread` SET `trackId` = ?,`unread` = ? WHERE `trackId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskTrackUnread value) {
        stmt.bindLong(1, value.getTrackId());
        stmt.bindLong(2, value.getUnread());
        stmt.bindLong(3, value.getTrackId());
      }
    };
    this.__preparedStmtOfDeleteAllTaskTrackUnread = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM taskTrackUnread";
      }
    };
  }

  private static void bindTaskTrack(SupportSQLiteStatement stmt, TaskTrack value) {
    stmt.bindLong(1, value.getTrackId());
    if (value.getTrackName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTrackName());
    }
    stmt.bindLong(3, value.getCreateUser());
    stmt.bindLong(4, value.getTrackType());
    stmt.bindLong(5, value.getTimeRange());
    stmt.bindLong(6, value.getPushType());
    stmt.bindLong(7, value.getPushWeek());
    stmt.bindLong(8, value.getPushMonth());
    stmt.bindLong(9, value.getTaskStatus());
    stmt.bindLong(10, value.getCreateTime());
    stmt.bindLong(11, value.getUpdateTime());
    stmt.bindLong(12, value.getOrderNum());
    stmt.bindLong(13, value.getUnread());
  }

  @Override
  public void insertTaskTrack(final TaskTrack taskTrack) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskTrack.insert(taskTrack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTaskTracks(final List<TaskTrack> taskTracks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskTrack.insert(taskTracks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTaskTrackUnreads(final List<TaskTrackUnread> taskTrack) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskTrackUnread.insert(taskTrack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTaskTrackUnread(final TaskTrackUnread taskTrack) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskTrackUnread.insert(taskTrack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTaskTrack(final TaskTrack taskTrack) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaskTrack.handle(taskTrack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTaskTrackUnread(final TaskTrackUnread taskTrackUnread) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaskTrackUnread.handle(taskTrackUnread);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTaskTracks(final List<TaskTrack> taskTracks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaskTrack.handleMultiple(taskTracks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTaskTrack(final TaskTrack taskTrack) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaskTrack.handle(taskTrack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTaskTrackUnread(final TaskTrackUnread taskTrack) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaskTrackUnread.handle(taskTrack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTaskTracks(final List<TaskTrack> taskTracks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaskTrack.handleMultiple(taskTracks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTaskTrackUnread() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTaskTrackUnread.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTaskTrackUnread.release(_stmt);
    }
  }

  @Override
  public LiveData<TaskTrack> loadTaskTrack(final long taskId) {
    final String _sql = "SELECT * FROM tasktrack WHERE trackId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, taskId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tasktrack"}, false, new Callable<TaskTrack>() {
      @Override
      public TaskTrack call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? readTaskTrack(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public TaskTrack loadTaskTrackSync(final long taskId) {
    final String _sql = "SELECT * FROM tasktrack WHERE trackId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, taskId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? readTaskTrack(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TaskTrack>> loadTaskTracks() {
    final String _sql = "SELECT * FROM tasktrack";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tasktrack"}, false, new Callable<List<TaskTrack>>() {
      @Override
      public List<TaskTrack> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TaskTrack> _result = new ArrayList<TaskTrack>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readTaskTrack(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<TaskTrack> loadTaskTracksSync() {
    final String _sql = "SELECT * FROM tasktrack";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TaskTrack> _result = new ArrayList<TaskTrack>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readTaskTrack(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TaskTrackUnread loadTaskTrackUnreadSync(final long taskId) {
    final String _sql = "SELECT * FROM taskTrackUnread WHERE trackId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, taskId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? readTaskTrackUnread(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TaskTrackUnread> loadTaskTrackUnreadsSync() {
    final String _sql = "SELECT * FROM taskTrackUnread";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TaskTrackUnread> _result = new ArrayList<TaskTrackUnread>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readTaskTrackUnread(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static TaskTrack readTaskTrack(Cursor _cursor) {
    return new TaskTrack(
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "trackId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "trackName")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createUser")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "trackType")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "timeRange")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "pushType")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "pushWeek")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "pushMonth")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createTime")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unread")));
  }

  private static TaskTrackUnread readTaskTrackUnread(Cursor _cursor) {
    return new TaskTrackUnread(
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "trackId")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unread")));
  }
}
