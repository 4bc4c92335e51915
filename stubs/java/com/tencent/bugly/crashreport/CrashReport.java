package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for the Bugly crash-report SDK (a crash-report service, which can't be reached here): keeps what the app
 * sets and reports nothing.
 */
public final class CrashReport {
    private static String appVersion;
    private static String userId;
    private static String deviceId;

    private CrashReport() {}

    public static void initCrashReport(Context context) {
    }

    public static void setAppVersion(Context context, String version) {
        appVersion = version;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setDeviceId(Context context, String id) {
        deviceId = id;
    }
}
