/*
 * Holds one process-wide SQLiteOpenHelper for a per-user database file. The file name comes from
 * the session's global config or, if that is empty, from a name built from the last login account.
 * getInstance builds the helper once and replaces it when the configured name changes. Before
 * every construction it runs checkDatabaseVersion, which asks AppBootstrap to initialize an
 * existing file stored below version 69 and clears two sync timestamps. DAOs wait on the lock with
 * waitUntilUnlocked and report their handle through setCurrentDatabase; recycle closes that handle
 * and the helper under the same class lock getInstance uses.
 */
package com.sellelor.uc.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.biz.settings.AppBootstrap;
import com.sellelor.uc.biz.settings.UserInfo;

public class DBHelper extends SQLiteOpenHelper {
    private static final String TAG;
    private static DBHelper instance;
    private String dbName;
    /**
     * The handle most recently reported by a DAO; each report overwrites the last one, and only
     * this one is closed on recycle.
     */
    private SQLiteDatabase currentDatabase;

    private DBHelper(Context context, String dbName, int version) {
        super(context, dbName, null, version);
        this.dbName = dbName;
        LogUtil.info(TAG, "Constructor->create dbHelper, dbName = %s, dbVersion = %d", dbName, version);
    }

    /**
     * The whole body runs under the DBHelper.class lock, the lock recycleIfNotCurrent also takes,
     * so replacing and recycling the instance cannot interleave.
     */
    public static DBHelper getInstance(Context context) {
        synchronized (DBHelper.class) {
            if (instance == null) {
                String userDbName = SessionManager3.getInstance().getGlobalConfig().getAsString("global_user_dbname");
                if (TextUtils.isEmpty(userDbName)) {
                    String laseAccount = ConfigManager.getLastLoginAccount();
                    userDbName = UserInfo.buildDbName(laseAccount);
                    LogUtil.warn(TAG, "getInstance->userDbName not exist, will use lastUser dbName: %s", userDbName);
                }

                checkDatabaseVersion(context, userDbName, 69);
                String dbPath = context.getDatabasePath(userDbName).getAbsolutePath();
                // The check above has already run, so an existing file opens at 69 and a missing
                // one at 1; a new user's file is then created by SQLiteOpenHelper, whose onCreate
                // only logs.
                int version = FileUtil.fileExists(dbPath) ? 69 : 1;
                instance = new DBHelper(context, userDbName, version);
            } else {
                String userDbName2 = SessionManager3.getInstance().getGlobalConfig().getAsString("global_user_dbname");
                // A null or empty name keeps the current instance. A different name closes the old
                // helper and opens the new one as above, after calling checkDatabaseVersion.
                if (!TextUtils.isEmpty(userDbName2) && !userDbName2.equals(instance.dbName)) {
                    LogUtil.info(TAG, "getInstance->the instance is not current user's db: %s \uff0ccreate new one : %s", instance.dbName, userDbName2);
                    // Closes the old helper and its remembered handle before the new one is
                    // assigned; re-entering the class lock here is allowed because Java monitors
                    // are reentrant.
                    recycle();
                    checkDatabaseVersion(context, userDbName2, 69);
                    String dbPath2 = context.getDatabasePath(userDbName2).getAbsolutePath();
                    instance = new DBHelper(context, userDbName2, FileUtil.fileExists(dbPath2) ? 69 : 1);
                }
            }

            return instance;
        }
    }

    /**
     * Polls every 10 ms until no other thread holds the lock and returns true, or false if
     * interrupted.
     */
    public boolean waitUntilUnlocked(SQLiteDatabase db) {
        while (db.isDbLockedByOtherThreads()) {
            Log.w("dblock", "db is locked by other threads!");

            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return false;
            }
        }

        return true;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil.debug(TAG, "onCreate");
    }

    /**
     * Overriding this stops SQLiteOpenHelper's default downgrade exception, so a file stored above
     * the requested version still opens.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.debug(TAG, "onDowngrade->old version = %d, newVersion = %d", oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.info(TAG, "onUpgrade->oldVersion = %d, new Version = %d", oldVersion, newVersion);
    }

    @Override
    public String toString() {
        return this.getDatabaseName();
    }

    /**
     * Does nothing for a null or empty name, and opens the file with its own handle, separate from
     * the helper's.
     */
    private static void checkDatabaseVersion(Context context, String userDB, int newDBVersion) {
        if (!TextUtils.isEmpty(userDB)) {
            SQLiteDatabase database = null;

            try {
                String dbPath = context.getDatabasePath(userDB).getAbsolutePath();
                // Flags 0 open the file read-write without creating it, so a missing file throws
                // here and the failure is only logged.
                database = SQLiteDatabase.openDatabase(dbPath, null, 0);
                if (database == null) {
                    LogUtil.warn(TAG, "doubleCheckDB -> db is null, name = %s, new version = %d", userDB, newDBVersion);
                    return;
                }

                int existDBVersion = database.getVersion();
                // Example: a file stored at 60 is passed to AppBootstrap.initDatabase with version
                // 69, and the two sync timestamps are removed from the user config; a file at 69
                // or above only logs ready.
                if (existDBVersion < newDBVersion) {
                    LogUtil.warn(TAG, "doubleCheckDB -> existDBVersion = %d, new version = %d, will initDB...", existDBVersion, newDBVersion);
                    AppBootstrap.initDatabase(userDB, newDBVersion, R.raw.uc);
                    ConfigManager.getUserInstance().removeValue("last_sessionsync_time");
                    ConfigManager.getUserInstance().removeValue("last_confsession_synctime");
                } else {
                    LogUtil.info(TAG, "doubleCheckDB -> ready");
                }
            } catch (Exception e) {
                LogUtil.logException(TAG, "doubleCheckDB -> ", e);
            } finally {
                // Close has its own try, so a close failure is logged instead of escaping
                // getInstance.
                try {
                    if (database != null) {
                        database.close();
                    }
                } catch (Exception e) {
                    LogUtil.logException(TAG, "doubleCheckDB -> ", e);
                }

            }

        }
    }

    public void setCurrentDatabase(SQLiteDatabase currentDatabase) {
        this.currentDatabase = currentDatabase;
    }

    public static void recycle() {
        recycleIfNotCurrent((String)null);
    }

    /**
     * A null name always recycles, and a name equal to the current dbName keeps the instance; any
     * other name closes the remembered handle, then the helper, and clears the instance.
     */
    public static void recycleIfNotCurrent(String dbName) {
        synchronized (DBHelper.class) {
            if (instance != null) {
                if (dbName != null && dbName.equals(instance.dbName)) {
                    LogUtil.info(TAG, "recycle—>the exist db is current user's db :" + dbName);
                    return;
                }

                if (instance.currentDatabase != null) {
                    instance.currentDatabase.close();
                }

                instance.close();
                // Cleared so the next getInstance builds a fresh helper and runs the version check
                // again.
                instance = null;
                LogUtil.info(TAG, "recycle->close db");
            }

        }
    }

    static {
        TAG = "DBHelper";
    }
}
