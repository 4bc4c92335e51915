/*
 * Stores and reads task rows in the SQLite `Task` table through Room, using the database handle
 * passed to the constructor. The constructor prepares one insertion adapter and five reusable
 * write statements. Each write method takes a statement, binds its arguments, runs it inside a
 * transaction and gives the statement back. Each query method binds a pooled query, maps every
 * cursor row into a new `Task` by column name, then closes the cursor and releases the query. The
 * executors list is the only field that is converted: it is turned into a string on write and
 * parsed back on read.
 */
package com.sellelor.wikisdk.core.local.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.sellelor.wikisdk.core.local.db.converter.TaskExecutorBeanListToStringConverter;
import com.sellelor.wikisdk.core.local.db.entity.Task;

import java.util.ArrayList;
import java.util.List;

public final class TaskDao_Impl implements TaskDao {

  /**
   * Database handle shared by every method here; all transactions begin and end on it, and all
   * cursors are opened through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole `Task` in one statement; with OR REPLACE, a new row that conflicts with an
   * existing row on a unique or primary key deletes the old row first instead of failing.
   */
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  /**
   * Each `SharedSQLiteStatement` field keeps one compiled statement that is reused across calls;
   * it must be acquired before use and released afterwards, or the next caller has to compile a
   * fresh copy.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Uses a single placeholder value against two columns, so one call can remove two different
   * rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByLocalOrRemoteTaskId;

  /**
   * The SET value is the first placeholder and the WHERE key is the second; `batchUpdateWikiId`
   * binds them in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfBatchUpdateWikiId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTaskId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByWikiId;

  public TaskDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions 1 to 11 used in `bind`; adding or reordering a
        // column means changing both in step.
        return "INSERT OR REPLACE INTO `Task` (`localId`,`id`,`wikiId`,`localWikiId`,`encodeId`,`executors`,`name`,`deadline`,`syncState`,`action`,`modifiedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Task entity) {
        statement.bindLong(1, entity.getLocalId());
        statement.bindLong(2, entity.getId());
        statement.bindLong(3, entity.getWikiId());
        statement.bindLong(4, entity.getLocalWikiId());
        if (entity.getEncodeId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEncodeId());
        }
        // The executors list is stored as a single text column; whatever string the converter
        // returns is written, and a null result becomes SQL NULL.
        final String _tmp = TaskExecutorBeanListToStringConverter.taskExecutorBeanListToString(entity.getExecutors());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        statement.bindLong(8, entity.getDeadline());
        statement.bindLong(9, entity.getSyncState());
        statement.bindLong(10, entity.getAction());
        statement.bindLong(11, entity.getModifiedTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Task";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLocalOrRemoteTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: with taskId 7, a row with id 7 and a different row with localId 7 are both
        // removed.
        final String _query = "DELETE FROM Task where id = ? or localId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfBatchUpdateWikiId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Task set wikiId = ? where localWikiId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Task where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByWikiId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Task where wikiId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that SQLite assigns to the inserted or replacing row; the insert runs in
   * its own transaction.
   */
  @Override
  public long insert(final Task task) {
    // Fails fast when called inside a coroutine-suspending Room transaction, where a blocking
    // transaction would not join correctly.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTask.insertAndReturnId(task);
      // Marks the work for commit before returning; if an exception skips this line,
      // `endTransaction` rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction so the database is not left holding it open, whether the
      // insert succeeded or threw.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and handed back only after it
    // ends, so it is never released while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in `finally` keeps the cached statement available to later calls even when the
      // delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteByLocalOrRemoteTaskId(final long taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocalOrRemoteTaskId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, taskId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, taskId);
    __db.beginTransaction();
    try {
      // `executeUpdateDelete` reports how many rows the statement changed, and that count becomes
      // the return value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByLocalOrRemoteTaskId.release(_stmt);
    }
  }

