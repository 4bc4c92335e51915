/*
 * Deletes one app_info row per AppInfo by its app_id, binding only that field to the single
 * placeholder; AppInfoDaoImpl calls handle on it inside updateAppInfo.
 */
package com.sellelor.uc.base.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class AppInfoDeletionAdapter extends EntityDeletionOrUpdateAdapter<AppInfo> {
  final AppInfoDaoImpl appInfoDao;

  AppInfoDeletionAdapter(AppInfoDaoImpl appInfoDao, RoomDatabase database) {
    super(database);
    this.appInfoDao = appInfoDao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `app_info` WHERE `app_id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, AppInfo value) {
    statement.bindLong(1, value.appId);
  }
}
