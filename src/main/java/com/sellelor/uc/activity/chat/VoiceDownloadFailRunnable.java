package com.sellelor.uc.activity.chat;

import com.sellelor.uc.R;

class VoiceDownloadFailRunnable implements Runnable {
    final VoiceDownloadCallback parent;

    VoiceDownloadFailRunnable(VoiceDownloadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Ends playback first, then shows the download-failure toast and releases the player.
        parent.owner.onPlayEnd();
        parent.owner.showToast(R.string.chat_voice_downfail_msg);
        parent.owner.release(parent.player);
    }
}
