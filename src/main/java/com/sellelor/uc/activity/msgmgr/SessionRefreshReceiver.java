/*
 * Calls the session list activity's updateUcacState when any broadcast it is registered for
 * arrives, without reading the intent.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SessionRefreshReceiver extends BroadcastReceiver {
    final SessionListActivity activity;

    SessionRefreshReceiver(SessionListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.updateUcacState();
    }
}
