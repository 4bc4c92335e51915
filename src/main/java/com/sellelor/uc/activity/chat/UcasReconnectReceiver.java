/*
 * Receiver that restores presence subscription once the server connection is back. On the
 * reconnect action it drops every subscription and then subscribes again to the single index given
 * at construction.
 */
package com.sellelor.uc.activity.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.core.presence.PresenceManager;

class UcasReconnectReceiver extends BroadcastReceiver {
    final ChatRoomActivity activity;
    final int index;

    UcasReconnectReceiver(ChatRoomActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is compared ignoring case.
        if ("com.sellelor.uc.action.ucasReconnect".equalsIgnoreCase(intent.getAction())) {
            // 服务器重连上后需要重新订阅
            PresenceManager.getInstance().unsubscribeAll(); // 先退订
            PresenceManager.getInstance().subscribe(new int[]{index}); // 再订阅
        }
    }
}
