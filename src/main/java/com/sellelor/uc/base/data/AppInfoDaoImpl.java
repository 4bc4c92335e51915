/*
 * Reads and writes app_info rows as AppInfo objects through the Room database passed to the
 * constructor. Writes go through two adapters built once in the constructor, the insertion adapter
 * for inserts and the deletion adapter behind updateAppInfo, and each write call runs in its own
 * transaction. Reads build a query, map each cursor row onto a new AppInfo by column name, and
 * then close the cursor and release the query.
 */
package com.sellelor.uc.base.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class AppInfoDaoImpl implements AppInfoDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<AppInfo> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<AppInfo> deletionAdapter;

  public AppInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new AppInfoInsertionAdapter(this, database);
    this.deletionAdapter = new AppInfoDeletionAdapter(this, database);
  }

  @Override
  public void saveAppInfos(List<? extends AppInfo> appinfos) {
    // Room's check throws here if the call comes from inside a suspending transaction, before any
    // transaction is opened.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(appinfos);
      // The whole list shares one transaction, and this line is reached only if every insert
      // succeeded. A throw part way skips it, so endTransaction rolls back the entire batch.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Deletes the row with the same app_id and returns the number of rows removed.
  @Override
  public int updateAppInfo(AppInfo appInfo) {
    database.assertNotSuspendingTransaction();
    int _total = 0;
    database.beginTransaction();
    try {
      // handle binds only appInfo.appId, so the other fields are ignored. Because app_id is the
      // primary key, the count is 0 when no row matches and 1 otherwise.
      _total += deletionAdapter.handle(appInfo);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertAppInfo(AppInfo appInfo) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Because of INSERT OR REPLACE, a row with the same app_id is overwritten. The returned
      // value is SQLite's row id, which equals app_id because app_id is the table's integer
      // primary key.
      final long _result = insertionAdapter.insertAndReturnId(appInfo);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<AppInfo> getAllAppInfos() {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM app_info", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _sql, false, null);
    try {
      // Column indexes are looked up once before the loop and throw if a column is missing. The
      // title column fills name and url fills androidUrl.
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfAndroidUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // An empty table gives an empty list, not null.
      final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppInfo _item;
        _item = new AppInfo();
        _item.appId = _cursor.getInt(_cursorIndexOfAppId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        _item.androidUrl = _cursor.getString(_cursorIndexOfAndroidUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public AppInfo getAppInfo(int appId) {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM app_info where app_id = ?", 1);
    int _argIndex = 1;
    // appId is bound as a long to the only placeholder, and placeholder numbering starts at 1.
    _sql.bindLong(_argIndex, appId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _sql, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfAndroidUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final AppInfo _result;
      // Only the first row is read, since the primary key allows at most one match; no match
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new AppInfo();
        _result.appId = _cursor.getInt(_cursorIndexOfAppId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.desc = _cursor.getString(_cursorIndexOfDesc);
        _result.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        _result.androidUrl = _cursor.getString(_cursorIndexOfAndroidUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }
}
