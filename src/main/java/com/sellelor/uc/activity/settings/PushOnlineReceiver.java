/*
 * Receiver for the dn_push_pc_online_notify action. On receipt, it reads dnpush_pconline from the
 * SessionManager3 value store. The activity's PC notify switch turns on for the Integer 1 and off
 * for any other Integer.
 */
package com.sellelor.uc.activity.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.common.SessionManager3;

class PushOnlineReceiver extends BroadcastReceiver {
    final SettingLoginSecurityActivity activity;

    PushOnlineReceiver(SettingLoginSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.sellelor.uc.action.dn_push_pc_online_notify".equals(intent.getAction())) {
            Object result = SessionManager3.getInstance().getValue("dnpush_pconline");
            // A missing value, or one that is not an Integer, leaves the switch as it was.
            if (result != null && result instanceof Integer) {
                activity.setPcNotifyChecked((int) result == 1);
            }
        }
    }
}
