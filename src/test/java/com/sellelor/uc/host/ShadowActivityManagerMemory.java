package com.sellelor.uc.host;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * Host stand-in (robolectric.properties): Robolectric's activity manager answers getProcessMemoryInfo with null,
 * where a device gives one MemoryInfo per pid asked. The log service's device-info line (DeviceInfoUtil) reads it
 * when it opens the day's log file. Everything else stays Robolectric's ShadowActivityManager.
 */
@Implements(ActivityManager.class)
public class ShadowActivityManagerMemory extends ShadowActivityManager {
    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
        }
        return infos;
    }
}
