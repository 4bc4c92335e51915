package com.sellelor.uc.base.util;

import android.content.Context;

import com.sellelor.uc.MyApplication;

/**
 * The state of the device's network connection.
 */
public final class NetworkUtil {

    /** {@link #getNetworkType()}: no connection, a connection other than Wi-Fi, Wi-Fi. */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_MOBILE = 1;
    public static final int TYPE_WIFI = 2;

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil2.isNetworkConnected(context);
    }

    /** {@link #TYPE_NONE}, {@link #TYPE_MOBILE} or {@link #TYPE_WIFI}. */
    public static int getNetworkType() {
        Context context = MyApplication.getAppContext();
        if (!NetworkUtil2.isNetworkConnected(context)) {
            return TYPE_NONE;
        }
        return NetworkUtil2.isWifiConnected(context) ? TYPE_WIFI : TYPE_MOBILE;
    }
}
