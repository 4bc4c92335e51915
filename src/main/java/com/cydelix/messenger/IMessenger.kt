package com.cydelix.messenger

import android.content.Context

/**
 * Empty default bodies let implementations leave incoming messages and listener registration
 * unhandled.
 */
interface IMessenger {

    fun init(
        context: Context,
        param: InitParam
    )

    fun onRoleChanged(role: Int)

    /**
     * Does nothing unless overridden.
     */
    fun onMessageReceived(from: String, message: String) {

    }

    fun onCustomMessageReceived(from: String, message: String) {

    }

    /**
     * 发送聊天消息
     * @param target 消息目标对象
     * @param message 文本消息内容
     * @return true 发送成功
     */
    fun sendMessage(target: String, message: String): Boolean

    /**
     * 发送聊天室消息
     * @param target 消息目标对象
     * @param message 文本消息内容
     * @return true 发送成功
     */
    fun sendChatRoomMessage(target: String, message: String): Boolean

    /**
     * 发送等候室消息
     * @param sessionId 会话标识
     * @param message 文本消息内容
     * @return true 发送成功
     */
    fun sendWaitingRoomMessage(sessionId:String, message: String): Boolean {
        // Unless overridden, nothing is sent and false is returned, which callers see as a failed
        // send.
        return false
    }

    /**
     * 发送自定义消息
     * @param target 消息目标对象
     * @param message  自定义消息内容
     * @return true 发送成功
     */
    fun sendCustomMessage(target: String, message: String): Boolean

    /**
     * 发送聊天室自定义消息
     * @param target 消息目标对象
     * @param message  自定义消息内容
     * @return true 发送成功
     */
    fun sendChatRoomCustomMessage(target: String, message: String): Boolean

    /**
     * 添加会议信息监听
     * @param messageListener 监听器
     */
    fun addMessageListener(messageListener: MessageListener) {
    }

    /**
     * 移除会议信息监听
     * @param messageListener 监听器
     */
    fun removeMessageListener(messageListener: MessageListener) {
    }

    fun release()

}
