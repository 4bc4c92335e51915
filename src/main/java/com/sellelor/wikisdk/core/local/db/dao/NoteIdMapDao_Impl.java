package com.sellelor.wikisdk.core.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sellelor.wikisdk.core.local.db.entity.NoteIdMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of NoteIdMapDao, written by hand in the form Room's annotation processor generates
 * (the processor does not run in this build; see the README).
 */
public final class NoteIdMapDao_Impl implements NoteIdMapDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NoteIdMap> __insertionAdapterOfNoteIdMap;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NoteIdMapDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteIdMap = new EntityInsertionAdapter<NoteIdMap>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `note_id_map` (`local_id`,`server_note_id`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final NoteIdMap entity) {
        statement.bindLong(1, entity.getLocal_note_id());
        statement.bindLong(2, entity.getServer_note_id());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM note_id_map WHERE local_id = ? OR server_note_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM note_id_map";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NoteIdMap noteIdMap) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteIdMap.insert(noteIdMap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public NoteIdMap queryByLocalId(final long localId) {
    final String _sql = "SELECT * FROM note_id_map WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfServerNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_note_id");
      final NoteIdMap _result;
      if(_cursor.moveToFirst()) {
        final long _tmpLocal_note_id;
        _tmpLocal_note_id = _cursor.getLong(_cursorIndexOfLocalId);
        final long _tmpServer_note_id;
        _tmpServer_note_id = _cursor.getLong(_cursorIndexOfServerNoteId);
        _result = new NoteIdMap(_tmpLocal_note_id, _tmpServer_note_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NoteIdMap queryByServerNoteId(final long serverNoteId) {
    final String _sql = "SELECT * FROM note_id_map WHERE server_note_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverNoteId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfServerNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_note_id");
      final NoteIdMap _result;
      if(_cursor.moveToFirst()) {
        final long _tmpLocal_note_id;
        _tmpLocal_note_id = _cursor.getLong(_cursorIndexOfLocalId);
        final long _tmpServer_note_id;
        _tmpServer_note_id = _cursor.getLong(_cursorIndexOfServerNoteId);
        _result = new NoteIdMap(_tmpLocal_note_id, _tmpServer_note_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NoteIdMap queryById(final long id) {
    final String _sql = "SELECT * FROM note_id_map WHERE local_id = ? OR server_note_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfServerNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_note_id");
      final NoteIdMap _result;
      if(_cursor.moveToFirst()) {
        final long _tmpLocal_note_id;
        _tmpLocal_note_id = _cursor.getLong(_cursorIndexOfLocalId);
        final long _tmpServer_note_id;
        _tmpServer_note_id = _cursor.getLong(_cursorIndexOfServerNoteId);
        _result = new NoteIdMap(_tmpLocal_note_id, _tmpServer_note_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
