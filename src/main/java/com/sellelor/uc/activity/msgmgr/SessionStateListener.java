/*
 * Forwards each connection state change from ConnStateReceiver to the activity's updateUcacState;
 * the new state is only logged and is not passed on.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.receiver.ConnStateReceiver;

/**
 * ucac连接状态的监听对象
 */
class SessionStateListener implements ConnStateReceiver.StateCallback {
    final SessionListActivity activity;

    SessionStateListener(SessionListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onStateChange(int state) {
        LogUtil.warn("SessionListActivity", "onStateChange " + state);
        activity.updateUcacState();
    }
}
