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

import com.sellelor.wikisdk.core.local.db.entity.Folder;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of FolderDao, written by hand in the form Room's annotation processor generates
 * (the processor does not run in this build; see the README).
 */
public final class FolderDao_Impl implements FolderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Folder> __insertionAdapterOfFolder;

  private final EntityDeletionOrUpdateAdapter<Folder> __deletionAdapterOfFolder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public FolderDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolder = new EntityInsertionAdapter<Folder>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `folder` (`folder_id`,`parent_id`,`third_type`,`third_id`,`folder_name`,`sort_num`,`is_deleted`,`last_modified_user_id`,`last_modified_at`,`sync_state`,`local_last_modified_at`,`action_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Folder entity) {
        statement.bindLong(1, entity.getFolder_id());
        statement.bindLong(2, entity.getParent_id());
        statement.bindLong(3, entity.getThird_type());
        statement.bindLong(4, entity.getThird_id());
        if (entity.getFolder_name() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFolder_name());
        }
        statement.bindLong(6, entity.getSort_num());
        statement.bindLong(7, entity.getDeleted());
        statement.bindLong(8, entity.getLast_modified_user_id());
        statement.bindLong(9, entity.getLast_modified_at());
        statement.bindLong(10, entity.getSync_state());
        statement.bindLong(11, entity.getLocal_last_modified_at());
        statement.bindLong(12, entity.getAction_type());
      }
    };
    this.__deletionAdapterOfFolder = new EntityDeletionOrUpdateAdapter<Folder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `folder` WHERE `folder_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Folder entity) {
        statement.bindLong(1, entity.getFolder_id());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from folder where folder_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Folder folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFolder.insert(folder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Folder folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFolder.handle(folder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public Folder queryById(final long folderId) {
    final String _sql = "select * from folder where folder_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfThirdType = CursorUtil.getColumnIndexOrThrow(_cursor, "third_type");
      final int _cursorIndexOfThirdId = CursorUtil.getColumnIndexOrThrow(_cursor, "third_id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_num");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfLastModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_user_id");
      final int _cursorIndexOfLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_at");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfLocalLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "local_last_modified_at");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
      final Folder _result;
      if(_cursor.moveToFirst()) {
        final long _tmpFolder_id;
        _tmpFolder_id = _cursor.getLong(_cursorIndexOfFolderId);
        final long _tmpParent_id;
        _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        final int _tmpThird_type;
        _tmpThird_type = _cursor.getInt(_cursorIndexOfThirdType);
        final long _tmpThird_id;
        _tmpThird_id = _cursor.getLong(_cursorIndexOfThirdId);
        final String _tmpFolder_name;
        _tmpFolder_name = _cursor.getString(_cursorIndexOfFolderName);
        final long _tmpSort_num;
        _tmpSort_num = _cursor.getLong(_cursorIndexOfSortNum);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        final long _tmpLast_modified_user_id;
        _tmpLast_modified_user_id = _cursor.getLong(_cursorIndexOfLastModifiedUserId);
        final long _tmpLast_modified_at;
        _tmpLast_modified_at = _cursor.getLong(_cursorIndexOfLastModifiedAt);
        final int _tmpSync_state;
        _tmpSync_state = _cursor.getInt(_cursorIndexOfSyncState);
        final long _tmpLocal_last_modified_at;
        _tmpLocal_last_modified_at = _cursor.getLong(_cursorIndexOfLocalLastModifiedAt);
        final int _tmpAction_type;
        _tmpAction_type = _cursor.getInt(_cursorIndexOfActionType);
        _result = new Folder();
        _result.setFolder_id(_tmpFolder_id);
        _result.setParent_id(_tmpParent_id);
        _result.setThird_type(_tmpThird_type);
        _result.setThird_id(_tmpThird_id);
        _result.setFolder_name(_tmpFolder_name);
        _result.setSort_num(_tmpSort_num);
        _result.setDeleted(_tmpDeleted);
        _result.setLast_modified_user_id(_tmpLast_modified_user_id);
        _result.setLast_modified_at(_tmpLast_modified_at);
        _result.setSync_state(_tmpSync_state);
        _result.setLocal_last_modified_at(_tmpLocal_last_modified_at);
        _result.setAction_type(_tmpAction_type);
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
  public List<Folder> queryAllNeedSyncFolders() {
    final String _sql = "select * from folder where sync_state != 1 and action_type != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfThirdType = CursorUtil.getColumnIndexOrThrow(_cursor, "third_type");
      final int _cursorIndexOfThirdId = CursorUtil.getColumnIndexOrThrow(_cursor, "third_id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_num");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfLastModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_user_id");
      final int _cursorIndexOfLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_at");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfLocalLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "local_last_modified_at");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Folder _item;
        final long _tmpFolder_id;
        _tmpFolder_id = _cursor.getLong(_cursorIndexOfFolderId);
        final long _tmpParent_id;
        _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        final int _tmpThird_type;
        _tmpThird_type = _cursor.getInt(_cursorIndexOfThirdType);
        final long _tmpThird_id;
        _tmpThird_id = _cursor.getLong(_cursorIndexOfThirdId);
        final String _tmpFolder_name;
        _tmpFolder_name = _cursor.getString(_cursorIndexOfFolderName);
        final long _tmpSort_num;
        _tmpSort_num = _cursor.getLong(_cursorIndexOfSortNum);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        final long _tmpLast_modified_user_id;
        _tmpLast_modified_user_id = _cursor.getLong(_cursorIndexOfLastModifiedUserId);
        final long _tmpLast_modified_at;
        _tmpLast_modified_at = _cursor.getLong(_cursorIndexOfLastModifiedAt);
        final int _tmpSync_state;
        _tmpSync_state = _cursor.getInt(_cursorIndexOfSyncState);
        final long _tmpLocal_last_modified_at;
        _tmpLocal_last_modified_at = _cursor.getLong(_cursorIndexOfLocalLastModifiedAt);
        final int _tmpAction_type;
        _tmpAction_type = _cursor.getInt(_cursorIndexOfActionType);
        _item = new Folder();
        _item.setFolder_id(_tmpFolder_id);
        _item.setParent_id(_tmpParent_id);
        _item.setThird_type(_tmpThird_type);
        _item.setThird_id(_tmpThird_id);
        _item.setFolder_name(_tmpFolder_name);
        _item.setSort_num(_tmpSort_num);
        _item.setDeleted(_tmpDeleted);
        _item.setLast_modified_user_id(_tmpLast_modified_user_id);
        _item.setLast_modified_at(_tmpLast_modified_at);
        _item.setSync_state(_tmpSync_state);
        _item.setLocal_last_modified_at(_tmpLocal_last_modified_at);
        _item.setAction_type(_tmpAction_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Folder> queryAll() {
    final String _sql = "select * from folder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfThirdType = CursorUtil.getColumnIndexOrThrow(_cursor, "third_type");
      final int _cursorIndexOfThirdId = CursorUtil.getColumnIndexOrThrow(_cursor, "third_id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_num");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfLastModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_user_id");
      final int _cursorIndexOfLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_at");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfLocalLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "local_last_modified_at");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Folder _item;
        final long _tmpFolder_id;
        _tmpFolder_id = _cursor.getLong(_cursorIndexOfFolderId);
        final long _tmpParent_id;
        _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        final int _tmpThird_type;
        _tmpThird_type = _cursor.getInt(_cursorIndexOfThirdType);
        final long _tmpThird_id;
        _tmpThird_id = _cursor.getLong(_cursorIndexOfThirdId);
        final String _tmpFolder_name;
        _tmpFolder_name = _cursor.getString(_cursorIndexOfFolderName);
        final long _tmpSort_num;
        _tmpSort_num = _cursor.getLong(_cursorIndexOfSortNum);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        final long _tmpLast_modified_user_id;
        _tmpLast_modified_user_id = _cursor.getLong(_cursorIndexOfLastModifiedUserId);
        final long _tmpLast_modified_at;
        _tmpLast_modified_at = _cursor.getLong(_cursorIndexOfLastModifiedAt);
        final int _tmpSync_state;
        _tmpSync_state = _cursor.getInt(_cursorIndexOfSyncState);
        final long _tmpLocal_last_modified_at;
        _tmpLocal_last_modified_at = _cursor.getLong(_cursorIndexOfLocalLastModifiedAt);
        final int _tmpAction_type;
        _tmpAction_type = _cursor.getInt(_cursorIndexOfActionType);
        _item = new Folder();
        _item.setFolder_id(_tmpFolder_id);
        _item.setParent_id(_tmpParent_id);
        _item.setThird_type(_tmpThird_type);
        _item.setThird_id(_tmpThird_id);
        _item.setFolder_name(_tmpFolder_name);
        _item.setSort_num(_tmpSort_num);
        _item.setDeleted(_tmpDeleted);
        _item.setLast_modified_user_id(_tmpLast_modified_user_id);
        _item.setLast_modified_at(_tmpLast_modified_at);
        _item.setSync_state(_tmpSync_state);
        _item.setLocal_last_modified_at(_tmpLocal_last_modified_at);
        _item.setAction_type(_tmpAction_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
