/*
 * Supplies the insert SQL and binds a HistoryInput's fields to it for HistoryInputDaoImpl's
 * insert.
 */
package com.sellelor.uc.base.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts HistoryInput rows. Rows that conflict with an existing row replace it instead of raising an
 * error.
 */
class HistoryInputInsertAdapter extends EntityInsertionAdapter<HistoryInput> {
  HistoryInputInsertAdapter(HistoryInputDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  final HistoryInputDaoImpl dao;

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so a new record whose id was left at 0 is inserted
    // without an explicit id value.
    return "INSERT OR REPLACE INTO `history_input` (`id`,`key`,`value`,`count`,`update_timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, HistoryInput value) {
    // Parameter order matches the column list: id, key, value, count, update_timestamp. Null
    // strings bind as SQL NULL.
    statement.bindLong(1, value.id);
    if (value.key == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.key);
    }
    if (value.value == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.value);
    }
    statement.bindLong(4, value.count);
    statement.bindLong(5, value.updatetimestamp);
  }
}
