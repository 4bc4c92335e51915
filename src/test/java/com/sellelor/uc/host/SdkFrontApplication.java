package com.sellelor.uc.host;

import com.cydelix.sdkalone.module.SDKApplication;

/**
 * Host stand-in for the calendar-SDK front (src/test/resources/start/sdk/robolectric.properties, SdkFrontJobsTest):
 * its application, SDKApplication, starting activities as a device does (KeptApplication.deviceStarts). Everything else
 * is SDKApplication's own.
 */
public class SdkFrontApplication extends SDKApplication {
    @Override
    public void onCreate() {
        KeptApplication.deviceStarts(this);
        super.onCreate();
    }
}
