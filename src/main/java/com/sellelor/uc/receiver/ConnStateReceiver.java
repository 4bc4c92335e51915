package com.sellelor.uc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.imlib.msg.UcasClient;

/**
 * Hears "com.sellelor.uc.action.connState" (sent by the message client when its connection state changes) and hands
 * the new state (UcasClient's: 0 none, 2 connected) to the screen's callback.
 */
public class ConnStateReceiver extends BroadcastReceiver {

    public interface StateCallback {
        void onStateChange(int state);
    }

    private StateCallback callback;

    public void setOnConnStateListener(StateCallback callback) {
        this.callback = callback;
    }

    public void setCallback(StateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) {
            callback.onStateChange(UcasClient.getConnState());
        }
    }
}
