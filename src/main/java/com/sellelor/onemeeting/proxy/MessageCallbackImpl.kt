/*
 * Relays each inbound messenger callback to the matching static MessageService handler, passing
 * the sender's session id and message text; chat-room messages also pass nickname and role.
 */
package com.sellelor.onemeeting.proxy

import com.sellelor.sdk.messenger.MessageInfo
import com.sellelor.sdk.messenger.MessengerCallback
import com.cydelix.messenger.MessageService

class MessageCallbackImpl : MessengerCallback {
    override fun onChatCustomMessageReceived(messageInfo: MessageInfo) {
         // The chat custom callback maps to MessageService's chat-room custom handler, despite the
         // shorter name.
         MessageService.onChatRoomCustomMessageReceived(messageInfo.fromSessionId, messageInfo.message)
    }

    override fun onChatRoomMessageReceived(messageInfo: MessageInfo) {
         MessageService.onChatRoomMessageReceived(
            messageInfo.fromSessionId,
            messageInfo.nickName,
            messageInfo.role,
            messageInfo.message)
    }

    override fun onCustomMessageReceived(messageInfo: MessageInfo) {
         MessageService.onCustomMessageReceived(messageInfo.fromSessionId, messageInfo.message)
    }

    override fun onMessageReceived(messageInfo: MessageInfo) {
         MessageService.onMessageReceived(messageInfo.fromSessionId, messageInfo.message)
    }
}
