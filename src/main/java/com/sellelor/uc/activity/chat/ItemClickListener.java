/*
 * Click listener that WikiAlertHolder builds for one message: every click passes the clicked view
 * and that message to the callback's onMessageClick, then reports the click to the Sensors Data
 * tracker.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ItemClickListener implements View.OnClickListener {
    final WikiAlertHolder owner;
    final MessageActionCallback clickHandler;
    final Message message;

    ItemClickListener(WikiAlertHolder holder, MessageActionCallback clickHandler, Message message) {
        this.owner = holder;
        this.clickHandler = clickHandler;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A null callback is allowed; the click is then only tracked.
        if (this.clickHandler != null) {
            this.clickHandler.onMessageClick(v, this.message);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
