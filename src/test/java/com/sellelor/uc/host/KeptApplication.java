package com.sellelor.uc.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.sellelor.uc.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Host stand-in (robolectric.properties): the program's application, kept for the process's life as a device keeps
 * its one application. Robolectric makes a new one for each test and drops the last; MyApplication.finalize then
 * signs the user out (clearUserCache) on the finalizer thread, at whatever moment of a later test the collector
 * runs. Like a device, it starts only activities the manifest declares (deviceStarts). Everything else is
 * MyApplication's own.
 */
public class KeptApplication extends MyApplication {
    private static final List<MyApplication> KEPT = new ArrayList<>();

    @Override
    public void onCreate() {
        KEPT.add(this);
        deviceStarts(this);
        super.onCreate();
    }

    /**
     * Activities start as on a device: only those the manifest declares (Robolectric's activity check), and a
     * permission request (Activity.requestPermissions) reaches the system's permission controller, which Robolectric
     * names but does not install.
     */
    static void deviceStarts(Application app) {
        shadowOf(app).checkActivities(true);
        PackageManager pm = app.getPackageManager();
        ComponentName controller =
                new ComponentName(pm.getPermissionControllerPackageName(), "GrantPermissionsActivity");
        shadowOf(pm).addActivityIfNotPresent(controller);
        IntentFilter request = new IntentFilter("android.content.pm.action.REQUEST_PERMISSIONS");
        request.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pm).addIntentFilterForActivity(controller, request);
    }
}
