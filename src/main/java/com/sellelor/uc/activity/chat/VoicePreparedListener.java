/*
 * Starts playback once the MediaPlayer is prepared, setting VoicePlayer's switchPending before
 * startPlayback runs; VoiceCompletionListener clears the same flag when playback completes.
 */
package com.sellelor.uc.activity.chat;

import android.media.MediaPlayer;

import com.sellelor.uc.base.log.LogUtil;

class VoicePreparedListener implements MediaPlayer.OnPreparedListener {
    final VoicePlayer voicePlayer;

    VoicePreparedListener(VoicePlayer voicePlayer) {
        this.voicePlayer = voicePlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        LogUtil.info("VoicePlayer", "onPrepared -> audio ready to play");

        voicePlayer.switchPending = true;
        voicePlayer.startPlayback(mediaPlayer);
    }
}
