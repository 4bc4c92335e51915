/*
 * Defines a meeting messaging module that is set up with InitParam, notifies registered
 * MessageListener objects, sends messages to a session and is finally released. Send methods
 * report success as a Boolean.
 */
package com.cydelix.messenger

import android.content.Context

/**
 * 会议消息模块接口
 *
 */
interface IMeetingMessenger {

    fun init(context: Context, param: InitParam)

    /**
     * The listener and receive hooks default to no-ops, so an implementation may leave them out.
     */
    fun addMessageListener(messageListener: MessageListener) {}

    fun onMessageReceived(from: String, message: String) {}

    fun onCustomMessageReceived(from: String, message: String) {}

    fun sendMessage(sessionId: String, message: String): Boolean

    fun sendCustomMessage(sessionId: String, message: String): Boolean

    fun sendChatRoomMessage(sessionId: String, message: String): Boolean

    fun sendChatRoomCustomMessage(sessionId: String, message: String): Boolean

    /**
     * Defaults to false, so implementations that do not override it report every waiting-room send
     * as failed.
     */
    fun sendWaitingRoomMessage(sessionId: String, message: String) = false

    fun removeMessageListener(messageListener: MessageListener) {}

    fun onRoleChanged(role: Int)

    fun release()
}
