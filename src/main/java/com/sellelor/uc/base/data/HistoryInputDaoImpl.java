/*
 * Reads and writes history_input rows as HistoryInput records. Inserts go through
 * HistoryInputInsertAdapter, and count and timestamp updates go through the shared
 * HistoryInputUpdateStatement. Lookups by key and value, or by a list of keys, run raw queries and
 * copy cursor columns into new HistoryInput objects. Writes run inside a transaction, and cursors
 * and statements are released in finally blocks, so pooled objects are returned even on failure.
 */
package com.sellelor.uc.base.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class HistoryInputDaoImpl implements HistoryInputDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<HistoryInput> insertionAdapter;

  private final SharedSQLiteStatement updateStatement;

  public HistoryInputDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new HistoryInputInsertAdapter(this, database);
    this.updateStatement = new HistoryInputUpdateStatement(this, database);
  }

  @Override
  public long insertHistoryInput(HistoryInput historyInput) {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id of the inserted row. With INSERT OR REPLACE, a conflicting row is
      // removed first and the id of the new row is returned.
      long _result = insertionAdapter.insertAndReturnId(historyInput);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateHistoryInput(int id, int count, long updateTimestamp) {
    database.assertNotSuspendingTransaction();
    // The statement is shared and reused. Bind order follows the SQL: 1 is count, 2 is
    // update_timestamp, and 3 is the id in the WHERE clause.
    SupportSQLiteStatement _stmt = updateStatement.acquire();
    _stmt.bindLong(1, count);
    _stmt.bindLong(2, updateTimestamp);
    _stmt.bindLong(3, id);
    database.beginTransaction();
    try {
      // Number of rows changed; 0 when no row has that id.
      int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Released only after the transaction ends, which hands the statement back for the next
      // update call.
      updateStatement.release(_stmt);
    }
  }

  @Override
  public HistoryInput findHistoryInput(String inputKey, String inputValue) {
    // Binding a null key or value makes its `= ?` test NULL in SQL, so that call finds nothing and
    // returns null.
    final String _sql = "SELECT * FROM history_input WHERE `key` = ? AND value = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (inputKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inputKey);
    }
    _argIndex = 2;
    if (inputValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inputValue);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      // The table column update_timestamp fills the Java field updatetimestamp.
      final int _cursorIndexOfUpdatetimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timestamp");
      final HistoryInput _result;
      // Only the first matching row is read. There is no ORDER BY, so when several rows match,
      // SQLite decides which one comes first.
      if(_cursor.moveToFirst()) {
        _result = new HistoryInput();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.key = _cursor.getString(_cursorIndexOfKey);
        _result.value = _cursor.getString(_cursorIndexOfValue);
        _result.count = _cursor.getInt(_cursorIndexOfCount);
        _result.updatetimestamp = _cursor.getLong(_cursorIndexOfUpdatetimestamp);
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
  public List<HistoryInput> findHistoryInputs(List<String> keys) {
    // Builds one placeholder per key: keys [a, b, c] give `IN (?,?,?)`, with a bound to 1, b to 2
    // and c to 3. An empty list gives `IN ()`, which SQLite treats as matching nothing, so an
    // empty list is returned.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM history_input WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : keys) {
      // A null key is bound as NULL, which never equals any `key`, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUpdatetimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timestamp");
      // The capacity is set to the row count so the list does not grow while filling. Rows keep
      // the cursor's order.
      List<HistoryInput> _result = new ArrayList<HistoryInput>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryInput _item_1;
        _item_1 = new HistoryInput();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.key = _cursor.getString(_cursorIndexOfKey);
        _item_1.value = _cursor.getString(_cursorIndexOfValue);
        _item_1.count = _cursor.getInt(_cursorIndexOfCount);
        _item_1.updatetimestamp = _cursor.getLong(_cursorIndexOfUpdatetimestamp);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
