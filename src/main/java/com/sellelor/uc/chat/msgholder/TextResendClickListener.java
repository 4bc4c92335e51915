/*
 * Click handler for a received text row's resend button that passes the bound message to the chat
 * callback's forward action, then records the click.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TextResendClickListener implements View.OnClickListener {

    final TeamTextReceiveHolder holder;

    final MessageActionCallback callback;

    final Message message;

    TextResendClickListener(TeamTextReceiveHolder holder, MessageActionCallback callback, Message message) {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the message is passed on; the clicked view is used just for tracking.
        callback.onForward(message);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
