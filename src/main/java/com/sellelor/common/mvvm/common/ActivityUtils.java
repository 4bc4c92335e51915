/*
 * Brings this app's own task back to the foreground: it asks the ActivityManager for running tasks
 * and moves the first one whose top activity belongs to this package to the front, and otherwise
 * starts the package's launch intent.
 */
package com.sellelor.common.mvvm.common;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.sellelor.common.utils.LogUtil;

import java.util.List;

/**
 * Activity管理工具类
 */
public class ActivityUtils {
    /**
     * 将本应用的任务栈切到前台，找不到时通过启动Intent重新打开应用
     *
     * @param context
     */
    public static void bringToFront(Context context) {
        LogUtil.i("ActivityUtils", "bring to front, package:" + context.getPackageName());
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        // Only the first 100 tasks are scanned, in the order the system returns them, and the
        // first match ends the method.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            ComponentName topActivity = task.topActivity;
            if (topActivity == null) {
                continue;
            }
            if (topActivity.getPackageName().equals(context.getPackageName())) {
                manager.moveTaskToFront(task.id, 0);
                return;
            }
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK is what lets this start succeed from a non-Activity context such as an
        // Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
