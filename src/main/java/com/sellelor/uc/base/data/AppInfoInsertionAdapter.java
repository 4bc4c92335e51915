/*
 * Writes AppInfo objects into app_info with INSERT OR REPLACE, so an object whose app_id already
 * exists overwrites that row; AppInfoDaoImpl uses it for both single and batch inserts.
 */
package com.sellelor.uc.base.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class AppInfoInsertionAdapter extends EntityInsertionAdapter<AppInfo> {
  final AppInfoDaoImpl appInfoDao;

  AppInfoInsertionAdapter(AppInfoDaoImpl appInfoDao, RoomDatabase database) {
    super(database);
    this.appInfoDao = appInfoDao;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `app_info` (`app_id`,`title`,`desc`,`logo_url`,`url`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, AppInfo value) {
    // Placeholder numbers follow the column order in createQuery: 1 app_id, 2 title from name, 3
    // desc, 4 logo_url, 5 url from androidUrl. A null string is bound with bindNull instead of
    // bindString, so the column stores NULL.
    statement.bindLong(1, value.appId);
    if (value.name == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.name);
    }
    if (value.desc == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.desc);
    }
    if (value.logoUrl == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.logoUrl);
    }
    if (value.androidUrl == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.androidUrl);
    }
  }
}
