/*
 * Holds the UPDATE that sets a history_input row's count and update_timestamp by id.
 * HistoryInputDaoImpl acquires, binds and releases it.
 */
package com.sellelor.uc.base.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class HistoryInputUpdateStatement extends SharedSQLiteStatement {
  HistoryInputUpdateStatement(HistoryInputDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  final HistoryInputDaoImpl dao;

  @Override
  public String createQuery() {
    // The parameters are count, update_timestamp, and then id.
    return "\n"
        + "        UPDATE history_input SET count = ?, update_timestamp = ?\n"
        + "        WHERE id = ?";
  }
}
