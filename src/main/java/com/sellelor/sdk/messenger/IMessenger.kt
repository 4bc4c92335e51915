/*
 * Declares the contract for a messaging backend. It is set up through init with a Context and
 * MessengerParam and ended with release. Text and custom messages go to a peer or a chat room,
 * with a Boolean result. Incoming messages are reported through the on...Received methods, and
 * registered MessengerCallback objects are the listeners.
 */
package com.sellelor.sdk.messenger

import android.content.Context

interface IMessenger {

    fun init(context: Context, param: MessengerParam)

    /**
     * 注册通讯回调
     */
    fun registerMessengerCallback(callback: MessengerCallback)

    /**
     * 注销通讯回调
     */
    fun unRegisterMessengerCallback(callback: MessengerCallback)

    /**
     * 发送文本消息
     */
    fun sendMessage(message: MessageInfo): Boolean

    /**
     * 发送自定义消息
     */
    fun sendCustomMessage(message: MessageInfo): Boolean

    /**
     * 发送聊天室文本消息
     */
    fun sendChatRoomMessage(message: MessageInfo): Boolean

    /**
     * 发送聊天室自定义消息
     */
    fun sendChatRoomCustomMessage(message: MessageInfo): Boolean

    /**
     * 收到文本消息
     */
    fun onMessageReceived(message: MessageInfo)

    /**
     * 收到聊天室文本消息
     */
    fun onChatRoomMessageReceived(message: MessageInfo)

    /**
     * 收到自定义消息
     */
    fun onCustomMessageReceived(message: MessageInfo)

    /**
     * 收到聊天室自定义消息
     */
    fun onChatCustomMessageReceived(message: MessageInfo)

    fun release()

    fun onRoleChanged(role: Int)
}
