/*
 * Click handler for an image row's resend button that passes its captured message to the
 * callback's onForward, then reports the click to analytics.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ImageResendClickListener implements View.OnClickListener
{
    final TeamImageMsgHolder holder;
    final MessageActionCallback callback;
    final Message message;

    /**
     * Each bind of the row builds a new listener so the captured message matches the one shown.
     */
    ImageResendClickListener(TeamImageMsgHolder holder, MessageActionCallback callback, Message message)
    {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        this.callback.onForward(message);
        // Tracking follows the callback, so it is skipped if onForward throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
