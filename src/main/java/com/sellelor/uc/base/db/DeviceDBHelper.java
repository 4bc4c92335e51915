/*
 * Provides a lazily created, process-wide helper for the fixed device.db file at version 13. Its
 * lifecycle callbacks only log. waitUntilUnlocked polls the same way as DBHelper's, and
 * releaseDatabase does nothing, so handles handed to it stay open.
 */
package com.sellelor.uc.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.sellelor.uc.base.log.LogUtil;

@Deprecated
public class DeviceDBHelper extends SQLiteOpenHelper {
    private static final String TAG;
    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed helper
     * to other threads.
     */
    private static volatile DeviceDBHelper instance;

    private DeviceDBHelper(Context context) {
        super(context, "device.db", null, 13);
        LogUtil.info(TAG, "Constructor->create DeviceDbHelper instance");
    }

    public static DeviceDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (TAG) {
                if (instance == null) {
                    instance = new DeviceDBHelper(context);
                }
            }
        }

        return instance;
    }

    /**
     * Polls every 10 ms while another thread holds the lock and returns true, or false if interrupted.
     */
    public boolean waitUntilUnlocked(SQLiteDatabase db) {
        while (db.isDbLockedByOtherThreads()) {
            Log.w(TAG, "db is locked by other threads!");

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

    /**
     * Empty, so callers' handles stay open after a "release".
     */
    public void releaseDatabase(SQLiteDatabase db) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil.info(TAG, "onCreate");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.info(TAG, "onDowngrade-> oldVersion = %d, newVersion = %d", new Object[]{Integer.valueOf(oldVersion), Integer.valueOf(newVersion)});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.info(TAG, "onUpgrade-> oldVersion = %d, newVersion = %d", new Object[]{Integer.valueOf(oldVersion), Integer.valueOf(newVersion)});
    }

    static {
        TAG = "DeviceDBHelper";
    }
}
