/*
 * Broadcast receiver for the participant status screen that reloads the conference when a reject,
 * accept, update or forward action arrives; it runs a new load task on the shared default executor
 * and logs the action.
 */
package com.sellelor.uc.activity.conf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;

class ConfActionReceiver extends BroadcastReceiver {
    final PartStatusActivity activity;

    ConfActionReceiver(PartStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents without an action are ignored, as is any action outside the four listed below.
        if (action == null) {
            return;
        }
        if (action.equals("com.sellelor.uc.action.confReject") || action.equals("com.sellelor.uc.action.confAccept") || action.equals("com.sellelor.uc.action.confUpdate") || action.equals("com.sellelor.uc.action.confForward")) {
            // A fresh task instance is created for each broadcast because an AsyncTask can be
            // executed only once.
            activity.new LoadConferenceTask().executeOnExecutor(ExecutorUtil.defaultExecutor, new Void[]{});
            LogUtil.info(PartStatusActivity.TAG, "Broadcast notify: " + action);
        }
    }
}
