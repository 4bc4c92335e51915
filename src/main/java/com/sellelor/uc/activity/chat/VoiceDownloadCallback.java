/*
 * Download callback for a voice clip that VoicePlayer will play. A nonzero result posts a runnable
 * that ends playback, shows a toast and releases the player. A zero result waits for percent to
 * reach 100 and then posts FileUriRunnable to play the saved file.
 */
package com.sellelor.uc.activity.chat;

import android.media.MediaPlayer;
import android.view.View;

import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.TimerUtil2;

class VoiceDownloadCallback implements FileTransportFS.FSDownloadCallBack {
    final VoicePlayer owner;
    final MediaPlayer player;
    final View view;

    VoiceDownloadCallback(VoicePlayer owner, MediaPlayer player, View view) {
        this.owner = owner;
        this.player = player;
        this.view = view;
    }

    @Override
    public void callBack(long taskId, String customData, String filePath, int result, int percent) {
        if (result != 0) {
            TimerUtil2.post2(new VoiceDownloadFailRunnable(this));
            LogUtil.error("VoicePlayer", "downloadVoice->callBack->download failed, result = %d", result);
        } else if (percent >= 100) {
            LogUtil.info("VoicePlayer", "downloadVoice->callBack->result = %d, percent = %d", result, percent);
            TimerUtil2.post2(new FileUriRunnable(this, filePath));
        }
    }
}
