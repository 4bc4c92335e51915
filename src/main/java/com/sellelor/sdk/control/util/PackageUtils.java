package com.sellelor.sdk.control.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import android.content.Intent;

import com.sellelor.sdk.control.service.BackgroundService;

/**
 * Facts about the app package (written from its callers): its version name, its environment (meta-data "APP_ENV"),
 * and the background service that shows the app's notice while it is in the background.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppEnv(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null || meta.get("APP_ENV") == null ? "" : String.valueOf(meta.get("APP_ENV"));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void startNotifyService(Context context) {
        context.startService(new Intent(context, BackgroundService.class));
    }

    public static void stopNotifyService(Context context) {
        context.stopService(new Intent(context, BackgroundService.class));
    }
}