  @Override
  public int deleteByTaskId(final long taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTaskId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, taskId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTaskId.release(_stmt);
    }
  }

  @Override
  public int batchUpdateWikiId(final long localWikiId, final long wikiId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfBatchUpdateWikiId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, wikiId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localWikiId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfBatchUpdateWikiId.release(_stmt);
    }
  }

  @Override
  public int deleteByWikiId(final long wikiId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByWikiId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, wikiId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByWikiId.release(_stmt);
    }
  }

  @Override
  public List<Task> queryTasksByWikiId(final long wikiId) {
    final String _sql = "SELECT * FROM Task where wikiId = ? order by modifiedTime desc";
    // Borrows a pooled query object sized for one bind argument; it goes back to the pool in the
    // `finally` block.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, wikiId);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal, so the returned
    // cursor reads straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row; a
      // missing column throws rather than reading the wrong field.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWikiId = CursorUtil.getColumnIndexOrThrow(_cursor, "wikiId");
      final int _cursorIndexOfLocalWikiId = CursorUtil.getColumnIndexOrThrow(_cursor, "localWikiId");
      final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
      final int _cursorIndexOfExecutors = CursorUtil.getColumnIndexOrThrow(_cursor, "executors");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      // The list is pre-sized from the cursor's row count so adding rows does not grow it.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpWikiId;
        _tmpWikiId = _cursor.getLong(_cursorIndexOfWikiId);
        final long _tmpLocalWikiId;
        _tmpLocalWikiId = _cursor.getLong(_cursorIndexOfLocalWikiId);
        final String _tmpEncodeId;
        _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExecutors);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpDeadline;
        _tmpDeadline = _cursor.getLong(_cursorIndexOfDeadline);
        final int _tmpSyncState;
        _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _item = new Task();
        _item.setLocalId(_tmpLocalId);
        _item.setId(_tmpId);
        _item.setWikiId(_tmpWikiId);
        _item.setLocalWikiId(_tmpLocalWikiId);
        _item.setEncodeId(_tmpEncodeId);
        // Parses the stored executors text back into a list through the same converter class that
        // wrote it.
        _item.setExecutors(TaskExecutorBeanListToStringConverter.stringToLongList(_tmp));
        _item.setName(_tmpName);
        _item.setDeadline(_tmpDeadline);
        _item.setSyncState(_tmpSyncState);
        _item.setAction(_tmpAction);
        _item.setModifiedTime(_tmpModifiedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in `finally` frees both even when
      // mapping a row throws.
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public Task queryByLocalOrRemoteTaskId(final long taskId) {
    final String _sql = "SELECT * FROM Task where id = ? or localId = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, taskId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, taskId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWikiId = CursorUtil.getColumnIndexOrThrow(_cursor, "wikiId");
      final int _cursorIndexOfLocalWikiId = CursorUtil.getColumnIndexOrThrow(_cursor, "localWikiId");
      final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
      final int _cursorIndexOfExecutors = CursorUtil.getColumnIndexOrThrow(_cursor, "executors");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final Task _result;
      // `moveToFirst` is false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpWikiId;
        _tmpWikiId = _cursor.getLong(_cursorIndexOfWikiId);
        final long _tmpLocalWikiId;
        _tmpLocalWikiId = _cursor.getLong(_cursorIndexOfLocalWikiId);
        final String _tmpEncodeId;
        _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExecutors);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpDeadline;
        _tmpDeadline = _cursor.getLong(_cursorIndexOfDeadline);
        final int _tmpSyncState;
        _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _result = new Task();
        _result.setLocalId(_tmpLocalId);
        _result.setId(_tmpId);
        _result.setWikiId(_tmpWikiId);
        _result.setLocalWikiId(_tmpLocalWikiId);
        _result.setEncodeId(_tmpEncodeId);
        _result.setExecutors(TaskExecutorBeanListToStringConverter.stringToLongList(_tmp));
        _result.setName(_tmpName);
        _result.setDeadline(_tmpDeadline);
        _result.setSyncState(_tmpSyncState);
        _result.setAction(_tmpAction);
        _result.setModifiedTime(_tmpModifiedTime);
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
  public List<Task> queryByLocalOrRemoteWikiId(final long localWikiId, final long wikiId) {
    final String _sql = "SELECT * FROM Task where localWikiId = ? or wikiId = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localWikiId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, wikiId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWikiId = CursorUtil.getColumnIndexOrThrow(_cursor, "wikiId");
      final int _cursorIndexOfLocalWikiId = CursorUtil.getColumnIndexOrThrow(_cursor, "localWikiId");
      final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
      final int _cursorIndexOfExecutors = CursorUtil.getColumnIndexOrThrow(_cursor, "executors");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpWikiId;
        _tmpWikiId = _cursor.getLong(_cursorIndexOfWikiId);
        final long _tmpLocalWikiId;
        _tmpLocalWikiId = _cursor.getLong(_cursorIndexOfLocalWikiId);
        final String _tmpEncodeId;
        _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExecutors);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpDeadline;
        _tmpDeadline = _cursor.getLong(_cursorIndexOfDeadline);
        final int _tmpSyncState;
        _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _item = new Task();
        _item.setLocalId(_tmpLocalId);
        _item.setId(_tmpId);
        _item.setWikiId(_tmpWikiId);
        _item.setLocalWikiId(_tmpLocalWikiId);
        _item.setEncodeId(_tmpEncodeId);
        _item.setExecutors(TaskExecutorBeanListToStringConverter.stringToLongList(_tmp));
        _item.setName(_tmpName);
        _item.setDeadline(_tmpDeadline);
        _item.setSyncState(_tmpSyncState);
        _item.setAction(_tmpAction);
        _item.setModifiedTime(_tmpModifiedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public Task queryByTaskId(final long taskId) {
    final String _sql = "SELECT * FROM Task where id = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, taskId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWikiId = CursorUtil.getColumnIndexOrThrow(_cursor, "wikiId");
      final int _cursorIndexOfLocalWikiId = CursorUtil.getColumnIndexOrThrow(_cursor, "localWikiId");
      final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
      final int _cursorIndexOfExecutors = CursorUtil.getColumnIndexOrThrow(_cursor, "executors");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final Task _result;
      // Only the first row is mapped; any further matching rows are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpWikiId;
        _tmpWikiId = _cursor.getLong(_cursorIndexOfWikiId);
        final long _tmpLocalWikiId;
        _tmpLocalWikiId = _cursor.getLong(_cursorIndexOfLocalWikiId);
        final String _tmpEncodeId;
        _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExecutors);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpDeadline;
        _tmpDeadline = _cursor.getLong(_cursorIndexOfDeadline);
        final int _tmpSyncState;
        _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _result = new Task();
        _result.setLocalId(_tmpLocalId);
        _result.setId(_tmpId);
        _result.setWikiId(_tmpWikiId);
        _result.setLocalWikiId(_tmpLocalWikiId);
        _result.setEncodeId(_tmpEncodeId);
        _result.setExecutors(TaskExecutorBeanListToStringConverter.stringToLongList(_tmp));
        _result.setName(_tmpName);
        _result.setDeadline(_tmpDeadline);
        _result.setSyncState(_tmpSyncState);
        _result.setAction(_tmpAction);
        _result.setModifiedTime(_tmpModifiedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
