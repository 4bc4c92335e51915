package com.sellelor.uc.activity.chat;

import com.sellelor.imlib.thrift.EmojiContent;

/**
 * Sends an emoji picked in a dynamic-emoji grid. Every ChatContentCallback is one: the chat room
 * and the group-send editor hand theirs to the grids.
 */
public interface MsgSenderListener {
    void sendEmoji(EmojiContent emoji);
}
