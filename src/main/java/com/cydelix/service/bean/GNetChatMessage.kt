/*
 * Holds one chat message's sender, receiver, timing and red-packet fields, and works out which
 * conversation the message belongs to.
 */
package com.cydelix.service.bean

class GNetChatMessage(
    val cid: String,
) {

    var isSend = false

    //消息所属的聊天记录对象Id（全体/个人id）
    val sessionId: String
        get() {
            // Sent messages are filed under the receiver and received ones under the sender; a
            // receiverId of 0 marks a message to everyone, filed under "0". Example: receiverId 7
            // with isSend true gives "7".
            return if (isSend) {
                if (isAllType) "0" else this.receiverId.toString()
            } else {
                if (isAllType) "0" else this.senderId.toString()
            }
        }

    var msgContent: String? = null
    var chatType = 0L
    var receiverId = 0L
    var receiverName: String? = null

    //消息日期
    var msgDate: String? = null

    //消息发出时间
    var msgTime: String? = null

    //消息发出时间的毫秒
    var timeStamp: String? = null
    var senderId = 0L
    var senderName: String? = null
    var userAvatar: String? = null
    var role = 0
    var fromChatRoom = false

    // 等候大厅的消息内容类型
    var isWaitingRoomMsg = 0

    /**
     * 红包领取的红包ID
     */
    var redPacketOrderNo: String = ""

    /**
     * 是否是红包消息
     */
    var isRedPacket: Boolean = false

    /**
     * @return 是否是全体消息
     */
    val isAllType: Boolean
        get() = receiverId == 0L

}
