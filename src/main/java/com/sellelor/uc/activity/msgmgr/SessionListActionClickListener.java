/*
 * Sends the user to the device's network settings through DeviceInfoUtil.openNetworkSettings when
 * the view is clicked.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.View;

import com.sellelor.uc.base.util.DeviceInfoUtil;

class SessionListActionClickListener implements View.OnClickListener {
    final SessionListActivity activity;

    SessionListActionClickListener(SessionListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View arg0) {
        DeviceInfoUtil.openNetworkSettings(activity.context);
    }
}
