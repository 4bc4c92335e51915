/*
 * Reads every row of the settings table in the device database into SettingInfo objects. Columns
 * are taken by position: the first two as strings and the third as an int. The method returns an
 * empty list when there are no rows, when no database or lock was obtained, or when an exception
 * occurs.
 */
package com.sellelor.uc.base.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sellelor.uc.base.data.SettingInfo;
import com.sellelor.uc.base.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SettingsDAO {
    protected DeviceDBHelper deviceDbHelper;

    public SettingsDAO(Context context) {
        this.deviceDbHelper = DeviceDBHelper.getInstance(context);
        LogUtil.info("SettingsDAO", "SettingsDAO Constructor->create dbHelper", new Object[0]);
    }

    @Deprecated
    public List<SettingInfo> getAllSettings() {
        List<SettingInfo> list = new ArrayList();
        Cursor cursor = null;
        SQLiteDatabase db = null;

        try {
            // A writable handle is opened, although the method only reads from it.
            db = this.deviceDbHelper.getWritableDatabase();
            if (db != null && this.deviceDbHelper.waitUntilUnlocked(db)) {
                // select * ties the positions read below to the table's column order.
                cursor = db.rawQuery("select * from settings", null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        SettingInfo settingInfo = new SettingInfo(cursor.getString(0), cursor.getString(1), cursor.getInt(2));
                        list.add(settingInfo);
                    } while (cursor.moveToNext());

                    // The finally still runs after this return and closes the cursor.
                    return list;
                }
            } else {
                // Reached when no database was obtained or the lock wait was interrupted, not only
                // when a cursor is null.
                LogUtil.error("SettingsDAO", "getAllValues->cursor is null");
            }
        } catch (Exception e) {
            LogUtil.error("SettingsDAO", "getAllValues->sqlite exception", e);
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (db != null) {
                // DeviceDBHelper.releaseDatabase is empty, so this call leaves the handle open.
                this.deviceDbHelper.releaseDatabase(db);
            }

        }

        return list;
    }
}
