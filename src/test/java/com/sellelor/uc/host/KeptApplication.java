package com.sellelor.uc.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.sellelor.uc.MyApplication;

import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Host stand-in (robolectric.properties): the program's application, kept for the process's life as a device keeps
 * its one application. Robolectric makes a new one for each test and drops the last; MyApplication.finalize then
 * signs the user out (clearUserCache) on the finalizer thread, at whatever moment of a later test the collector
 * runs. Like a device, it creates the manifest's providers (installProviders) and starts only activities the
 * manifest declares (deviceStarts). Everything else is
 * MyApplication's own.
 */
public class KeptApplication extends MyApplication {
    private static final List<MyApplication> KEPT = new ArrayList<>();

    @Override
    public void onCreate() {
        KEPT.add(this);
        installProviders(this);
        deviceStarts(this);
        super.onCreate();
    }

    /**
     * As a device does before Application.onCreate, and Robolectric does not: each provider the manifest declares is
     * made, attached to the application (its context, as on a device) and registered for its authorities.
     */
    static void installProviders(Application app) {
        try {
            for (ProviderInfo info : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(app, info);
                for (String authority : info.authority.split(";")) {
                    ShadowContentResolver.registerProviderInternal(authority, provider);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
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
