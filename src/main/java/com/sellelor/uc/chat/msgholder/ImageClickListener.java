/*
 * Click handler for an image row's content area that passes the clicked view and its captured
 * message to the callback's onMessageClick, then reports the click to analytics.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ImageClickListener implements View.OnClickListener
{
    final TeamImageMsgHolder holder;
    final MessageActionCallback callback;
    final Message message;

    /**
     * The message is bound when the listener is built; clicks always act on that message, not on
     * whatever the row shows later.
     */
    ImageClickListener(TeamImageMsgHolder holder, MessageActionCallback callback, Message message)
    {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        this.callback.onMessageClick(v, message);
        // Runs only after onMessageClick returns, so an exception there means the click is not
        // tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
