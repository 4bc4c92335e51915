/*
 * Click handler bound to a video row's cancel button that passes the bound message to the chat
 * callback's resend action, then records the click.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class VideoCancelClickListener implements View.OnClickListener {

    final TeamVideoReceiveHolder holder;

    final MessageActionCallback callback;

    final Message message;

    VideoCancelClickListener(TeamVideoReceiveHolder holder, MessageActionCallback callback, Message message) {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The resend entry point receives the message; tracking follows only if it returns
        // normally.
        callback.onResend(message);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
