/*
 * Runs tasks on the main thread through the shared main handler, and schedules or cancels
 * repeating alarms that broadcast the remind action for a user and a notice. scheduleRemind and
 * cancelRemind build the same intent, because cancel only removes an alarm whose PendingIntent
 * matches.
 */
package com.sellelor.uc.base.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;

import java.util.Timer;

public class TimerUtil2 {

    private static Timer timer = new Timer();

    public static void postTask(Runnable task, int delay) {

        if (task == null) {
            LogUtil.e("TimerUtil", "execute-> param of task is null");
            return;
        }

        // A zero or negative delay posts at once; otherwise the delay is in milliseconds.
        if (delay <= 0) {
            MainHandler.getMainHandler().post(task);
        } else {
            MainHandler.getMainHandler().postDelayed(task, delay);
        }
    }

    public static void post2(Runnable task) {
        postTask(task, 0);
    }

    public static void removeTask(Runnable task) {
        // Removes only pending posts of this same Runnable instance, so callers must keep the
        // reference they posted.
        MainHandler.getMainHandler().removeCallbacks(task);
    }

    public static void scheduleRemind(Context context, int timestamp, int repeat, int noticeId) {
        Intent intent = new Intent("com.sellelor.uc.action.remind");
        intent.setPackage(MyApplication.getAppContext().getPackageName());
        // The user id and notice id in the data URI make each pair a distinct PendingIntent even
        // with request code 0, because intent matching compares data but not extras.
        Uri uri = Uri.parse("gnet://com.sellelor.uc/remind/"
                + SessionManager2.getInstance().getUserId() + "/"
                + noticeId);
        intent.setData(uri);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Converts seconds to milliseconds, so 90 becomes 90000. The cast to long comes first so
        // large timestamps do not overflow int.
        long triggerAtMillis = (long) timestamp * 1000L;
        long interval = DateTimeUtil.getWeekIntervalIfRepeat(repeat);
        am.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, interval, pendingIntent);
    }

    public static void cancelRemind(Context context, int noticeId) {
        Intent intent = new Intent("com.sellelor.uc.action.remind");
        intent.setPackage(MyApplication.getAppContext().getPackageName());
        Uri uri = Uri.parse("gnet://com.sellelor.uc/remind/"
                + SessionManager2.getInstance().getUserId() + "/"
                + noticeId);
        intent.setData(uri);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
    }

    /** Runs the work on the main thread. */
    public static void runOnUiThread(Runnable task) {
        MainHandler.getMainHandler().post(task);
    }
}
