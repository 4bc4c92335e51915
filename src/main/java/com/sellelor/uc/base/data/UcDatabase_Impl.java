/*
 * Builds the Room database that holds the expression, app_info and history_input tables. It
 * supplies the open helper, an invalidation tracker over those three tables, and one lazily
 * created DAO per table. When the file is opened, the nested delegate creates any missing tables
 * and records an identity hash, or checks that each existing table matches the expected columns
 * and primary key. It then hands the connection and tracker setup back to the database before user
 * callbacks run. clearAllTables empties the three tables in one transaction and then compacts the
 * file.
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
import java.util.HashSet;

public final class UcDatabase_Impl extends UcDatabase {
  /**
   * The DAO fields are volatile so that the double-checked locking in the getters publishes a
   * fully built instance to other threads.
   */
  private volatile ExpressionDao expressionDao;

  private volatile AppInfoDao appInfoDao;

  private volatile HistoryInputDao historyInputDao;

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on disk, so Room's check throws here on the main thread unless
    // main-thread queries are allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The three deletes share one transaction, so either every table is emptied or, if a
      // statement throws, none is.
      _db.execSQL("DELETE FROM `expression`");
      _db.execSQL("DELETE FROM `app_info`");
      _db.execSQL("DELETE FROM `history_input`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after endTransaction, so the deletes are already committed. The full checkpoint
      // copies the write-ahead log into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction on
      // this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, meaning no shadow tables and no views over these tables, so the tracker
    // watches only the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "expression","app_info","history_input");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate carries schema version 3. RoomOpenHelper compares the first hash string with
    // the one stored in room_master_table to detect a changed schema, and also accepts the second
    // hash string.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new UcDatabaseCallback(this,3), "35f3509b35cbc4d10445597e82ea6f07", "4b5556a9c31334a6317d14d85e688485");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory named in the configuration builds the helper, which invokes the callback above
    // as the file is opened.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public HistoryInputDao getHistoryInputDao() {
    // Once the DAO exists it is returned without locking. Otherwise the field is checked again
    // under the lock, so concurrent first calls create only one instance.
    if (historyInputDao != null) {
      return historyInputDao;
    } else {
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
          // The ExpressionDao handed out by getRecordDao is an ExpressionDao2, created once like
          // the other DAOs.
          expressionDao = new ExpressionDao2(this);
        }
        return expressionDao;
      }
    }
  }

  /**
   * Room's open helper calls this delegate to create, drop, validate and open the schema, using
   * the version 3 given in createOpenHelper.
   */
  static final class UcDatabaseCallback extends RoomOpenHelper.Delegate {
    UcDatabaseCallback(UcDatabase_Impl database, int version) {
      super(version);
      this.database = database;
    }

    final UcDatabase_Impl database;

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
      // IF NOT EXISTS makes these statements repeatable. Expression is keyed by indexs and
      // app_info by app_id, while history_input gets an AUTOINCREMENT id whose values keep rising
      // and are not reused after deletes.
      _db.execSQL("CREATE TABLE IF NOT EXISTS `expression` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `indexs` INTEGER NOT NULL, `name` TEXT, `describe` TEXT, `url` TEXT, `thumbnail` TEXT, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, PRIMARY KEY(`indexs`))");
      _db.execSQL("CREATE TABLE IF NOT EXISTS `app_info` (`app_id` INTEGER NOT NULL, `title` TEXT, `desc` TEXT, `logo_url` TEXT, `url` TEXT, PRIMARY KEY(`app_id`))");
      _db.execSQL("CREATE TABLE IF NOT EXISTS `history_input` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `value` TEXT, `count` INTEGER NOT NULL, `update_timestamp` INTEGER NOT NULL)");
      _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // The hash written here is the same string passed to RoomOpenHelper, so a later open of this
      // file sees the schema as unchanged.
      _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35f3509b35cbc4d10445597e82ea6f07')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
      _db.execSQL("DROP TABLE IF EXISTS `expression`");
      _db.execSQL("DROP TABLE IF EXISTS `app_info`");
      _db.execSQL("DROP TABLE IF EXISTS `history_input`");
      // User callbacks hear of the destructive migration only after the tables are dropped, and a
      // null callback list skips them.
      if (database.mCallbacks != null) {
        for (int _i = 0, _size = database.mCallbacks.size(); _i < _size; _i++) {
          database.mCallbacks.get(_i).onDestructiveMigration(_db);
        }
      }
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
      if (database.mCallbacks != null) {
        for (int _i = 0, _size = database.mCallbacks.size(); _i < _size; _i++) {
          database.mCallbacks.get(_i).onCreate(_db);
        }
      }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
      // The connection is stored and the invalidation tracker set up first, so both are ready when
      // the user onOpen callbacks run.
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
      // Removes any full-text-search sync triggers before migrations run.
      DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
      // Each expected column records its type, whether it is NOT NULL, and its primary key
      // position, where 1 marks the single key column and 0 a non-key column. These entries must
      // match createAllTables exactly.
      final HashMap<String, TableInfo.Column> _columnsExpression = new HashMap<String, TableInfo.Column>(11);
      _columnsExpression.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsExpression.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsExpression.put("indexs", new TableInfo.Column("indexs", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsExpression.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsExpression.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsExpression.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsExpression.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsExpression.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsExpression.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsExpression.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsExpression.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      final HashSet<TableInfo.ForeignKey> _foreignKeysExpression = new HashSet<TableInfo.ForeignKey>(0);
      final HashSet<TableInfo.Index> _indicesExpression = new HashSet<TableInfo.Index>(0);
      final TableInfo _infoExpression = new TableInfo("expression", _columnsExpression, _foreignKeysExpression, _indicesExpression);
      final TableInfo _existingExpression = TableInfo.read(_db, "expression");
      // TableInfo.read loads the layout actually in the file. The first table that differs fails
      // validation with both layouts in the message, and the tables after it are not checked.
      if (! _infoExpression.equals(_existingExpression)) {
        return new RoomOpenHelper.ValidationResult(false, "expression(com.sellelor.uc.base.data.Expression).\n"
                + " Expected:\n" + _infoExpression + "\n"
                + " Found:\n" + _existingExpression);
      }
      final HashMap<String, TableInfo.Column> _columnsAppInfo = new HashMap<String, TableInfo.Column>(5);
      _columnsAppInfo.put("app_id", new TableInfo.Column("app_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsAppInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsAppInfo.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsAppInfo.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsAppInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      final HashSet<TableInfo.ForeignKey> _foreignKeysAppInfo = new HashSet<TableInfo.ForeignKey>(0);
      final HashSet<TableInfo.Index> _indicesAppInfo = new HashSet<TableInfo.Index>(0);
      final TableInfo _infoAppInfo = new TableInfo("app_info", _columnsAppInfo, _foreignKeysAppInfo, _indicesAppInfo);
      final TableInfo _existingAppInfo = TableInfo.read(_db, "app_info");
      if (! _infoAppInfo.equals(_existingAppInfo)) {
        return new RoomOpenHelper.ValidationResult(false, "app_info(com.sellelor.uc.base.data.AppInfo).\n"
                + " Expected:\n" + _infoAppInfo + "\n"
                + " Found:\n" + _existingAppInfo);
      }
      final HashMap<String, TableInfo.Column> _columnsHistoryInput = new HashMap<String, TableInfo.Column>(5);
      _columnsHistoryInput.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsHistoryInput.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsHistoryInput.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsHistoryInput.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsHistoryInput.put("update_timestamp", new TableInfo.Column("update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryInput = new HashSet<TableInfo.ForeignKey>(0);
      final HashSet<TableInfo.Index> _indicesHistoryInput = new HashSet<TableInfo.Index>(0);
      final TableInfo _infoHistoryInput = new TableInfo("history_input", _columnsHistoryInput, _foreignKeysHistoryInput, _indicesHistoryInput);
      final TableInfo _existingHistoryInput = TableInfo.read(_db, "history_input");
      if (! _infoHistoryInput.equals(_existingHistoryInput)) {
        return new RoomOpenHelper.ValidationResult(false, "history_input(com.sellelor.uc.base.data.HistoryInput).\n"
                + " Expected:\n" + _infoHistoryInput + "\n"
                + " Found:\n" + _existingHistoryInput);
      }
      // Reached only when all three tables match.
      return new RoomOpenHelper.ValidationResult(true, null);
    }
  }
}
