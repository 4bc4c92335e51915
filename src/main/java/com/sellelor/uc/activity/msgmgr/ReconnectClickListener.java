/*
 * Lets the user retry the connection: each click is logged, and NotifyService.reconnect is called
 * with the session list activity.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.View;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.service.NotifyService;

class ReconnectClickListener implements View.OnClickListener {
    final SessionListActivity activity;

    ReconnectClickListener(SessionListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        LogUtil.info("SessionListActivity", "user try to reconnect");
        NotifyService.reconnect(activity);
    }
}
