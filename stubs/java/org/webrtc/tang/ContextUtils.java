package org.webrtc.tang;

import android.content.Context;

/**
 * Stand-in for the meeting engine's WebRTC ContextUtils (part of the native engine's Java side,
 * which can't be had): keeps the application context the SDK hands it.
 */
public class ContextUtils {
    private static Context applicationContext;

    public static void initialize(Context context) {
        applicationContext = context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
