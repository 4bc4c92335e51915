/*
 * Wraps one media content item so that sending it through the chat controller can be scheduled as
 * a Runnable; the controller is read from the activity at run time.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.imlib.thrift.MediaContent;

class ChatRoomMediaRunnable2 implements Runnable {

    final ChatRoomActivity activity;

    final MediaContent content;

    ChatRoomMediaRunnable2(ChatRoomActivity activity, MediaContent content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        activity.chatController2.sendMediaContent(content);
    }
}
