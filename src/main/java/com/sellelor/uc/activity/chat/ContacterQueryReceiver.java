/*
 * Broadcast receiver for the room manager activity that refreshes its adapter whenever the
 * contact-query action arrives.
 */
package com.sellelor.uc.activity.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ContacterQueryReceiver extends BroadcastReceiver {
    final RoomManagerActivity activity;

    ContacterQueryReceiver(RoomManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored, and any action other than the query action leaves the list as
        // it is.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if ("com.sellelor.uc.action.querycontacter".equals(action)) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
