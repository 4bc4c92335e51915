/*
 * Retries the translation or voice-to-text result shown in a TeamTranslateView: a click reads the
 * view's current message and broadcasts the redo request that matches its kind.
 */
package com.sellelor.uc.activity.team;

import android.view.View;

import com.sellelor.uc.base.util.BroadcastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class RedoClickListener implements View.OnClickListener
{
    final TeamTranslateView view;
    
    RedoClickListener(TeamTranslateView view)
    {
        this.view = view;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        // With no message bound yet, the click is only tracked; a message that is neither text nor
        // audio is likewise only tracked.
        if (view.msg == null)
        {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (view.msg.isTextContent())
        {
            BroadcastHelper.broadcastRedoTranslateMsg(view.msg, false);
        }
        else if (view.msg.isAudioMedia())
        {
            BroadcastHelper.broadcastVoiceToText(view.msg, false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
