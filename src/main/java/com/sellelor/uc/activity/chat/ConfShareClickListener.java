/*
 * Click handler for a conference-share message's content area. It forwards the tapped view and its
 * message to the MessageActionCallback, then records the click for analytics.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ConfShareClickListener implements View.OnClickListener {

    final ConfShareHolder holder;
    final MessageActionCallback listener;
    final Message message;

    ConfShareClickListener(ConfShareHolder holder, MessageActionCallback listener, Message message) {
        this.holder = holder;
        this.listener = listener;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The callback runs before tracking, so if it throws, no analytics record is made for this
        // click.
        listener.onMessageClick(view, message);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
