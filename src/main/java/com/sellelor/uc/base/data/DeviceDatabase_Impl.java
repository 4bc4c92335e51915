/*
 * Builds and opens the SQLite file behind DeviceDatabase at schema version 6 and hands out the
 * data-access objects for its four tables: country_code, file_summary_info, settings and
 * history_account. createOpenHelper wires a RoomOpenHelper to the nested delegate. Room calls that
 * delegate to create tables in a new file, drop them on destructive migration, check the stored
 * schema against the expected one, and register the live handle when the file opens.
 * clearAllTables empties all four tables in one transaction and then compacts the file. Each DAO
 * getter builds its object once per database instance and returns that same object afterwards.
 */
package com.sellelor.uc.base.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import java.util.Arrays;
import java.util.HashSet;

public final class DeviceDatabase_Impl extends DeviceDatabase {
  /**
   * Each DAO field starts null and is set once inside synchronized(this). Because it is volatile,
   * threads that read the field on the getters' unlocked fast path see a fully built DAO.
   */
  private volatile SettingInfoDao settingsDao;

  private volatile CountryCodeDao countryCodeDao;

  private volatile FileSummaryDao fileSummaryDao;

  private volatile HistoryAccountDao historyAccountDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 6. The first hash string is the same value
    // createAllTables writes into room_master_table, and RoomOpenHelper compares the stored value
    // with it on open to tell whether the file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new DeviceDatabaseCallback(this, 6), "bd57a3e4cf496b4da5bc80778b2d86ad", "ae9368c13b0975de510862af947bf7b7");
    // The helper is named after the configured database file and sends open, create and upgrade
    // events to _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the SQLite implementation. Nothing is opened here;
    // the file is opened on first database access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // This schema has no FTS shadow tables and no views, so both maps stay empty. The tracker
    // watches only the four named tables and tells observers when writes touch them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "country_code","file_summary_info","settings","history_account");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when this is called on the main thread, unless main-thread queries were
    // allowed when the database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so if any of them fails, endTransaction rolls them
      // all back and no table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `country_code`");
      _db.execSQL("DELETE FROM `file_summary_info`");
      _db.execSQL("DELETE FROM `settings`");
      _db.execSQL("DELETE FROM `history_account`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint copies the write-ahead log back into the main file before VACUUM
      // rebuilds the file to release freed pages. SQLite rejects VACUUM inside a transaction, so
      // VACUUM is skipped when this call ran inside an outer transaction that is still open after
      // endTransaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SettingInfoDao getSettingDao() {
    // Double-checked locking: the unlocked read returns an existing DAO quickly, and the second
    // null check under the lock stops two threads that both saw null from building two DAOs. The
    // three getters below use the same pattern.
    if (settingsDao != null) {
      return settingsDao;
    } else {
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

  /**
   * Passes RoomOpenHelper events to this database: schema creation, destructive drops, validation
   * and the open hook. It forwards each event to the callbacks registered on the database, if
   * there are any.
   */
  static final class DeviceDatabaseCallback extends RoomOpenHelper.Delegate {
    final DeviceDatabase_Impl database;

    DeviceDatabaseCallback(DeviceDatabase_Impl database, int version) {
      super(version);
      this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
      // Runs only on a newly created file. IF NOT EXISTS keeps each statement harmless when the
      // table or index is already there.
      _db.execSQL("CREATE TABLE IF NOT EXISTS `country_code` (`_id` INTEGER NOT NULL, `country_en_name` TEXT, `country_ch_name` TEXT, `pinyin` TEXT, `country_code` TEXT, PRIMARY KEY(`_id`))");
      _db.execSQL("CREATE TABLE IF NOT EXISTS `file_summary_info` (`file_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fs_url` TEXT, `file_name` TEXT, `file_suffix` TEXT, `count` INTEGER NOT NULL)");
      // With this unique index, no two file_summary_info rows can share an fs_url. SQLite still
      // allows several rows whose fs_url is NULL.
      _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_file_summary_info_fs_url` ON `file_summary_info` (`fs_url`)");
      _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`key` TEXT NOT NULL, `value` TEXT, `user_id` INTEGER NOT NULL, PRIMARY KEY(`key`))");
      // Unique index over the key and user_id pair, in that column order. onValidateSchema below
      // expects exactly this index.
      _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_settings_key_user_id` ON `settings` (`key`, `user_id`)");
      _db.execSQL("CREATE TABLE IF NOT EXISTS `history_account` (`user_account` TEXT NOT NULL, `avatar_url` TEXT, `login_time` INTEGER NOT NULL, `password` TEXT, `site_id` INTEGER NOT NULL, `site_url` TEXT, `login_category` INTEGER NOT NULL, `custom_code` TEXT, `server_url` TEXT, `last_manual_login_time` INTEGER NOT NULL, PRIMARY KEY(`user_account`))");
      _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_history_account_user_account` ON `history_account` (`user_account`)");
      // Room's bookkeeping table: the single row with id 42 stores the schema identity hash that
      // RoomOpenHelper checks on later opens. INSERT OR REPLACE keeps it to one row.
      _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd57a3e4cf496b4da5bc80778b2d86ad')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
      // Called on destructive migration. After the drops, RoomOpenHelper calls createAllTables to
      // rebuild the tables empty, and each registered callback gets onDestructiveMigration.
      // mCallbacks is null when no callback was added.
      _db.execSQL("DROP TABLE IF EXISTS `country_code`");
      _db.execSQL("DROP TABLE IF EXISTS `file_summary_info`");
      _db.execSQL("DROP TABLE IF EXISTS `settings`");
      _db.execSQL("DROP TABLE IF EXISTS `history_account`");
      if (database.mCallbacks != null) {
        for (int _i = 0, _size = database.mCallbacks.size(); _i < _size; _i++) {
          database.mCallbacks.get(_i).onDestructiveMigration(_db);
        }
      }
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
      // Runs after createAllTables on a new file, so each registered callback can seed or adjust
      // it.
      if (database.mCallbacks != null) {
        for (int _i = 0, _size = database.mCallbacks.size(); _i < _size; _i++) {
          database.mCallbacks.get(_i).onCreate(_db);
        }
      }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
      // The handle is stored before the invalidation tracker is set up and before user callbacks
      // run, so both can already query through the database object.
      database.mDatabase = _db;
      database.internalInitInvalidationTracker(_db);
      if (database.mCallbacks != null) {
        for (int _i = 0, _size = database.mCallbacks.size(); _i < _size; _i++) {
          database.mCallbacks.get(_i).onOpen(_db);
        }
      }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
      // Clears Room's FTS sync triggers before any migration step runs. onPostMigrate below does
      // nothing.
      DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
      // Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
      // in the file, stopping at the first mismatch. The column arguments are name, type, not-null
      // flag, primary-key position (1 for the key column, 0 otherwise) and default value. For
      // example, _id is an INTEGER, not null, first key column, with no default.
      final HashMap<String, TableInfo.Column> _columnsCountryCode = new HashMap<String, TableInfo.Column>(5);
      _columnsCountryCode.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsCountryCode.put("country_en_name", new TableInfo.Column("country_en_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsCountryCode.put("country_ch_name", new TableInfo.Column("country_ch_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsCountryCode.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsCountryCode.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      final HashSet<TableInfo.ForeignKey> _foreignKeysCountryCode = new HashSet<TableInfo.ForeignKey>(0);
      final HashSet<TableInfo.Index> _indicesCountryCode = new HashSet<TableInfo.Index>(0);
      final TableInfo _infoCountryCode = new TableInfo("country_code", _columnsCountryCode, _foreignKeysCountryCode, _indicesCountryCode);
      final TableInfo _existingCountryCode = TableInfo.read(_db, "country_code");
      // On a mismatch, the result carries the expected and found layouts, and RoomOpenHelper then
      // fails the open with an IllegalStateException holding this text.
      if (! _infoCountryCode.equals(_existingCountryCode)) {
        return new RoomOpenHelper.ValidationResult(false, "country_code(com.sellelor.uc.base.data.CountryCode).\n"
                + " Expected:\n" + _infoCountryCode + "\n"
                + " Found:\n" + _existingCountryCode);
      }
      final HashMap<String, TableInfo.Column> _columnsFileSummaryInfo = new HashMap<String, TableInfo.Column>(5);
      _columnsFileSummaryInfo.put("file_id", new TableInfo.Column("file_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsFileSummaryInfo.put("fs_url", new TableInfo.Column("fs_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsFileSummaryInfo.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsFileSummaryInfo.put("file_suffix", new TableInfo.Column("file_suffix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsFileSummaryInfo.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      final HashSet<TableInfo.ForeignKey> _foreignKeysFileSummaryInfo = new HashSet<TableInfo.ForeignKey>(0);
      final HashSet<TableInfo.Index> _indicesFileSummaryInfo = new HashSet<TableInfo.Index>(1);
      // The index comparison covers uniqueness and the column list as well as the index itself, so
      // dropping or changing the fs_url index also fails validation.
      _indicesFileSummaryInfo.add(new TableInfo.Index("index_file_summary_info_fs_url", true, Arrays.asList("fs_url")));
      final TableInfo _infoFileSummaryInfo = new TableInfo("file_summary_info", _columnsFileSummaryInfo, _foreignKeysFileSummaryInfo, _indicesFileSummaryInfo);
      final TableInfo _existingFileSummaryInfo = TableInfo.read(_db, "file_summary_info");
      if (! _infoFileSummaryInfo.equals(_existingFileSummaryInfo)) {
        return new RoomOpenHelper.ValidationResult(false, "file_summary_info(com.sellelor.uc.base.data.FileSummaryInfo).\n"
                + " Expected:\n" + _infoFileSummaryInfo + "\n"
                + " Found:\n" + _existingFileSummaryInfo);
      }
      final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(3);
      _columnsSettings.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsSettings.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsSettings.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
      final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(1);
      // The settings index lists key and then user_id; an index with another column order would
      // not match.
      _indicesSettings.add(new TableInfo.Index("index_settings_key_user_id", true, Arrays.asList("key", "user_id")));
      final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
      final TableInfo _existingSettings = TableInfo.read(_db, "settings");
      if (! _infoSettings.equals(_existingSettings)) {
        return new RoomOpenHelper.ValidationResult(false, "settings(com.sellelor.uc.base.data.SettingInfo).\n"
                + " Expected:\n" + _infoSettings + "\n"
                + " Found:\n" + _existingSettings);
      }
      // The ten columns must match history_account as created in createAllTables. login_time,
      // site_id, login_category and last_manual_login_time are NOT NULL integers.
      final HashMap<String, TableInfo.Column> _columnsHistoryAccount = new HashMap<String, TableInfo.Column>(10);
      _columnsHistoryAccount.put("user_account", new TableInfo.Column("user_account", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsHistoryAccount.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsHistoryAccount.put("login_time", new TableInfo.Column("login_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsHistoryAccount.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsHistoryAccount.put("site_id", new TableInfo.Column("site_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsHistoryAccount.put("site_url", new TableInfo.Column("site_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsHistoryAccount.put("login_category", new TableInfo.Column("login_category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsHistoryAccount.put("custom_code", new TableInfo.Column("custom_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsHistoryAccount.put("server_url", new TableInfo.Column("server_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsHistoryAccount.put("last_manual_login_time", new TableInfo.Column("last_manual_login_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryAccount = new HashSet<TableInfo.ForeignKey>(0);
      final HashSet<TableInfo.Index> _indicesHistoryAccount = new HashSet<TableInfo.Index>(1);
      _indicesHistoryAccount.add(new TableInfo.Index("index_history_account_user_account", true, Arrays.asList("user_account")));
      final TableInfo _infoHistoryAccount = new TableInfo("history_account", _columnsHistoryAccount, _foreignKeysHistoryAccount, _indicesHistoryAccount);
      final TableInfo _existingHistoryAccount = TableInfo.read(_db, "history_account");
      if (! _infoHistoryAccount.equals(_existingHistoryAccount)) {
        return new RoomOpenHelper.ValidationResult(false, "history_account(com.sellelor.uc.base.data.HistoryAccount).\n"
                + " Expected:\n" + _infoHistoryAccount + "\n"
                + " Found:\n" + _existingHistoryAccount);
      }
      // Reached only when all four tables match.
      return new RoomOpenHelper.ValidationResult(true, null);
    }
  }
}
