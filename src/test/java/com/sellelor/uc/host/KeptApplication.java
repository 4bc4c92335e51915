package com.sellelor.uc.host;

import static org.robolectric.Shadows.shadowOf;

import com.sellelor.uc.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Host stand-in (robolectric.properties): the program's application, kept for the process's life as a device keeps
 * its one application. Robolectric makes a new one for each test and drops the last; MyApplication.finalize then
 * signs the user out (clearUserCache) on the finalizer thread, at whatever moment of a later test the collector
 * runs. Like a device, it starts only activities the manifest declares (Robolectric's activity check, on for every
 * test). Everything else is MyApplication's own.
 */
public class KeptApplication extends MyApplication {
    private static final List<MyApplication> KEPT = new ArrayList<>();

    @Override
    public void onCreate() {
        KEPT.add(this);
        shadowOf(this).checkActivities(true);
        super.onCreate();
    }
}
