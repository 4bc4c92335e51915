package com.sellelor.sdk.control.scan.util;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;

/** Camera permission helpers of the scanner (written from its callers). */
public final class CameraPermissionUtils {
    private CameraPermissionUtils() {
    }

    /** Whether the camera can be opened (some systems refuse it without asking). */
    public static boolean getCameraPermission() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }

    /** Opens the app's page in the system settings, where permissions are granted. */
    public static void gotoPermissionEditPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
