/*
 * Click handler that passes a voice message to the chat callback's forward action and then records
 * the click for analytics.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TeamMsgResendClickListener implements View.OnClickListener {

    final TeamVoiceHolder owner;

    final MessageActionCallback callback;

    final Message message;

    TeamMsgResendClickListener(TeamVoiceHolder holder, MessageActionCallback callback, Message message) {
        this.owner = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Forward is invoked with the message alone; the clicked view is only used for tracking.
        callback.onForward(message);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
