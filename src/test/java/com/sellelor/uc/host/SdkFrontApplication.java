package com.sellelor.uc.host;

import static org.robolectric.Shadows.shadowOf;

import com.cydelix.sdkalone.module.SDKApplication;

/**
 * Host stand-in for the calendar-SDK front (src/test/resources/start/sdk/robolectric.properties, SdkFrontJobsTest):
 * its application, SDKApplication, starting only activities the manifest declares, as a device does (Robolectric's
 * activity check). Everything else is SDKApplication's own.
 */
public class SdkFrontApplication extends SDKApplication {
    @Override
    public void onCreate() {
        shadowOf(this).checkActivities(true);
        super.onCreate();
    }
}
