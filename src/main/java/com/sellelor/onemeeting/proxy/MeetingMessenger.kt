/*
 * Adapts a CustomMessenger to the IMeetingMessenger interface. Messages arriving from the
 * messenger go to a MessageCallbackImpl registered in the constructor, which reports them to
 * MessageService. Outbound sends wrap the session id and text in a MessageInfo and return the
 * messenger's result. Listener handling, the two received hooks and waiting-room sends fall
 * through to the interface defaults.
 */
package com.sellelor.onemeeting.proxy

import android.content.Context

import com.sellelor.sdk.messenger.IMessenger
import com.sellelor.sdk.messenger.MessageInfo
import com.sellelor.sdk.messenger.MessengerParam
import com.sellelor.sdk.messenger.nim.CustomMessenger
import com.cydelix.messenger.IMeetingMessenger
import com.cydelix.messenger.InitParam
import com.cydelix.messenger.MessageListener

class MeetingMessenger(context: Context) : IMeetingMessenger {
    /**
     * The property is lazy, yet the init block reads it during construction, so it is created with
     * the object anyway.
     */
    private val callback by lazy { MessageCallbackImpl() }
    private var messenger: IMessenger = CustomMessenger(context)

    init {
        messenger.registerMessengerCallback(callback)
    }

    override fun addMessageListener(l: MessageListener) {
        super.addMessageListener(l)
    }

    override fun init(context: Context, param: InitParam) {
        // Arguments are positional, so their order must match MessengerParam's constructor;
        // swapped string fields would still compile.
        val messengerParam = MessengerParam(
            param.appKey,
            param.token,
            param.accId,
            param.roomId,
            param.tempConfId,
            param.selfName,
            param.role
        )
        messenger.init(context, messengerParam)
    }

    override fun onCustomMessageReceived(type: String, message: String) {
        super.onCustomMessageReceived(type, message)
    }

    override fun onMessageReceived(type: String, message: String) {
        super.onMessageReceived(type, message)
    }

    override fun onRoleChanged(role: Int) {
        messenger.onRoleChanged(role)
    }

    override fun release() {
        messenger.release()
    }

    override fun removeMessageListener(l: MessageListener) {
        super.removeMessageListener(l)
    }

    override fun sendChatRoomCustomMessage(sessionId: String, message: String): Boolean {
        // Only the session id, as the first parameter, and the message are set; other MessageInfo
        // fields keep their defaults.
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

    override fun sendWaitingRoomMessage(type: String, message: String): Boolean {
        return super.sendWaitingRoomMessage(type, message)
    }
}
