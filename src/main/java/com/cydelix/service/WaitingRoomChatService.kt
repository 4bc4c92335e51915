package com.cydelix.service

import android.text.TextUtils
import com.sellelor.common.utils.LogUtil
import com.cydelix.db.bean.BeanChatMessage
import com.cydelix.db.dao.DaoWaitingRoomChatMessage
import com.cydelix.messenger.MessageService
import com.cydelix.messenger.WaitingRoomMessageListener
import com.cydelix.sdk.manager.ChatManager
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.base.IWaitingRoomChatService
import com.cydelix.service.bean.GNetChatMessage
import com.cydelix.service.bean.GNetUser
import com.tang.meetingsdk.bean.HistoryMessage
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Chat of the waiting room: messages between the waiting users and whoever controls the room,
 * received through MessageService's waiting-room listener, kept in the meeting database marked as
 * waiting-room messages, and counted unread per session ("0" is the room's public chat, any other
 * session the other user's id).
 */
class WaitingRoomChatService : IWaitingRoomChatService() {

    companion object {
        const val TAG = "WaitingRoomChatService"

        /** The store of waiting-room messages. */
        fun getChatDao(): DaoWaitingRoomChatMessage? = DaoWaitingRoomChatMessage.getInstance()
    }

    interface ChatServiceCallBack {
        fun onWRMessageReceived(chatMessage: GNetChatMessage) {}

        /**
         * Unread count of one private session changed.
         */
        fun onWRPrivateUnReadChanged(sessionId: String, unReadCount: Long) {}

        /**
         * Unread count of the room's public chat changed.
         */
        fun onWRTotalPublicUnReadChanged(total: Long) {}
    }

    private val chatManager: ChatManager by lazy {
        TangService.getInstance().chatManager
    }

    private val chatServiceCallBackList = CopyOnWriteArrayList<ChatServiceCallBack>()

    /**
     * The session open on screen; -1 when none is.
     */
    @set:JvmName("setOpenSession")
    var currentSession: Long = -1

    private val mUserService by lazy {
        val serviceManager = ServiceManager
        if (serviceManager.serviceMap[UserService::class.java] == null) {
            serviceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        serviceManager.serviceMap[UserService::class.java] as UserService
    }

    private val messageListener = object : WaitingRoomMessageListener {
        override fun onWaitingRoomMessageReceived(
            from: String,
            nickName: String,
            receiverId: Long,
            receiverName: String,
            type: Int,
            message: String
        ) {
            val chatMessage = GNetChatMessage(ChatService.getUniqueId())
            chatMessage.senderId = if (TextUtils.isDigitsOnly(from)) from.toLong() else 0L
            chatMessage.senderName = nickName
            chatMessage.receiverId = receiverId
            chatMessage.receiverName = receiverName
            chatMessage.timeStamp = System.currentTimeMillis().toString()
            chatMessage.msgDate = ChatService.formatDateTime("yyyy-MM-dd")
            chatMessage.msgTime = ChatService.formatDateTime("HH:mm:ss")
            chatMessage.msgContent = message.trim()
            chatMessage.isSend = chatMessage.senderId == mUserService.self.userId
            chatMessage.userAvatar = findUser(chatMessage.senderId).imagePath
            chatMessage.isWaitingRoomMsg = 1
            onMessageReceived(chatMessage)
        }
    }

    init {
        MessageService.addMessageListener(messageListener)
    }

    /**
     * A user of the meeting or, failing that, of the waiting room.
     */
    private fun findUser(userId: Long): GNetUser {
        if (userId == mUserService.self.userId) {
            return mUserService.self
        }
        val waiting = mUserService.findWaitingRoomUser(userId)
        return if (waiting != null) mUserService.sdkUserToGNetUser(waiting) else mUserService.findUser(userId)
    }

    private fun chatToDaoMessage(message: GNetChatMessage): BeanChatMessage {
        val daoMsg = BeanChatMessage()
        daoMsg.cid = message.cid
        daoMsg.sessionID = message.sessionId
        daoMsg.chatType = message.chatType
        daoMsg.msgContent = message.msgContent
        daoMsg.senderId = message.senderId
        daoMsg.senderName = message.senderName
        daoMsg.receiverId = message.receiverId
        daoMsg.receiverName = message.receiverName
        daoMsg.conferenceId = ConfigService.cmdline?.cid
        // a message this client sent is read already
        daoMsg.isSendMsg = if (message.isSend) 1 else 0
        daoMsg.status = if (message.isSend) 1 else 0
        daoMsg.msgTime = message.timeStamp
        daoMsg.msgDate = message.msgDate
        daoMsg.local_receiver_time = message.msgTime
        daoMsg.localSenderTime = message.msgTime
        daoMsg.role = message.role
        daoMsg.isWaitingRoomMsg = 1
        return daoMsg
    }

    private fun onMessageReceived(message: GNetChatMessage) {
        launch {
            val daoMessage = chatToDaoMessage(message)
            withContext(Dispatchers.IO) {
                getChatDao()?.insert(daoMessage)
            }
            for (callBack in chatServiceCallBackList) {
                callBack.onWRMessageReceived(message)
            }
            updateUnRead(message.sessionId)
        }
    }

    private fun makeSelfChatMessage(sessionId: String, content: String) {
        val message = GNetChatMessage(ChatService.getUniqueId())
        val receiverId = if (TextUtils.isDigitsOnly(sessionId)) sessionId.toLong() else 0L
        val self = mUserService.self
        message.senderId = self.userId
        message.senderName = self.userName
        message.receiverId = receiverId
        message.receiverName = if (receiverId == 0L) "" else findUser(receiverId).userName
        message.timeStamp = System.currentTimeMillis().toString()
        message.msgDate = ChatService.formatDateTime("yyyy-MM-dd")
        message.msgTime = ChatService.formatDateTime("HH:mm:ss")
        message.msgContent = content
        message.isSend = true
        message.userAvatar = self.imagePath
        message.isWaitingRoomMsg = 1
        onMessageReceived(message)
    }

    override fun addChatCallback(callback: ChatServiceCallBack?) {
        if (callback != null && !chatServiceCallBackList.contains(callback)) {
            chatServiceCallBackList.add(callback)
        }
    }

    override fun removeChatCallback(callback: ChatServiceCallBack?) {
        chatServiceCallBackList.remove(callback)
    }

    /**
     * Sends to one session: "0" the room's public chat, else the receiving user's id. A sent
     * message is stored as this client's own.
     */
    override fun sendMessage(sessionId: String, content: String): Boolean {
        LogUtil.i(TAG, "sendMessage to :$sessionId")
        if (sessionId.isEmpty()) {
            return false
        }
        val result = MessageService.sendWaitingRoomMessage(sessionId, content)
        if (result) {
            makeSelfChatMessage(sessionId, content)
        }
        return result
    }

    override fun saveMessages(sessionId: String, userId: Long): Boolean {
        return chatManager.saveMessages(sessionId, userId)
    }

    override fun getHistoryMessages(): List<HistoryMessage>? {
        return emptyList()
    }

    override fun setCurrentSession(userId: Long): Boolean {
        currentSession = userId
        return true
    }

    /**
     * Unread messages of one private session, "0" or null for the public chat; read on the
     * caller's thread.
     */
    fun getUnReadWRPrivateMsgCount(sessionId: String): Long {
        return getChatDao()?.getUnReadCount(ConfigService.cmdline?.cid, sessionId) ?: 0L
    }

    /**
     * Marks one session's messages read (null: every waiting-room message) and reports the new
     * counts.
     */
    fun clearUnReadBySession(sessionId: String?) {
        launch {
            withContext(Dispatchers.IO) { getChatDao()?.updateReadFlag(sessionId, true) }
            updateUnRead(sessionId)
            if (sessionId != null && sessionId != "0") {
                updateUnRead("0")
            }
        }
    }

    private fun updateUnRead(sessionId: String?) {
        launch {
            val cid = ConfigService.cmdline?.cid
            if (sessionId == null || sessionId == "0") {
                val total = withContext(Dispatchers.IO) { getChatDao()?.getTotalPublicUnReadCount(cid) ?: 0L }
                for (callBack in chatServiceCallBackList) {
                    callBack.onWRTotalPublicUnReadChanged(total)
                }
            } else {
                val count = withContext(Dispatchers.IO) { getChatDao()?.getUnReadCount(cid, sessionId) ?: 0L }
                for (callBack in chatServiceCallBackList) {
                    callBack.onWRPrivateUnReadChanged(sessionId, count)
                }
            }
        }
    }

    /**
     * Removes the stored messages of one session of this conference (null: all of them).
     */
    fun clearMessage(sessionId: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            getChatDao()?.delete(ConfigService.cmdline?.cid, sessionId)
        }
    }

    override fun release() {
        super.release()
        MessageService.removeMessageListener(messageListener)
        chatServiceCallBackList.clear()
        currentSession = -1
    }
}
