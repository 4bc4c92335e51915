package com.sellelor.uc.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.service.LocalPushReceiver;

import java.util.Calendar;

public class LocalPushScheduler {

    private Context appContext;

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            cancelLocalPush();
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            scheduleWeeklyPush();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    private static class SingletonHolder {
        private static LocalPushScheduler instance = new LocalPushScheduler();
    }

    private LocalPushScheduler() {
    }

    public static LocalPushScheduler getInstance() {
        return SingletonHolder.instance;
    }

    public void init(Application application) {
        appContext = application;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 开启七天之后的第一次提醒，以后每隔七天提醒一次
     */
    final void scheduleWeeklyPush() {
        // 读取标志位
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("sp_local_push", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("sp_local_push_boolean", false)) {
            return;
        }
        // 设置标志位
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("sp_local_push_boolean", true);
        editor.putInt("sp_local_push_times", 0);
        boolean result = editor.commit();
        if (result) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(appContext.ALARM_SERVICE);
                Intent broadcastIntent = new Intent();
                broadcastIntent.setClass(appContext, LocalPushReceiver.class);
                broadcastIntent.setAction("localpush");
                PendingIntent fpintent = PendingIntent.getBroadcast(appContext, 0, broadcastIntent, 0);
                alarmManager.cancel(fpintent);

                //首次唤醒时刻
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 7);

                calendar.set(Calendar.HOUR_OF_DAY, 11);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                AlarmManager alarmManager1 = (AlarmManager) appContext.getSystemService(appContext.ALARM_SERVICE);
                Intent broadcastIntent1 = new Intent();
                broadcastIntent1.setClass(appContext, LocalPushReceiver.class);
                broadcastIntent1.setAction("localpush");
                PendingIntent fpintent1 = PendingIntent.getBroadcast(appContext, 0, broadcastIntent1, 0);

                if (alarmManager1 != null) {
                    alarmManager1.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 7 * 24 * 3600 * 1000, fpintent1);
                }
            }
        }
    }

    final void cancelLocalPush() {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("sp_local_push", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (sharedPreferences.getBoolean("sp_local_push_boolean", false)) {
            boolean result = editor.putBoolean("sp_local_push_boolean", false).commit();
            if (result) {
                AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(appContext.ALARM_SERVICE);
                Intent broadcastIntent = new Intent();
                broadcastIntent.setClass(appContext, LocalPushReceiver.class);
                broadcastIntent.setAction("localpush");
                PendingIntent fpintent = PendingIntent.getBroadcast(appContext, 0, broadcastIntent, 0);
                alarmManager.cancel(fpintent);
            }
        }

        Intent pushIntent = new Intent();
        pushIntent.setAction("com.sellelor.uc.local.push");
        pushIntent.putExtra("com.sellelor.uc.local.push.count", 0);
        BroadcastHelper.sendLocalBroadcast(pushIntent);
    }

}
