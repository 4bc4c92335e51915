package com.sellelor.sdk.messenger

/**
 * 消息回调
 */
interface MessengerCallback {

    /**
     * @param msgInfo 接收到消息的信息
     * 收到文本消息信息
     */
    fun onMessageReceived(msgInfo: MessageInfo)

    /**
     * 收到聊天室文本消息
     */
    fun onChatRoomMessageReceived(msgInfo: MessageInfo)

    /**
     * 收到自定义消息
     */
    fun onCustomMessageReceived(msgInfo: MessageInfo)

    /**
     * 收到聊天室自定义消息
     */
    fun onChatCustomMessageReceived(msgInfo: MessageInfo)

}
