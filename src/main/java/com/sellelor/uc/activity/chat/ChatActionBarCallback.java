/*
 * When the action bar's callback completes, the shared voice player instance is stopped.
 */
package com.sellelor.uc.activity.chat;

class ChatActionBarCallback implements SimpleCallback {
    final ChatActionBar bar;

    ChatActionBarCallback(ChatActionBar actionBar) {
        bar = actionBar;
    }

    @Override
    public void onComplete() {
        VoicePlayer.stopInstance();
    }
}
