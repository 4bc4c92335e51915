/*
 * Posted when a voice download reports a non-zero result; it only shows the play failure message
 * and leaves the screen open.
 */
package com.sellelor.uc.activity.appcenter;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;

class PlayFailTask implements Runnable {
    final VoiceDownloadCallback owner;

    PlayFailTask(VoiceDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DialogUtil2.showMessage(owner.activity.getString(R.string.chat_voice_playfail_msg), true);
    }
}
