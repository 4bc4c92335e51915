package com.cydelix.common.permission.rom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.cydelix.common.permission.IFloatPermissionAdapter;

/**
 * The overlay permission as plain Android has it: granted on its own before Android 6, afterwards
 * asked for on the system's "draw over other apps" screen of this app. Fits every phone.
 */
public class CommonFloatPermissionAdapter implements IFloatPermissionAdapter {

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean check(Context context) {
        if (context == null) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    @Override
    public void apply(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException noSettingsScreen) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }

    /** True when the phone's maker (Build.MANUFACTURER or Build.BRAND) contains one of the names, case ignored. */
    static boolean madeBy(String... names) {
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(java.util.Locale.ROOT);
        for (String name : names) {
            if (maker.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
