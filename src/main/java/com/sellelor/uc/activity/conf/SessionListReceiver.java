/*
 * Receiver tied to a ConferenceSessionListActivity; every broadcast it gets is logged by action
 * and then makes the activity refresh its PC status view, with no filtering by action here.
 */
package com.sellelor.uc.activity.conf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;

class SessionListReceiver extends BroadcastReceiver {
    final ConferenceSessionListActivity activity;

    SessionListReceiver(ConferenceSessionListActivity conferenceSessionListActivity) {
        activity = conferenceSessionListActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info("ConferenceSessionListActivity", "onReceive ->action = " + intent.getAction());
        activity.updatePcStatusView();
    }
}
