/*
 * Contract for in-conference interactive features. init supplies the conference, the user and the
 * room. initConfig supplies the four feature flags, and the four config-changed callbacks switch
 * them one at a time. Outgoing messages leave through the send methods, and incoming ones arrive
 * through the dispatch methods. Both are split into direct or chat-room messages, and into plain
 * or tagged custom messages.
 */
package com.cydelix.interact

import android.app.Activity
import com.cydelix.db.bean.BeanRedPacketMessage

interface Interaction {

    fun init(confInfo: ConfInfo, userInfo: UserInfo, roomId: String)

    fun initConfig(config: InteractiveConfig)

    fun checkInteraction()

    fun onInteractiveCardConfigChanged(enable: Boolean)

    fun onRedEnvelopeConfigChanged(enable: Boolean)

    fun onSignInConfigChanged(enable: Boolean)

    fun onLotteryConfigChanged(enable: Boolean)

    fun onHostChanged(originId: String, targetId: String)

    fun onUserNameChanged(name: String)

    fun showRedPacket(message: BeanRedPacketMessage)

    fun openCurrentInteraction()

    /**
     * Plain text goes to a named recipient, while sendCustomMessage carries a tag with its
     * content.
     */
    fun sendMessage(recipient: String, content: String)

    fun sendCustomMessage(tag: String, content: String)

    /**
     * Red packets are addressed by packetId, while showRedPacket takes the whole message bean.
     */
    fun receiveRedPacket(packetId: String)

    fun openRedPacket(packetId: String)

    fun startPacketActivity(activity: Activity)

    fun clearAllStatus()

    fun dispatchMessage(senderId: String, content: String)

    fun dispatchCustomMessage(tag: String, attachment: String)

    /**
     * Chat-room counterparts of dispatchMessage and dispatchCustomMessage, with the same argument
     * shapes.
     */
    fun dispatchChatRoomMessage(senderId: String, content: String)

    fun dispatchChatRoomCustomMessage(tag: String, attachment: String)
}
