/*
 * Click handler that setListeners attaches to a report message's failure icon; on click it passes
 * the message captured at binding to the callback's onForward and then reports the click to the
 * analytics tracker.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 消息重发点击监听器
 *
 */
class ResendClickListener implements View.OnClickListener {
    final ReportMsgHolder2 holder;
    final MessageActionCallback listener;
    final Message message;

    /**
     * 消息重发点击监听器的构造方法
     *
     * @param listener 消息监听器
     * @param message  消息实例
     */
    ResendClickListener(ReportMsgHolder2 holder, MessageActionCallback listener, Message message) {
        this.holder = holder;
        this.listener = listener;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Uses the message stored at construction rather than reading it back from the holder.
        listener.onForward(message);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
