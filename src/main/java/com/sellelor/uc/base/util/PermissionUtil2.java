/*
 * Checks the app's runtime permissions, asks for the microphone permission, and shows a toast
 * naming a missing permission. Every check runs against the application context read once when the
 * class initializes. A grouped check is true only if every permission in it is granted. The toast
 * methods map small integer type codes to string resources.
 */
package com.sellelor.uc.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;

public class PermissionUtil2 {

    private static Context appContext = MyApplication.getAppContext();

    /**
     * 是否有日历读写权限
     */
    public static boolean hasCalendarPermission() {
        // Both calendar read and calendar write must be granted.
        return ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CALENDAR)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_CALENDAR)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否支持读取联系人
     */
    public static boolean hasContactsPermission() {
        // Requires write contacts, read contacts and get accounts together; any one missing gives
        // false.
        return ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_CONTACTS)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(appContext, Manifest.permission.GET_ACCOUNTS)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCallPhonePermission() {
        return ContextCompat.checkSelfPermission(appContext, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasRecordAudioPermission() {
        return ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(appContext,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(appContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestRecordAudioPermission(Activity context) {
        // The outcome arrives later in the activity's onRequestPermissionsResult with requestCode
        // 3.
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.RECORD_AUDIO}, 3);
    }

    public static void showPermissionToast(int type){
        // Codes, per the strings chosen: 1 calendar, 2 location window, 3 recording, 4 contacts, 5
        // phone, 6 camera, 7 storage. Any other code leaves stringId at 0, and the method returns
        // without a toast.
        int stringId = 0;
        if (type == 1) {
            stringId = R.string.chat_media_no_calendar_permission;
        } else if (type == 2) {
            stringId = R.string.no_location_window_permission_prompt;
        } else if (type == 3) {
            stringId = R.string.uc_camera_shoot_no_record_permission;
        } else if (type == 6) {
            stringId = R.string.chat_media_no_camera_permission_title;
        } else if (type == 5) {
            stringId = R.string.chat_media_no_phone_permission;
        } else if (type == 4) {
            stringId = R.string.chat_media_no_contacts_permission;
        } else if (type == 7) {
            stringId = R.string.uc_permission_storage_disable;
        }
        if(stringId == 0){
            return;
        }
        // Uses the application context, so no Activity is needed, though the calling thread still
        // needs a Looper for Toast.
        Toast.makeText(MyApplication.getAppContext(), stringId, Toast.LENGTH_SHORT).show();
    }

    /** Whether the user chose to go on without the permission; nothing in the program records such a choice, so
     *  a denial is never ignored. */
    public static boolean isIgnored() {
        return false;
    }

    public static void showDeniedToast(int type) {
        showPermissionToast(type);
    }

    /** Shown when video capture lacks the camera permission. */
    public static void showPermissionTip(Activity activity) {
        showPermissionToast(6);
    }
}
