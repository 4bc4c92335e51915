/*
 * Callbacks for selecting, opening with a URL, deleting and forwarding a single chat message.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.biz.msgmgr.Message;

public interface MessageActionCallback2 {
    void onMessageSelected(Message msg);

    void onMessageAction(Message msg, String url);

    void onMessageDelete(Message msg);

    void onMessageForward(Message msg);
}
