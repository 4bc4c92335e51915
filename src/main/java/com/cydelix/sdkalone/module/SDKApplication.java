/*
 * Runs once when the process starts, before any activity. It makes sure a log directory exists on
 * external storage, fills a SessionInfo2 and hands it to CalendarClient.init, so the SDK is set up
 * before SDKMainActivity uses it.
 */
package com.cydelix.sdkalone.module;

import android.app.Application;
import android.os.Environment;

import app.calendar.CalendarClient;

import com.sellelor.sdkalone.entity.SessionInfo2;
import com.sellelor.uc.base.log.LogUtil;

import java.io.File;

public class SDKApplication extends Application {
    private static final String TAG = "SDKApplication";

    @Override
    public void onCreate() {
        super.onCreate();

        SessionInfo2 sessionInfo = new SessionInfo2();
        String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sdkalone/log";
        File logDir = new File(logPath);
        // Creation is tried only when the directory is missing; a mkdirs failure is logged and
        // startup continues anyway.
        if (!logDir.exists()) {
            if (logDir.mkdirs()) {
                LogUtil.info(TAG, "log path: " + logPath);
            } else {
                LogUtil.error(TAG, "initial calendar sdk log path fail");
            }
        }

        sessionInfo.setToken(logPath);
        sessionInfo.setAccount("http://demo.com/calendar/");
        sessionInfo.setUserId("13000000000");
        CalendarClient.init(this, sessionInfo);
        LogUtil.info(TAG, "init SDKApplication");
    }


}
