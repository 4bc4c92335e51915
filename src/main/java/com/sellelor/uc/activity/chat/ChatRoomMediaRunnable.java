/*
 * Defers sending one media item: when run, it hands the captured MediaContent to the chat room
 * activity's chatController2 for sending.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.imlib.thrift.MediaContent;

class ChatRoomMediaRunnable implements Runnable {
    final ChatRoomActivity activity;
    final MediaContent content;

    ChatRoomMediaRunnable(ChatRoomActivity activity, MediaContent content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        activity.chatController2.sendMediaContent(content);
    }
}
