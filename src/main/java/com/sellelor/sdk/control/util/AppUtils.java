/*
 * Static Android helpers: clearing view references that the input method manager keeps, checking
 * for a Chinese UI language, and restarting the app by scheduling its launch intent before killing
 * the current process.
 */
package com.sellelor.sdk.control.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * App工具类
 */
public class AppUtils {

    private AppUtils() {
        // Throwing here stops instantiation even through reflection.
        throw new AssertionError();
    }

    /**
     * 解决因InputMethodManager持有mCurRootView引用导致内存泄漏的bug
     */
    public static void fixInputMethodManagerLeak(Context context) {
        if (context == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Each name is looked up by reflection on the manager's runtime class; a field missing on
        // this platform throws, is caught below, and the loop moves on to the next name.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // Views are compared to the given context by identity and only matching ones
                    // are cleared; the first view from another context stops the loop and leaves
                    // the remaining fields untouched, while null or non-view values are skipped.
                    if (v_get.getContext() == context) {
                        f.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Only the language code is compared, so any Chinese region variant counts.
        if ("zh".equals(language))// 中文
            return true;
        else
            return false;
    }

    public static void reopenApp(Context context) {
        Intent appStartIntent = context.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(context.getApplicationContext().getPackageName());
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context.getApplicationContext(), 0, appStartIntent, PendingIntent.FLAG_ONE_SHOT);

        AlarmManager mgr = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // RTC fires on wall-clock time without waking the device; the alarm is set 50 ms ahead so
        // it fires after the process is killed below, and the launch intent then starts the app
        // again.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 50, pendingIntent);

        // 退出应用程序
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
