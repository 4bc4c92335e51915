/*
 * Stores and reads SettingInfo records in the settings table. Single and bulk writes go through
 * SettingInsertAdapter inside a transaction. Reads build raw queries, run them, and close the
 * cursor and release the statement in finally blocks. A single value is looked up by key and user
 * id together.
 */
package com.sellelor.uc.base.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class SettingsDaoImpl implements SettingInfoDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SettingInfo> insertionAdapter;

  public SettingsDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new SettingInsertAdapter(this, database);
  }

  @Override
  public long insertSetting(SettingInfo settingInfo) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id of the inserted row.
      long _result = insertionAdapter.insertAndReturnId(settingInfo);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void saveSettings(List<? extends SettingInfo> cfgList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any item rolls back the
      // items written before it.
      insertionAdapter.insert(cfgList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public String getSettingValue(String key, int userId) {
    // A null key binds as NULL, which `= ?` never matches, so the result is null.
    final String _sql = "SELECT value FROM settings WHERE `key` = ? AND user_id = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is value, the only selected column. The method returns null both when no row
        // matches and when the stored value is NULL.
        _result = _cursor.getString(0);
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
  public List<SettingInfo> getAllSettings() {
    // Returns the rows of every user, not only the current one, in whatever order SQLite returns
    // them.
    final String _sql = "SELECT * FROM settings";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      List<SettingInfo> _result = new ArrayList<SettingInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SettingInfo _item;
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        // Built through the three-argument constructor, so each field is set from the cursor.
        _item = new SettingInfo(_tmpKey,_tmpValue,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
