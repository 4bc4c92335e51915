/*
 * Completion callback for a chat record panel that stops any voice playback through the static
 * VoicePlayer.stopInstance.
 */
package com.sellelor.uc.activity.chat;

class ChatRecordPanelListener implements SimpleCallback {
    final ChatRecordPanel panel;

    ChatRecordPanelListener(ChatRecordPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onComplete() {
        VoicePlayer.stopInstance();
    }
}
