/*
 * Relays custom "phoneState" broadcasts to registered listeners as a state code and phone number,
 * and only logs "dataStateChange" broadcasts. The constructor registers the receiver at once, and
 * release() clears the listeners and unregisters it. Listeners are called on the thread that
 * delivers the broadcast.
 */
package com.cydelix.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.sellelor.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PhoneStatusManager {

    private static final String TAG = "PhoneStatusManager";

    private final Context context;
    /**
     * Filled by addPhoneStateChangedListener and read by the receiver on each phoneState
     * broadcast; release() nulls it.
     */
    private List<OnPhoneStateChangedListener> listeners;

    public PhoneStatusManager(Context context) {
        this.context = context;
        listeners = new ArrayList<>();
        registBroadcast();
    }

    private PhoneStateChangeReceiver phoneStateChangeReceiver;

    private void registBroadcast() {
        IntentFilter filter = new IntentFilter("phoneState");
        filter.addAction("dataStateChange");

        phoneStateChangeReceiver = new PhoneStateChangeReceiver();
        // On API 33 and newer the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(phoneStateChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(phoneStateChangeReceiver, filter);
        }
    }

    public class PhoneStateChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            switch (action) {
                case "phoneState": {
                    // Missing extras become an empty number and state -1, and listeners are still
                    // called with those values.
                    String phoneNo = intent.hasExtra("phoneNum") ?
                            intent.getStringExtra("phoneNum") : "";
                    int state = intent.hasExtra("phoneState") ?
                            intent.getIntExtra("phoneState", -1) : -1;

                    LogUtil.i(TAG, "onPhoneStateChanged: state=" + state);

                    // Every listener receives every phoneState broadcast, in registration order.
                    for (OnPhoneStateChangedListener listener : listeners) {
                        listener.onStateChanged(state, phoneNo);
                    }

                    break;
                }

                case "dataStateChange": {
                    LogUtil.i(TAG, "--> data state : " + intent.getIntExtra("dataState", -1));
                    break;
                }

                default:
                    break;
            }
        }
    }

    public void addPhoneStateChangedListener(OnPhoneStateChangedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void release() {
        listeners.clear();
        listeners = null;

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so release must be called only once.
        context.unregisterReceiver(phoneStateChangeReceiver);
    }

    public void removeStateChangeListener(OnPhoneStateChangedListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /*
     * 回调接口
     */
    public interface OnPhoneStateChangedListener {
        /**
         * Receives the "phoneState" extra, or -1 when absent, and the "phoneNum" extra, or an
         * empty string when absent.
         */
        void onStateChanged(int state, String incomingNumber);
    }
}
