/*
 * Reads and writes country_code rows as CountryCode objects through the Room database passed to
 * the constructor. Inserts go through one insertion adapter, with one transaction per batch. The
 * three reads follow one pattern and differ only in filter and sort order: build a query, run it,
 * map each row onto a new CountryCode by column name, and close the cursor and release the query
 * in a finally block.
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

public final class CountryCodeDaoImpl implements CountryCodeDao {
  private final RoomDatabase database;

  /**
   * Created once in the constructor and reused by every insertCountryCodes call.
   */
  private final EntityInsertionAdapter<CountryCode> insertionAdapter;

  public CountryCodeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new CountryCodeInsertionAdapter(this, database);
  }

  @Override
  public void insertCountryCodes(List<? extends CountryCode> countryCodes) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is inserted in one transaction. If any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row of the batch. A row whose _id already
      // exists is replaced.
      insertionAdapter.insert(countryCodes);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<CountryCode> getPopularCountryCodes() {
    // No filter is applied, so every row comes back, sorted by the pinyin column rather than by
    // English name as in getAllCountryCodes.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM country_code ORDER BY pinyin", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _sql, false, null);
    try {
      // The _id column fills the index field, and getColumnIndexOrThrow throws if a column is
      // absent from the result.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCountryENName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_en_name");
      final int _cursorIndexOfCountryCHName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_ch_name");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final List<CountryCode> _result = new ArrayList<CountryCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountryCode _item;
        _item = new CountryCode();
        _item.index = _cursor.getInt(_cursorIndexOfIndex);
        _item.countryENName = _cursor.getString(_cursorIndexOfCountryENName);
        _item.countryCHName = _cursor.getString(_cursorIndexOfCountryCHName);
        _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public List<CountryCode> searchCountryCodes(String query) {
    // One string is matched against the English name, the Chinese name and the code, and results
    // are sorted by English name. No wildcards are added, so the caller must supply them: "chin"
    // does not match a row named China, but "chin%" does. SQLite's LIKE ignores ASCII case, so
    // "CHIN%" matches as well.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("\n"
            + "        SELECT * FROM country_code\n"
            + "        WHERE country_en_name LIKE ?\n"
            + "        OR country_ch_name LIKE ?\n"
            + "        OR country_code LIKE ?\n"
            + "        ORDER BY country_en_name", 3);
    int _argIndex = 1;
    // A null query binds NULL to all three placeholders. Each LIKE then yields NULL, so no row
    // matches and an empty list comes back.
    if (query == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, query);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _sql, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCountryENName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_en_name");
      final int _cursorIndexOfCountryCHName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_ch_name");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      // The list is sized to the row count up front, and zero matches give an empty list rather
      // than null.
      final List<CountryCode> _result = new ArrayList<CountryCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountryCode _item;
        _item = new CountryCode();
        _item.index = _cursor.getInt(_cursorIndexOfIndex);
        _item.countryENName = _cursor.getString(_cursorIndexOfCountryENName);
        _item.countryCHName = _cursor.getString(_cursorIndexOfCountryCHName);
        _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs even when mapping throws, so the cursor is closed and the pooled query is
      // returned for reuse before the call ends.
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public List<CountryCode> getAllCountryCodes() {
    // Same mapping as the other reads, with every row sorted by country_en_name.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM country_code ORDER BY country_en_name", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _sql, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCountryENName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_en_name");
      final int _cursorIndexOfCountryCHName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_ch_name");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final List<CountryCode> _result = new ArrayList<CountryCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountryCode _item;
        _item = new CountryCode();
        _item.index = _cursor.getInt(_cursorIndexOfIndex);
        _item.countryENName = _cursor.getString(_cursorIndexOfCountryENName);
        _item.countryCHName = _cursor.getString(_cursorIndexOfCountryCHName);
        _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }
}
