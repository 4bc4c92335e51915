package com.cydelix.messenger

/**
 * The empty default body makes overriding optional; TangMessenger always passes -1 as type.
 */
interface WaitingRoomMessageListener {
    /**
     * 收到等候室中消息
     *
     * @param from 消息发送者id
     * @param nickName 消息发送者名称
     * @param receiverId 消息接收者id
     * @param receiverName 消息接收者名称
     * @param type 消息类型
     * @param message 消息内容
     */
    fun onWaitingRoomMessageReceived(
        from: String,
        nickName: String,
        receiverId: Long,
        receiverName: String,
        type: Int,
        message: String
    ) {
    }
}
