/*
 * Shows the activity's media controls as soon as the player reports it is prepared, so the
 * controls appear once the media is ready.
 */
package com.sellelor.uc.activity.msgmgr;

import android.media.MediaPlayer;

class MeetingRecordPreparedListener implements MediaPlayer.OnPreparedListener {
    final MeetingRecordActivity activity;

    MeetingRecordPreparedListener(MeetingRecordActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.mediaController.show();
    }
}
