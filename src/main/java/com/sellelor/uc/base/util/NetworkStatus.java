package com.sellelor.uc.base.util;

import android.content.Context;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;

/**
 * Whether the network can be used now, and the prompt when it can't.
 */
public final class NetworkStatus {

    private NetworkStatus() {
    }

    public static boolean isAvailable() {
        return NetworkUtil2.isNetworkConnected(MyApplication.getAppContext());
    }

    /** Tells the user there is no network (the code says what was being tried; the text is the same). */
    public static void promptError(int code) {
        Context context = MyApplication.getAppContext();
        DialogUtil2.showToast(context.getString(R.string.common_nonetwork_msg), true);
    }
}
