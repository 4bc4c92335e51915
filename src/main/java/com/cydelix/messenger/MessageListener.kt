/*
 * Receives incoming messages. Only onInitSuccess has a default body, so every implementer must
 * handle the four receive callbacks.
 */
package com.cydelix.messenger

/**
 * 消息回调接口
 *
 */
interface MessageListener {

    fun onInitSuccess(accId: String) {}

    fun onChatRoomMessageReceived(msgType: String, sender: String, type: Int, msg: String)

    fun onMessageReceived(sender: String, msg: String)

    fun onCustomMessageReceived(sender: String, msg: String)

    fun onChatCustomMessageReceived(sender: String, msg: String)
}
