/*
 * Click handler on a video row's content area that hands the view and bound message to the chat
 * callback's message-click action, then records the click.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class VideoClickListener implements View.OnClickListener {

    final TeamVideoReceiveHolder holder;

    final MessageActionCallback callback;

    final Message message;

    VideoClickListener(TeamVideoReceiveHolder holder, MessageActionCallback callback, Message message) {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The clicked view is passed along with the message, unlike the resend and cancel
        // handlers.
        callback.onMessageClick(v, message);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
