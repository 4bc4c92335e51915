/*
 * Posted through TimerUtil2 once a voice download completes; it starts playback of the saved file
 * at localSavePath on the audio screen.
 */
package com.sellelor.uc.activity.appcenter;

import com.sellelor.uc.base.log.LogUtil;

class LocalSavePathTask implements Runnable {
    final VoiceDownloadCallback owner;
    final String localSavePath;

    LocalSavePathTask(VoiceDownloadCallback owner, String localSavePath) {
        this.owner = owner;
        this.localSavePath = localSavePath;
    }

    @Override
    public void run() {
        LogUtil.info(AudioRecordActivity.TAG, "localSavePath: " + localSavePath);
        owner.activity.startPlaying(localSavePath);
    }
}
