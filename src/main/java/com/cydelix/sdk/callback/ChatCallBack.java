/*
 * Listener that receives chat messages as IChatMessage, with a separate method for ordinary,
 * custom, Stt, SttTrans and waiting-room messages.
 */
package com.cydelix.sdk.callback;

import com.tang.meetingsdk.IChatMessage;

public interface ChatCallBack {
    void onRecvChatCustomMsg(IChatMessage message);

    void onRecvChatMessage(IChatMessage message);

    void onRecvSttMessage(IChatMessage message);

    void onRecvSttTransMessage(IChatMessage message);

    void onRecvWaitingRoomChatMessage(IChatMessage message);
}
