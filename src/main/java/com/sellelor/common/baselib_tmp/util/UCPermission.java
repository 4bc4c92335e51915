/*
 * Wraps Android runtime permission checks and requests for seven groups: calendar, location, audio
 * recording, contacts, phone, camera and storage. Each group has a check method and a request
 * method. The check method tests every permission in the group against the shared context. The
 * request method asks the given activity for the same permissions under the group's REQ_CODE
 * value. The system reports the outcome to that activity's onRequestPermissionsResult with the
 * same code, so isSuccess can read the grant results and showDeniedToast can turn the code back
 * into a denial message.
 */
package com.sellelor.common.baselib_tmp.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sellelor.common.baselib_tmp.R;

public class UCPermission {
    /**
     * Request codes passed to ActivityCompat.requestPermissions. Each value is distinct, so a
     * result callback can tell the groups apart and showDeniedToast can pick a message.
     */
    public static class REQ_CODE {
        public static final int CALENDAR = 1;
        public static final int LOCATION = 2;
        public static final int RECORD_AUDIO = 3;
        public static final int CONTACTS = 4;
        public static final int PHONE = 5;
        public static final int CAMERA = 6;
        public static final int STORAGE = 7;
    }

    /**
     * Read once, when the class is first initialized. Every check and toast uses the context the
     * holder returned at that moment, not one set later.
     */
    private static Context context = BaseContextHolder.getContext();

    /**
     * True only when both read and write are granted. If either is missing, requestCalendar asks
     * for the pair again.
     */
    public static boolean checkCalendar() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCalendar(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, REQ_CODE.CALENDAR);
    }

    /**
     * Fine and coarse location are both required, so having coarse alone is reported as not
     * granted.
     */
    public static boolean checkLocation() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestLocation(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQ_CODE.LOCATION);
    }

    public static boolean checkRecordAudio() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestRecordAudio(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQ_CODE.RECORD_AUDIO);
    }

    /**
     * All three permissions must be granted; a user who granted read but not write or accounts
     * still gets false.
     */
    public static boolean checkContacts() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestContacts(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS}, REQ_CODE.CONTACTS);
    }

    public static boolean checkPhone() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPhone(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE}, REQ_CODE.PHONE);
    }

    public static boolean checkCamera() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCamera(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQ_CODE.CAMERA);
    }

    public static boolean checkStorage() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStorage(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_CODE.STORAGE);
    }

    /**
     * A null array counts as failure, but an empty array passes because the loop never runs. Any
     * single denied entry, as in {GRANTED, DENIED}, gives false.
     */
    public static boolean isSuccess(int[] grantResults) {
        if (grantResults == null) {
            return false;
        }

        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Zero stands for "no message", since Android never assigns zero as a resource id.
     */
    public static void showDeniedToast(int requestCode) {
        int tip = 0;
        if (requestCode == REQ_CODE.CALENDAR) {
            tip = R.string.chat_media_no_calendar_permission;
        } else if (requestCode == REQ_CODE.LOCATION) {
            tip = R.string.no_location_window_permission_prompt;
        } else if (requestCode == REQ_CODE.RECORD_AUDIO) {
            tip = R.string.uc_camera_shoot_no_record_permission;
        } else if (requestCode == REQ_CODE.CAMERA) {
            tip = R.string.chat_media_no_camera_permission_title;
        } else if (requestCode == REQ_CODE.PHONE) {
            tip = R.string.chat_media_no_phone_permission;
        } else if (requestCode == REQ_CODE.CONTACTS) {
            tip = R.string.chat_media_no_contacts_permission;
        } else if (requestCode == REQ_CODE.STORAGE) {
            tip = R.string.uc_permission_storage_disable;
        }

        // Codes outside REQ_CODE leave tip at zero, so nothing is shown.
        if (tip == 0) {
            return;
        }
        // Uses the stored context, so showing the toast needs no activity.
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }
}
