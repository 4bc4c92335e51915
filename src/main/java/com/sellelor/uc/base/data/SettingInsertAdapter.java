/*
 * Supplies the insert SQL for settings rows and binds a SettingInfo's key, value and user id to
 * it.
 */
package com.sellelor.uc.base.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class SettingInsertAdapter extends EntityInsertionAdapter<SettingInfo> {
  SettingInsertAdapter(SettingsDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  final SettingsDaoImpl dao;

  @Override
  public String createQuery() {
    // OR REPLACE removes any row that clashes on the key primary key or on the key and user_id
    // unique index, then inserts the new row.
    return "INSERT OR REPLACE INTO `settings` (`key`,`value`,`user_id`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, SettingInfo entity) {
    // A null key or value binds as SQL NULL. The key column is NOT NULL with no default, so a null
    // key makes the insert fail.
    if (entity.key == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.key);
    }
    if (entity.value == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.value);
    }
    statement.bindLong(3, entity.userId);
  }
}
