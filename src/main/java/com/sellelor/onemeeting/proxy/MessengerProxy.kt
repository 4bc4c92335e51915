/*
 * Adapts the meeting layer's messenger interface onto an SDK messenger built as a CustomMessenger.
 * Construction registers one callback that relays four kinds of incoming message to
 * MessageService's handlers, passing the sender's session id and text. Only chat-room messages
 * also carry the nickname and role. init copies InitParam into a MessengerParam. Every other
 * method forwards straight to the SDK.
 */
package com.sellelor.onemeeting.proxy

import android.content.Context
import com.sellelor.sdk.messenger.IMessenger
import com.sellelor.sdk.messenger.MessageInfo
import com.sellelor.sdk.messenger.MessengerCallback
import com.sellelor.sdk.messenger.MessengerParam
import com.sellelor.sdk.messenger.nim.CustomMessenger
import com.cydelix.messenger.IMeetingMessenger
import com.cydelix.messenger.InitParam
import com.cydelix.messenger.MessageService

class MessengerProxy(context: Context) : IMeetingMessenger {
    private var messenger: IMessenger = CustomMessenger(context)

    // Forwards messages from the messenger SDK to the meeting's message service
    private val messengerCallback by lazy {
        object : MessengerCallback {
            override fun onChatCustomMessageReceived(messageInfo: MessageInfo) {
                // Custom chat messages are routed to the chat-room custom handler.
                MessageService.onChatRoomCustomMessageReceived(messageInfo.fromSessionId,
                    messageInfo.message)
            }

            override fun onChatRoomMessageReceived(messageInfo: MessageInfo) {
                MessageService.onChatRoomMessageReceived(messageInfo.fromSessionId,
                    messageInfo.nickName,
                    messageInfo.role,
                    messageInfo.message)
            }

            override fun onCustomMessageReceived(messageInfo: MessageInfo) {
                MessageService.onCustomMessageReceived(messageInfo.fromSessionId,
                    messageInfo.message)
            }

            override fun onMessageReceived(messageInfo: MessageInfo) {
                MessageService.onMessageReceived(messageInfo.fromSessionId,
                    messageInfo.message)
            }
        }
    }

    init {
        // Registering here, during construction, puts the callback in place before init()
        // configures the SDK.
        messenger.registerMessengerCallback(messengerCallback)
    }

    override fun init(context: Context, param: InitParam) {
        // Fields are passed by position, so this order must match MessengerParam's constructor.
        // Swapping two fields of the same type would compile but mix up the values.
        val messengerParam = MessengerParam(
            param.appKey,
            param.token,
            param.accId,
            param.roomId,
            param.tempConfId,
            param.selfName,
            param.role)
        // The context passed here, not the one given to the constructor, is what the SDK init
        // receives.
        messenger.init(context, messengerParam)
    }

    override fun onRoleChanged(role: Int) {
        messenger.onRoleChanged(role)
    }

    override fun release() {
        messenger.release()
    }

    override fun sendChatRoomCustomMessage(sessionId: String, message: String): Boolean {
        // Only the session id and text are set, and the named argument leaves the other
        // MessageInfo fields at their defaults. The result is the SDK's Boolean, unchanged.
        return messenger.sendChatRoomCustomMessage(MessageInfo(sessionId, message = message))
    }

    override fun sendChatRoomMessage(sessionId: String, message: String): Boolean {
        return messenger.sendChatRoomMessage(MessageInfo(sessionId, message = message))
    }

    override fun sendCustomMessage(sessionId: String, message: String): Boolean {
        return messenger.sendCustomMessage(MessageInfo(sessionId, message = message))
    }

    override fun sendMessage(sessionId: String, message: String): Boolean {
        return messenger.sendMessage(MessageInfo(sessionId, message = message))
    }
}
