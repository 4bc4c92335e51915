/*
 * Handles each broadcast it is registered for by logging the action and asking the session list
 * activity to refresh its PC status through updatePcStatus.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;

/**
 * 接收PC客户端状态改变的通知事件广播消息
 */
class SessionListReceiver extends BroadcastReceiver {
    final SessionListActivity activity;

    SessionListReceiver(SessionListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info("SessionListActivity", "onReceive ->action = " + intent.getAction());
        activity.updatePcStatus();
    }
}
