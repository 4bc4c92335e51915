package com.sellelor.uc.host;

import com.cydelix.sdkalone.module.SDKApplication;

/**
 * Host stand-in for the calendar-SDK front (src/test/resources/start/sdk/robolectric.properties, SdkFrontJobsTest):
 * its application, SDKApplication, with the manifest's providers created before onCreate and activities started as a
 * device does (KeptApplication.installProviders, deviceStarts). Everything else is SDKApplication's own.
 */
public class SdkFrontApplication extends SDKApplication {
    @Override
    public void onCreate() {
        KeptApplication.installProviders(this);
        KeptApplication.deviceStarts(this);
        super.onCreate();
    }
}
