/*
 * Keeps one `TaskSyncTime` row per wikiId, holding a `canSyncTaskTime` value, in the SQLite
 * `TaskSyncTime` table through Room. Rows are written with insert-or-replace and deleted by their
 * wikiId. `resetCanSyncTime` sets the value to 0 on every row at once. Reads return a single row
 * by wikiId or all rows. Every write runs in its own transaction on the shared database handle.
 */
package com.sellelor.wikisdk.core.local.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.sellelor.wikisdk.core.local.db.entity.TaskSyncTime;

import java.util.ArrayList;
import java.util.List;

public final class TaskSyncTimeDao_Impl implements TaskSyncTimeDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskSyncTime> __insertionAdapterOfTaskSyncTime;

  /**
   * Builds its DELETE from the entity's wikiId alone; the entity's other field plays no part in
   * which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<TaskSyncTime> __deletionAdapterOfTaskSyncTime;

  private final SharedSQLiteStatement __preparedStmtOfResetCanSyncTime;

  public TaskSyncTimeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskSyncTime = new EntityInsertionAdapter<TaskSyncTime>(__db) {
      @Override
      public String createQuery() {
        // Inserting a wikiId that conflicts with an existing row on a key replaces that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `TaskSyncTime` (`wikiId`,`canSyncTaskTime`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TaskSyncTime entity) {
        statement.bindLong(1, entity.getWikiId());
        statement.bindLong(2, entity.getCanSyncTaskTime());
      }
    };
    this.__deletionAdapterOfTaskSyncTime = new EntityDeletionOrUpdateAdapter<TaskSyncTime>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TaskSyncTime` WHERE `wikiId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TaskSyncTime entity) {
        statement.bindLong(1, entity.getWikiId());
      }
    };
    this.__preparedStmtOfResetCanSyncTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it applies to every row in the table.
        final String _query = "UPDATE TaskSyncTime set canSyncTaskTime = 0";
        return _query;
      }
    };
  }

  @Override
  public void delete(final TaskSyncTime task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaskSyncTime.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final TaskSyncTime taskSyncTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskSyncTime.insert(taskSyncTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int resetCanSyncTime() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetCanSyncTime.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetCanSyncTime.release(_stmt);
    }
  }

  @Override
  public TaskSyncTime queryById(final long wikiId) {
    final String _sql = "SELECT * FROM TaskSyncTime where wikiId = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, wikiId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfWikiId = CursorUtil.getColumnIndexOrThrow(_cursor, "wikiId");
      final int _cursorIndexOfCanSyncTaskTime = CursorUtil.getColumnIndexOrThrow(_cursor, "canSyncTaskTime");
      final TaskSyncTime _result;
      if (_cursor.moveToFirst()) {
        final long _tmpWikiId;
        _tmpWikiId = _cursor.getLong(_cursorIndexOfWikiId);
        final long _tmpCanSyncTaskTime;
        _tmpCanSyncTaskTime = _cursor.getLong(_cursorIndexOfCanSyncTaskTime);
        _result = new TaskSyncTime(_tmpWikiId,_tmpCanSyncTaskTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public List<TaskSyncTime> queryAll() {
    final String _sql = "SELECT * FROM TaskSyncTime";
    // Zero bind arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfWikiId = CursorUtil.getColumnIndexOrThrow(_cursor, "wikiId");
      final int _cursorIndexOfCanSyncTaskTime = CursorUtil.getColumnIndexOrThrow(_cursor, "canSyncTaskTime");
      final List<TaskSyncTime> _result = new ArrayList<TaskSyncTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskSyncTime _item;
        final long _tmpWikiId;
        _tmpWikiId = _cursor.getLong(_cursorIndexOfWikiId);
        final long _tmpCanSyncTaskTime;
        _tmpCanSyncTaskTime = _cursor.getLong(_cursorIndexOfCanSyncTaskTime);
        _item = new TaskSyncTime(_tmpWikiId,_tmpCanSyncTaskTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
