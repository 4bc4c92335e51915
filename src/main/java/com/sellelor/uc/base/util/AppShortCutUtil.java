/*
 * Sets an unread badge number on the launcher icon, picking a mechanism by device manufacturer:
 * reflection on a built Notification for one maker, a broadcast for others, and a launcher
 * content-provider call for another. setBadgeCount is the guarded entry point: it checks
 * isBadgeSupported, then addNumShortCut dispatches on the manufacturer, and exceptions from the
 * senders are logged there. The broadcast and provider paths need the app's launcher activity name
 * from getLauncherClassName and stop when it is absent. Every path clamps the count to 0..99
 * first.
 */
package com.sellelor.uc.base.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.sellelor.uc.activity.login.SplashActivity;
import com.sellelor.uc.base.log.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class AppShortCutUtil
{

    private static final int BADGE_COLOR = Color.parseColor("#CCFF0000");

    /**
     * 通过反射在小米的通知上设置新消息的数目
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static Notification applyBadgeCount(Context context, int messageCount, NotificationCompat.Builder builder)
    {
        // The notification is built first so the reflected field is read from a real instance; any
        // reflection failure, such as the field or method not existing on this platform build, is
        // printed and the plain notification is still returned.
        messageCount = clampBadgeCount(messageCount);
        Notification notification = builder.build();
        try
        {
            final Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, messageCount);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return notification;
    }

    public static void setBadgeCount(Context context, int count)
    {
        // Unsupported makers return before any parsing or sending, so the count is dropped with
        // only a log entry.
        if (!isBadgeSupported())
        {
            LogUtil.error("AppShortCutUtil", "don't support manufacture badge");
            return;
        }

        try
        {
            addNumShortCut(context, SplashActivity.class, String.valueOf(count));
        }
        catch (Exception e)
        {
            LogUtil.error("AppShortCutUtil", "add AppBadge exception: " + e);
        }
    }

    private static void sendSamsungBadge(Context context, int count)
    {
        count = clampBadgeCount(count);
        final String launcherClassName = getLauncherClassName(context);
        if (launcherClassName == null)
        {
            LogUtil.error("AppShortCutUtil", "samsungShortCut launcherName is null");
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intent);
    }

    public static void sendHuaweiBadge(Context context, int count)
    {
        String launchClassName = getLauncherClassName(context);
        if (null == launchClassName)
        {
            return;
        }

        Bundle bunlde = new Bundle();
        bunlde.putString("package", context.getPackageName()); // 包名
        bunlde.putString("class", launchClassName); // 类名
        bunlde.putInt("badgenumber", clampBadgeCount(count)); // 数量

        // ContentResolver.call is not wrapped here; when reached through setBadgeCount a failure
        // is caught and logged there.
        context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
    }

    private static void addNumShortCut(Context context, Class<?> cls, String num)
    {
        LogUtil.info("AppShortCutUtil", "addNumShortCut->manufacturer=%s, " + "num = %s", Build.MANUFACTURER, num);
        if (DeviceInfoUtil.isManufacturer("samsung") || DeviceInfoUtil.isManufacturer("lge"))
        {
            // num came from String.valueOf(int) in setBadgeCount, so Integer.valueOf always parses
            // it back; exceptions thrown by the senders reach setBadgeCount's catch.
            sendSamsungBadge(context, Integer.valueOf(num));
        }
        else if (DeviceInfoUtil.isManufacturer("huawei"))
        {
            sendHuaweiBadge(context, Integer.valueOf(num));
        }
        else if (DeviceInfoUtil.isManufacturer("vivo"))
        {
        }
    }

    private static boolean isBadgeSupported()
    {
        return DeviceInfoUtil.isManufacturer("xiaomi")
                || DeviceInfoUtil.isManufacturer("samsung")
                || DeviceInfoUtil.isManufacturer("huawei");
    }

    private static String getLauncherClassName(Context context)
    {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        try
        {
            // Returns the first MAIN/LAUNCHER activity whose package matches ours
            // case-insensitively; null when none matches or the query throws.
            List<ResolveInfo> resolves = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo res : resolves)
            {
                if (res.activityInfo.applicationInfo.packageName.equalsIgnoreCase(context.getPackageName()))
                {
                    return res.activityInfo.name;
                }
            }
        }
        catch (Exception e)
        {}

        return null;
    }

    private static int clampBadgeCount(int count)
    {
        // Example: -5 becomes 0, 150 becomes 99, 42 stays 42.
        if (count < 0)
            count = 0;
        if (count > 99)
            count = 99;
        return count;
    }
}
