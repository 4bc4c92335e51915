/*
 * Forwards the player's completion event to VoicePlayer, clearing switchPending before
 * onPlayCompleted runs, so VoicePlayer sees no pending switch while it handles the end of
 * playback.
 */
package com.sellelor.uc.activity.chat;

import android.media.MediaPlayer;

import com.sellelor.uc.base.log.LogUtil;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayer voicePlayer;

    VoiceCompletionListener(VoicePlayer voicePlayer) {
        this.voicePlayer = voicePlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtil.info("VoicePlayer", "onCompletion -> audio complete play");
        voicePlayer.switchPending = false;
        voicePlayer.onPlayCompleted(mp);
    }
}
