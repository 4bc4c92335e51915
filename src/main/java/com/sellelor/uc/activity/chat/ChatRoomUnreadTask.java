/*
 * Turns off loading on the chat adapter and read acks on the transceiver for a room treated as a
 * big group, then logs the change.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.adapter.ChatRoomAdapter;
import com.sellelor.uc.base.log.LogUtil;

class ChatRoomUnreadTask implements Runnable {
    final ChatRoomActivity.ChatRoomDataTask source;

    ChatRoomUnreadTask(ChatRoomActivity.ChatRoomDataTask task) {
        source = task;
    }

    @Override
    public void run() {
        ChatRoomAdapter adapter = source.activity.adapter;
        // Either object may not exist yet, so each one is null-checked on its own.
        if (adapter != null) {
            adapter.setLoadingDisabled(true);
        }

        ChatTransceiver transceiver = source.activity.chatController2;
        if (transceiver != null) {
            transceiver.setNoAck(true);
        }

        LogUtil.info("ChatRoomActivity", "loadChatToObj -> conf.discussion is big group, disable unread");
    }
}
