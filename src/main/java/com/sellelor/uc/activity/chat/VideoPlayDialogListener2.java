/*
 * Answers the video download prompt: the negative button leaves the player screen through
 * onBackPressed, and the positive one downloads the media from its down URL to savePath.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sellelor.imlib.thrift.MediaContent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class VideoPlayDialogListener2 implements DialogInterface.OnClickListener {

    final VideoPlayActivity activity;
    final MediaContent content;
    final String savePath;

    VideoPlayDialogListener2(VideoPlayActivity activity, MediaContent content, String savePath) {
        this.activity = activity;
        this.content = content;
        this.savePath = savePath;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Any other button does nothing besides tracking, which runs for every choice.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                activity.onBackPressed();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                activity.downloadMedia(content.media_down_url, savePath);
                break;
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
