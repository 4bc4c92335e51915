/*
 * Reacts to two authorization refresh broadcasts, matching the action without regard to case. The
 * cloud one makes the activity stop loading, and the other makes it start loading. Other actions
 * are ignored.
 */
package com.sellelor.uc.activity.appcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;

class AuthRefreshReceiver extends BroadcastReceiver {
    final AppListActivity activity;

    AuthRefreshReceiver(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.sellelor.uc.action.cloudAuthRefresh".equalsIgnoreCase(intent.getAction())) {
            LogUtil.info("AppListActivity", "onReceive->action: %s", intent.getAction());
            activity.onStopLoad();
        } else if ("com.sellelor.uc.action.tudouAuthRefresh".equalsIgnoreCase(intent.getAction())) {
            LogUtil.info("AppListActivity", "onReceive->action: %s", intent.getAction());
            activity.onStartLoad();
        }
    }
}
