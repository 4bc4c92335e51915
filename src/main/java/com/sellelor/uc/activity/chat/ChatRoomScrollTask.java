/*
 * Puts the chat list into normal transcript mode, and turns off bottom stacking when the first
 * visible item is 0.
 */
package com.sellelor.uc.activity.chat;

import android.widget.ListView;

class ChatRoomScrollTask implements Runnable {
    final ChatRoomActivity.ChatRoomDataTask owner;

    ChatRoomScrollTask(ChatRoomActivity.ChatRoomDataTask task) {
        owner = task;
    }

    @Override
    public void run() {
        // In normal transcript mode, the list scrolls to new items only when its last item is
        // already visible.
        owner.activity.listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        if (owner.activity.firstVisibleItem == 0) {
            owner.activity.listView.setStackFromBottom(false);
        }
    }
}
