/*
 * Click handler for a multi-message item's content area. It passes the view and message to the
 * callback's onMessageClick, then records the click for analytics.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MessageClickListener2 implements View.OnClickListener {

    final MultiMessageHolder holder;
    final MessageActionCallback listener;
    final Message message;

    MessageClickListener2(MultiMessageHolder holder, MessageActionCallback listener, Message message) {
        this.holder = holder;
        this.listener = listener;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The callback runs before tracking, so if it throws, no analytics record is made.
        listener.onMessageClick(view, message);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
