package com.cydelix.tangmeeting.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.cydelix.TangSdkApp;
import com.cydelix.sdk.SDKConfig;

import java.util.Locale;

/**
 * Phone, app and locale facts and small system actions (browser, dialer, clipboard, the app's
 * permission page) for the meeting screens.
 */
public class SystemUtils {

    private static Context appContext() {
        return TangSdkApp.INSTANCE.getAppContext();
    }

    /** The app's package name. */
    public static String getAppPackname() {
        return appContext().getPackageName();
    }

    /** The app's version name, "" when the package can't be read. */
    public static String getAppVersion() {
        try {
            PackageInfo info = appContext().getPackageManager().getPackageInfo(appContext().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The app's label as the launcher shows it. */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /** The app's icon resource. */
    public static int getAppIcon(Context context) {
        return context.getApplicationInfo().icon;
    }

    /** The meeting platform's version. */
    public static String getGNetTangVersion() {
        return SDKConfig.SDK_VERSION;
    }

    /** The phone's maker, model and Android version, e.g. "Google Pixel 5 Android 11". */
    public static String getPhoneInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    /** The language of the context's locale, e.g. "zh" or "en". */
    public static String getLanguage(Context context) {
        return currentLocale(context).getLanguage();
    }

    /** true when the context's locale is Chinese. */
    public static boolean isZh(Context context) {
        return "zh".equalsIgnoreCase(getLanguage(context));
    }

    private static Locale currentLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    /** Opens url in the browser; a context that is no activity starts it in a new task. */
    public static void goBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the app's system settings page, where its permissions are granted. */
    public static void gotoPermissionEditPage(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Puts text on the clipboard. */
    public static void copyText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
