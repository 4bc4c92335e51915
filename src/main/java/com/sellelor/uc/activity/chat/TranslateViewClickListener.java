/*
 * On a tap, asks for the view's message to be processed again by broadcast. Text messages get a
 * redo-translate broadcast, audio messages get a voice-to-text broadcast, and other kinds get
 * nothing.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.base.util.BroadcastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TranslateViewClickListener implements View.OnClickListener {

    final TranslateView view;

    TranslateViewClickListener(TranslateView view) {
        this.view = view;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit reports the click to the tracker, including the case where no message is
        // bound.
        if (null == view.msg) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (view.msg.isTextContent()) {
            BroadcastHelper.broadcastRedoTranslateMsg(view.msg, false);
        } else if (view.msg.isAudioMedia()) {
            BroadcastHelper.broadcastVoiceToText(view.msg, false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
