/*
 * Runs as a started, unbindable Android service that owns a Notifications helper for its lifetime:
 * the helper is built and told of creation in onCreate, told of destruction in onDestroy, and
 * handed the start intent through notifyOnGoing only when that intent's action equals
 * BR_NETSERVICE.
 */
package com.sellelor.sdk.control.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;

/**
 * 后台服务
 *
 */
public class BackgroundService extends Service {

    /**
     * Starting intents must carry this action for onStartCommand to call notifyOnGoing.
     */
    public final static String BR_NETSERVICE = "com.sellelor.sdk.control.BackgroundService";
    private static final String TAG = "BackgroundService";
    private Notifications notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = new Notifications(this);
        notificationManager.onServiceCreate();
        CLogCatAdapter.debug(TAG, "BackgroundService onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        notificationManager.onServiceDestroy();
        CLogCatAdapter.debug(TAG, "BackgroundService onDestroy");
    }

    @Override
    public void onStart(Intent startIntent, int startId) {
        super.onStart(startIntent, startId);
        CLogCatAdapter.debug(TAG, "BackgroundService onStart");
    }

    @SuppressWarnings("deprecation")
    @Override
    public int onStartCommand(Intent startIntent, int startFlags, int startId) {
        CLogCatAdapter.debug(TAG, "BackgroundService onStartCommand");
        if (startIntent != null && BR_NETSERVICE.equals(startIntent.getAction())) {
            notificationManager.notifyOnGoing(startIntent);
        }
        // The default implementation calls onStart, which logs again, and returns the platform's
        // default sticky restart mode.
        return super.onStartCommand(startIntent, startFlags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
