/*
 * Bridges the meeting SDK's chat manager to MessageService by converting incoming chat, custom,
 * waiting-room and subtitle callbacks and forwarding them, while outgoing sends go straight to the
 * chat manager. init registers one shared callback object and release removes that same object.
 * Listener handling and the receive hooks fall back on the IMeetingMessenger defaults.
 */
package com.cydelix.messenger

import android.content.Context
import com.cydelix.sdk.callback.ChatCallBack
import com.cydelix.sdk.manager.ChatManager
import com.cydelix.sdk.manager.TangService
import com.tang.meetingsdk.IChatMessage

class TangMessenger: IMeetingMessenger {

    /**
     * Fetched from the TangService singleton on first use, so the SDK service must be ready before
     * init or any send.
     */
    private val chatManager: ChatManager by lazy {
        TangService.getInstance().chatManager
    }

    /**
     * Created once and reused, so that init and release add and remove the same instance.
     */
    private val chatCallBack by lazy {
        object : ChatCallBack {
            override fun onRecvChatMessage(chatMessage: IChatMessage) {
                val from = chatMessage.SenderID().toString()
                // The room path is chosen only when the receiver ID is 0 and is given an empty
                // string and -1 as its middle arguments, while any other ID goes one-to-one.
                if (chatMessage.ReciverID() == 0L) {
                    //群聊
                    MessageService.onChatRoomMessageReceived(
                        from,
                        "",
                        -1,
                        chatMessage.Content()
                    )
                } else {
                    //私聊
                    MessageService.onMessageReceived(from, chatMessage.Content())
                }
            }

            override fun onRecvChatCustomMsg(chatMessage: IChatMessage) {
                val from = chatMessage.SenderID().toString()
                // Uses the same receiver-ID-0 split as plain chat, but the room custom path
                // carries only the sender and the content.
                if (chatMessage.ReciverID() == 0L) {
                    //群聊
                    MessageService.onChatRoomCustomMessageReceived(
                        from,
                        chatMessage.Content()
                    )
                } else {
                    //私聊
                    MessageService.onCustomMessageReceived(from, chatMessage.Content())
                }
            }

            override fun onRecvWaitingRoomChatMessage(chatMessage: IChatMessage) {
                val from = chatMessage.SenderID().toString()
                // Waiting-room messages are forwarded whatever the receiver ID is, with the type
                // fixed at -1.
                MessageService.onWaitingRoomMessageReceived(
                    from, chatMessage.SenderName(),
                    chatMessage.ReciverID(),
                    chatMessage.ReciverName(),
                    -1, chatMessage.Content()
                )
            }


            /**
             * Subtitles carry the source language and translations carry the target language, and
             * both pass the sender ID as a string.
             */
            override fun onRecvSttMessage(chatMessage: IChatMessage) {
                MessageService.onSubtitleMessageReceived(
                    chatMessage.SrcLang(), chatMessage.SenderID().toString(),
                    chatMessage.SenderName(), chatMessage.Content()
                )
            }

            override fun onRecvSttTransMessage(chatMessage: IChatMessage) {
                MessageService.onSubtitleTranslateReceived(
                    chatMessage.DstLang(), chatMessage.SenderID().toString(),
                    chatMessage.SenderName(), chatMessage.Content()
                )
            }
        }
    }

    /**
     * Context and param are not used here, and only the callback is registered.
     */
    override fun init(context: Context, param: InitParam) {
        chatManager.addChatCallBackList(chatCallBack)
    }

    override fun release() {
        chatManager.removeChatCallBackList(chatCallBack)
    }

    override fun addMessageListener(messageListener: MessageListener) {
        super.addMessageListener(messageListener)
    }

    override fun removeMessageListener(messageListener: MessageListener) {
        super.removeMessageListener(messageListener)
    }

    /**
     * Role changes have no effect in this messenger.
     */
    override fun onRoleChanged(role: Int) {

    }

    override fun onMessageReceived(from: String, message: String) {
        super.onMessageReceived(from, message)
    }

    override fun onCustomMessageReceived(from: String, message: String) {
        super.onCustomMessageReceived(from, message)
    }

    override fun sendMessage(sessionId: String, message: String): Boolean {
        return chatManager.sendMessage(sessionId, message)
    }

    /**
     * Makes the same chat manager call as sendMessage, so the session ID alone decides where the
     * message goes.
     */
    override fun sendChatRoomMessage(sessionId: String, message: String): Boolean {
        return chatManager.sendMessage(sessionId, message)
    }

    override fun sendCustomMessage(sessionId: String, message: String): Boolean {
        return chatManager.sendCustomMessage(sessionId, message)
    }

    override fun sendChatRoomCustomMessage(sessionId: String, message: String): Boolean {
        return chatManager.sendCustomMessage(sessionId, message)
    }

    override fun sendWaitingRoomMessage(sessionId: String, message: String): Boolean {
        return chatManager.sendWaitingRoomMessage(sessionId, message)
    }


}
