package com.sellelor.uc.base.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Local receivers of the settings screen.
 */
public final class BroadcastUtil {

    private BroadcastUtil() {
    }

    /** Card updates of the contact the URI names. */
    public static void registerUriReceiver(Context context, BroadcastReceiver receiver, String uri) {
        BroadcastHelper.registerCardUpdateReceiver(context, receiver, uri);
    }

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        BroadcastHelper.registerLocalReceiver(receiver, filter);
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        BroadcastHelper.unregisterReceiver(receiver);
    }
}
