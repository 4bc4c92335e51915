/*
 * Click listener bound to one message in a list row. It forwards the tapped view and its message
 * to the action callback, then reports the click to the Sensors analytics helper.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 消息列表项目的点击事件监听器
 * 
 */
class MessageClickListener3 implements View.OnClickListener {
    final ReportMsgHolder2 holder;
    final MessageActionCallback callback;
    final Message message;

    MessageClickListener3(ReportMsgHolder2 holder, MessageActionCallback callback, Message message) {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        callback.onMessageClick(v, message);
        // Tracking runs after the callback, so an exception thrown inside the callback means the
        // click is not tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
