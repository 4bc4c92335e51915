/*
 * Click listener bound to one Message. A click forwards the message through ForwardMsgHelper,
 * using the clicked view's context, and then reports the click to the analytics helper.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.ForwardMsgHelper;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MessageClickListener implements View.OnClickListener {
    final ReportMsgHolder owner;
    final Message message;
    MessageClickListener(ReportMsgHolder owner, Message message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ForwardMsgHelper.forwardMessage(v.getContext(), message);
        // Tracking comes after the forward call, so it runs only when forwardMessage returns
        // normally.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
