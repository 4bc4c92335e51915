/*
 * MediaPlayer error listener for VoicePlayer. It logs the what and extra codes, clears
 * switchPending, and returns whatever onPlayFailed returns, which tells MediaPlayer whether the
 * error was handled.
 */
package com.sellelor.uc.activity.chat;

import android.media.MediaPlayer;

import com.sellelor.uc.base.log.LogUtil;

class VoicePlayerErrorListener implements MediaPlayer.OnErrorListener {
    final VoicePlayer voicePlayer;

    VoicePlayerErrorListener(VoicePlayer voicePlayer) {
        this.voicePlayer = voicePlayer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.warn("VoicePlayer", "onError -> audio play error " + what + ", " + extra);
        voicePlayer.switchPending = false;
        return voicePlayer.onPlayFailed(mp);
    }
}
