package com.sellelor.uc.activity.chat;

import com.sellelor.uc.adapter.ChatRoomAdapter;
import com.sellelor.uc.base.log.LogUtil;

/**
 * Turns off history loading on the adapter and read acks on the transceiver for a big group
 * discussion. A null adapter or transceiver is skipped.
 */
class ChatRoomUnreadTask implements Runnable {
    final ChatRoomActivity.ChatDataTask source;

    ChatRoomUnreadTask(ChatRoomActivity.ChatDataTask task) {
        source = task;
    }

    @Override
    public void run() {
        ChatRoomAdapter adapter = source.activity.chatAdapter;
        if (adapter != null) {
            adapter.setLoadingDisabled(true);
        }

        ChatTransceiver transceiver = source.activity.transceiver;
        if (transceiver != null) {
            transceiver.setNoAck(true);
        }

        LogUtil.info("ChatRoomActivity", "loadChatToObj -> conf.discussion is big group, disable unread");
    }
}
