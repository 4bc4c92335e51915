package com.sellelor.uc.base.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room database implementation over four tables. Each DAO is created lazily, at most once per
 * instance.
 */
public final class DeviceDatabase_Impl extends DeviceDatabase {
  /**
   * Volatile so the unlocked null check in the getter sees a fully built DAO published by another
   * thread.
   */
  private volatile SettingInfoDao settingsDao;

  private volatile CountryCodeDao countryCodeDao;

  private volatile FileSummaryDao fileSummaryDao;

  private volatile HistoryAccountDao historyAccountDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 6. RoomOpenHelper compares the two identity hash strings with the ones stored
    // in the file to detect a schema mismatch on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new DeviceDatabaseCallback(this, 6), "bd57a3e4cf496b4da5bc80778b2d86ad", "ae9368c13b0975de510862af947bf7b7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These four table names are the ones whose writes notify observers. No shadow tables or views
    // are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "country_code","file_summary_info","settings","history_account");
  }

  @Override
  public void clearAllTables() {
    // The deletes run synchronously, so calling this on the main thread is rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `country_code`");
      _db.execSQL("DELETE FROM `file_summary_info`");
      _db.execSQL("DELETE FROM `settings`");
      _db.execSQL("DELETE FROM `history_account`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the checkpoint covers the committed deletes.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SettingInfoDao getSettingDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      // Double-checked locking: the second null check stops two threads that both passed the first
      // check from building two DAOs.
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new SettingsDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  @Override
  public CountryCodeDao getSessionDao() {
    if (countryCodeDao != null) {
      return countryCodeDao;
    } else {
      synchronized(this) {
        if(countryCodeDao == null) {
          countryCodeDao = new CountryCodeDaoImpl(this);
        }
        return countryCodeDao;
      }
    }
  }

  @Override
  public FileSummaryDao getDeviceInfoDao() {
    if (fileSummaryDao != null) {
      return fileSummaryDao;
    } else {
      synchronized(this) {
        if(fileSummaryDao == null) {
          fileSummaryDao = new FileSummaryDao2(this);
        }
        return fileSummaryDao;
      }
    }
  }

  @Override
  public HistoryAccountDao getAccountDao() {
    if (historyAccountDao != null) {
      return historyAccountDao;
    } else {
      synchronized(this) {
        if(historyAccountDao == null) {
          historyAccountDao = new HistoryAccountDaoImpl(this);
        }
        return historyAccountDao;
      }
    }
  }
}
