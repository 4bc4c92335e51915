/*
 * Hides the meeting record progress bar once the player reports that the first video frame has
 * rendered.
 */
package com.sellelor.uc.activity.msgmgr;

import android.media.MediaPlayer;
import android.view.View;

class MeetingRecordInfoListener implements MediaPlayer.OnInfoListener {
    final MeetingRecordActivity activity;

    MeetingRecordInfoListener(MeetingRecordActivity _activity) {
        activity = _activity;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            activity.progressBar.setVisibility(View.GONE);
        }
        // Other info codes are ignored but still reported as handled.
        return true;
    }
}
