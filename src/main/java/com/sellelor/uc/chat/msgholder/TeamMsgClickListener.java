/*
 * Click handler for a voice message row that hands the clicked view and its bound message to the
 * chat callback's message-click action, then records the click for analytics.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TeamMsgClickListener implements View.OnClickListener {

    final TeamVoiceHolder owner;

    final MessageActionCallback callback;

    final Message message;

    TeamMsgClickListener(TeamVoiceHolder holder, MessageActionCallback callback, Message message) {
        this.owner = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is tracked only after the callback returns normally.
        callback.onMessageClick(v, message);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
