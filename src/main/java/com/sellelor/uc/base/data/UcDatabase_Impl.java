package com.sellelor.uc.base.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room database over the `expression`, `app_info` and `history_input` tables. Each DAO is created
 * at most once, on first request, and then reused.
 */
public final class UcDatabase_Impl extends UcDatabase {
  private volatile ExpressionDao expressionDao;

  private volatile AppInfoDao appInfoDao;

  private volatile HistoryInputDao historyInputDao;

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `expression`");
      _db.execSQL("DELETE FROM `app_info`");
      _db.execSQL("DELETE FROM `history_input`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after endTransaction so that WAL contents are in the main file before
      // VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer one, compaction
      // is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for the tables named here. A new table must be added to this
    // list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "expression","app_info","history_input");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 3 and these two hashes are checked against the stored schema when the database
    // opens. They have to change together with any table change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new UcDatabaseCallback(this,3), "35f3509b35cbc4d10445597e82ea6f07", "4b5556a9c31334a6317d14d85e688485");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public HistoryInputDao getHistoryInputDao() {
    if (historyInputDao != null) {
      return historyInputDao;
    } else {
      // Double-checked locking. Because the field is volatile, other threads see a fully built
      // DAO.
      synchronized(this) {
        if(historyInputDao == null) {
          historyInputDao = new HistoryInputDaoImpl(this);
        }
        return historyInputDao;
      }
    }
  }

  @Override
  public AppInfoDao getAppInfoDao() {
    if (appInfoDao != null) {
      return appInfoDao;
    } else {
      synchronized(this) {
        if(appInfoDao == null) {
          appInfoDao = new AppInfoDaoImpl(this);
        }
        return appInfoDao;
      }
    }
  }

  @Override
  public ExpressionDao getRecordDao() {
    if (expressionDao != null) {
      return expressionDao;
    } else {
      synchronized(this) {
        if(expressionDao == null) {
          expressionDao = new ExpressionDao2(this);
        }
        return expressionDao;
      }
    }
  }
}
