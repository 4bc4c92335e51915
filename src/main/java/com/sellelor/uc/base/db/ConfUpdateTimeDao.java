/*
 * Keeps, for each user, a set of time ranges in the conf_update_time table and merges ranges that
 * overlap. insertConfUpdateTime reads every stored range that overlaps the new one. It then
 * deletes those rows and inserts one range covering their union inside a write transaction, and
 * logs the user's ranges afterwards. queryUpdateTime and queryExistUpdateTime look up a stored
 * range that contains a span or a single point. Each method takes its database from the shared
 * DBHelper, waits on its lock, and passes the handle back through setCurrentDatabase in a finally
 * block; the public methods report failure as errorCode -1 instead of throwing.
 */
package com.sellelor.uc.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.conf.ConfUpdateTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ConfUpdateTimeDao {
    private String tag = ConfUpdateTimeDao.class.getSimpleName();
    protected DBHelper dbHelper;
    /**
     * The order here is load-bearing: parseUpdateTime reads index 0 as user_id, 1 as start_time
     * and 2 as end_time.
     */
    private String[] columns = new String[]{"user_id", "start_time", "end_time"};

    public ConfUpdateTimeDao(Context context) {
        this.dbHelper = DBHelper.getInstance(context);
    }

    /**
     * Copies the cursor's current row by column position into a new ConfUpdateTime; the cursor is
     * not advanced or closed here.
     */
    private ConfUpdateTime parseUpdateTime(Cursor cursor) {
        ConfUpdateTime uTime = new ConfUpdateTime();
        uTime.userId = cursor.getInt(0);
        uTime.startTime = cursor.getLong(1);
        uTime.endTime = cursor.getLong(2);
        return uTime;
    }

    /**
     * Rejects without touching the database when userId is not positive, either bound is negative,
     * or endTime precedes startTime; a zero-length range (startTime == endTime) is accepted.
     */
    public ReturnMessage insertConfUpdateTime(long startTime, long endTime, int userId) {
        ReturnMessage result = new ReturnMessage();
        if (endTime < startTime || userId <= 0 || endTime < 0L || startTime < 0L) {
            LogUtil.error(this.tag, " insertConfUpdateTime-> paras error ! startTime = %d, endTime = %d, userId = %d ", new Object[]{Long.valueOf(startTime), Long.valueOf(endTime), Integer.valueOf(userId)});
            result.errorCode = -1;
            return result;
        } else {
            // Matches rows whose start lies inside the new range, whose end lies inside it, or
            // which enclose it, all with inclusive bounds; for a new range [100,200], stored
            // [50,120], [200,300] and [10,400] match, while [201,300] does not.
            String where = String.format("user_id = %d and ((start_time >= %d  and start_time <= %d ) or (end_time >= %d  and end_time <= %d ) or (start_time <= %d  and end_time >= %d ))", new Object[]{Integer.valueOf(userId), Long.valueOf(startTime), Long.valueOf(endTime), Long.valueOf(startTime), Long.valueOf(endTime), Long.valueOf(startTime), Long.valueOf(endTime)});
            List<ConfUpdateTime> updateTimes = new ArrayList<>();
            Cursor cursor = null;
            SQLiteDatabase database = null;

            try {
                // The overlap scan runs before, and outside, the write transaction; a failed lock
                // wait or query returns -1 before anything is written.
                database = this.dbHelper.getReadableDatabase();
                if (database != null && this.dbHelper.waitUntilUnlocked(database)) {
                    cursor = database.query("conf_update_time", this.columns, where, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            ConfUpdateTime confUpdateTime = this.parseUpdateTime(cursor);
                            if (confUpdateTime != null) {
                                updateTimes.add(confUpdateTime);
                            }
                        } while (cursor.moveToNext());
                    }
                } else {
                    result.errorCode = -1;
                    return result;
                }
            } catch (Exception e) {
                LogUtil.error(this.tag, " insertConfUpdateTime-> query exception! " + e.getMessage());
                result.errorCode = -1;
                return result;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

                if (database != null) {
                    this.dbHelper.setCurrentDatabase(database);
                }

            }

            // Cleared so that, if getWritableDatabase throws, the finally below does not end a
            // transaction on or hand back the read handle from the first phase.
            database = null;

            try {
                database = this.dbHelper.getWritableDatabase();
                if (database != null && this.dbHelper.waitUntilUnlocked(database)) {
                    // Delete and insert commit together; if anything throws before
                    // setTransactionSuccessful, endTransaction in the finally rolls back and the
                    // old ranges stay.
                    database.beginTransaction();
                    if (updateTimes.size() > 0) {
                        // Reuses the same where clause as the scan, so it removes the rows that
                        // were just read and widened into the new range.
                        database.delete("conf_update_time", where, null);
                        Iterator<ConfUpdateTime> iterator = updateTimes.iterator();

                        // widen the new range to cover every overlapping range that was removed
                        while (iterator.hasNext()) {
                            ConfUpdateTime tmpTime = iterator.next();
                            // Example: new [100,200] overlapping stored [50,120] and [180,300]
                            // ends as the single row [50,300].
                            startTime = Math.min(startTime, tmpTime.startTime);
                            endTime = Math.max(endTime, tmpTime.endTime);
                        }
                    }

                    ContentValues values = new ContentValues();
                    values.put("start_time", startTime);
                    values.put("end_time", endTime);
                    values.put("user_id", userId);
                    database.insert("conf_update_time", null, values);
                    database.setTransactionSuccessful();
                } else {
                    result.errorCode = -1;
                    return result;
                }
            } catch (Exception e) {
                LogUtil.error(this.tag, " insertConfUpdateTime-> exception! " + e.getMessage());
                // This path does not return, so the trace below still runs and the -1 result is
                // returned after it.
                result.errorCode = -1;
            } finally {
                if (database != null) {
                    try {
                        // Guards endTransaction, because the lock-wait branch returns before
                        // beginTransaction has run.
                        if (database.inTransaction()) {
                            database.endTransaction();
                        }

                        this.dbHelper.setCurrentDatabase(database);
                    } catch (Exception e) {
                        LogUtil.warn(this.tag, "insertConfUpdateTime->finally exception: %s", e.getMessage());
                    }
                }

            }

            // Reached after a commit or a write exception, but not after any of the early returns
            // above.
            this.traceUserConfUpdateTime(userId);
            return result;
        }
    }

    /**
     * Removes every stored range for userId with no check on its value; a userId that matches no
     * rows deletes nothing and still returns the default result.
     */
    public ReturnMessage deleteConfUpdateTime(int userId) {
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase database = null;

        try {
            database = this.dbHelper.getWritableDatabase();
            if (database != null && this.dbHelper.waitUntilUnlocked(database)) {
                database.delete("conf_update_time", String.format("%s=%d", new Object[]{"user_id", Integer.valueOf(userId)}), null);
            } else {
                result.errorCode = -1;
            }
        } catch (Exception e) {
            LogUtil.error(this.tag, " deleteConfUpdateTime-> exception! " + e.getMessage());
            result.errorCode = -1;
        } finally {
            if (database != null) {
                this.dbHelper.setCurrentDatabase(database);
            }

        }

        return result;
    }

    /**
     * Looks for a stored range that fully contains [startTime, endTime], bounds inclusive; with
     * [50,300] stored, a query for [100,200] matches and one for [100,400] does not. Arguments are
     * not checked, and no match gives errorCode -1.
     */
    public ReturnMessage queryUpdateTime(long startTime, long endTime, int userId) {
        ReturnMessage result = new ReturnMessage();
        Cursor cursor = null;
        SQLiteDatabase database = null;

        try {
            database = this.dbHelper.getReadableDatabase();
            if (database != null && this.dbHelper.waitUntilUnlocked(database)) {
                String where = String.format("start_time <= %d  and end_time >= %d  and user_id = %d ", new Object[]{Long.valueOf(startTime), Long.valueOf(endTime), Integer.valueOf(userId)});
                cursor = database.query("conf_update_time", this.columns, where, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // Only the first row the cursor returns is used.
                    result.body = this.parseUpdateTime(cursor);
                    result.errorCode = 0;
                    // Returning inside try still runs the finally, which closes the cursor after
                    // the row has been copied out.
                    return result;
                }

                result.errorCode = -1;
            } else {
                result.errorCode = -1;
            }
        } catch (Exception e) {
            LogUtil.error(this.tag, " queryUpdateTime-> exception: " + e.getMessage());
            result.errorCode = -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (database != null) {
                this.dbHelper.setCurrentDatabase(database);
            }

        }

        return result;
    }

    /**
     * Point lookup with inclusive bounds: with [50,300] stored, 50 and 300 both match and 301
     * gives errorCode -1.
     */
    public ReturnMessage queryExistUpdateTime(long updateTime, int userId) {
        ReturnMessage result = new ReturnMessage();
        Cursor cursor = null;
        SQLiteDatabase database = null;

        try {
            database = this.dbHelper.getReadableDatabase();
            if (database != null && this.dbHelper.waitUntilUnlocked(database)) {
                String where = String.format("start_time <= %d  and end_time >= %d  and user_id = %d ", new Object[]{Long.valueOf(updateTime), Long.valueOf(updateTime), Integer.valueOf(userId)});
                cursor = database.query("conf_update_time", this.columns, where, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    result.body = this.parseUpdateTime(cursor);
                    result.errorCode = 0;
                    return result;
                }

                result.errorCode = -1;
            } else {
                result.errorCode = -1;
            }
        } catch (Exception e) {
            LogUtil.error(this.tag, " queryExistUpdateTime-> exception: " + e.getMessage());
            result.errorCode = -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (database != null) {
                this.dbHelper.setCurrentDatabase(database);
            }

        }

        return result;
    }

    /**
     * Logs every stored range for the user. A failed lock wait skips the query without logging,
     * and exceptions are logged and swallowed, so the caller in insertConfUpdateTime is never
     * interrupted.
     */
    private void traceUserConfUpdateTime(int userId) {
        LogUtil.debug(this.tag, " ------------------traceUserConfUpdateTime-----------------");
        Cursor cursor = null;
        SQLiteDatabase database = null;

        try {
            database = this.dbHelper.getReadableDatabase();
            if (database != null && this.dbHelper.waitUntilUnlocked(database)) {
                String where = String.format("user_id = %d ", new Object[]{Integer.valueOf(userId)});
                cursor = database.query("conf_update_time", this.columns, where, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        ConfUpdateTime uTime = this.parseUpdateTime(cursor);
                        // Values are multiplied by 1000 and formatted as seconds since the epoch,
                        // in the device's default time zone.
                        LogUtil.error(this.tag, " %s ------  %s", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(uTime.startTime * 1000L)), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(uTime.endTime * 1000L)));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            LogUtil.error(this.tag, " traceUserConfUpdateTime-> exception: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (database != null) {
                this.dbHelper.setCurrentDatabase(database);
            }

        }

        LogUtil.error(this.tag, " ---------------------------------------------------------");
    }
}
