package com.cydelix.service

import android.text.TextUtils
import com.sellelor.common.utils.LogUtil
import com.google.gson.Gson
import com.cydelix.chat.bean.CustomData
import com.cydelix.chat.bean.ExtraInfo
import com.cydelix.chat.bean.InteractionModel
import com.cydelix.db.bean.BeanChatMessage
import com.cydelix.db.bean.BeanRedPacketMessage
import com.cydelix.db.dao.DaoChatMessage
import com.cydelix.db.dao.DaoRedPacketMessage
import com.cydelix.interact.UserInfo
import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.messenger.MessageListener
import com.cydelix.messenger.MessageService
import com.cydelix.sdk.manager.ChatManager
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.base.IChatService
import com.cydelix.service.bean.GNetChatMessage
import com.cydelix.service.bean.GNetUser
import com.tang.meetingsdk.IChatMessage
import com.tang.meetingsdk.bean.HistoryMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class ChatService : IChatService() {
    private val chatManager: ChatManager by lazy {
        TangService.getInstance().chatManager
    }

    companion object {
        const val TAG = "ChatService"
        private var m_getUniqueId_count = 100

        fun formatDateTime(formatter: String): String {
            val f = SimpleDateFormat(formatter)
            return f.format(Date())
        }

        val chatDao :DaoChatMessage? get() {
            return DaoChatMessage.getInstance()
        }

        fun getUniqueId(): String {
            val o = System.currentTimeMillis().toString() + "-" + m_getUniqueId_count
            m_getUniqueId_count++
            if (m_getUniqueId_count >= 1000) {
                m_getUniqueId_count = 100
            }
            return o
        }
    }

    internal val chatServiceCallBackList: CopyOnWriteArrayList<ChatServiceCallBack> =
            CopyOnWriteArrayList()
    private var mSessionId: Long = -1
    private val gson by lazy { Gson() }

    // Looks the service up in the ServiceManager registry, creating it on first use
    private val mUserService by lazy {
        val serviceManager = ServiceManager
        if (serviceManager.serviceMap[UserService::class.java] == null) {
            serviceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        serviceManager.serviceMap[UserService::class.java] as UserService
    }

    private val waitingRoomService by lazy {
        val serviceManager = ServiceManager
        if (serviceManager.serviceMap[WaitingRoomService::class.java] == null) {
            serviceManager.serviceMap[WaitingRoomService::class.java] = WaitingRoomService::class.java.newInstance()
        }
        serviceManager.serviceMap[WaitingRoomService::class.java] as WaitingRoomService
    }

    interface ChatServiceCallBack {
        fun onMessageReceived(chatMessage: GNetChatMessage) {}

        fun onChatRoomMessageReceived(chatMessage: GNetChatMessage) {}

        /**
         * 接收到某条私聊消息的未读数
         */
        fun onPrivateUnReadChanged(sessionId: String, count: Long) {}

        /**
         * 接收到公聊的未读数
         */
        fun onPublicUnReadChanged(sessionId: String, count: Long) {}

        /**
         * 接收到私聊总未读数
         */
        fun onTotalPrivateUnReadChanged(count: Long) {}

        /**
         * 接收到聊天消息总未读数变化，包含私聊和公聊
         */
        fun onTotalUnReadChanged(count: Long) {}

        /**
         * 当接收到表情时的调用回调
         */
        fun onEmojiReceived(key: String) {}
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
        if (message.isSend) {
            daoMsg.isSendMsg = 1
            daoMsg.status = 1
        } else {
            daoMsg.isSendMsg = 0
            daoMsg.status = 0
        }
        //如果时弹幕，且已打开(弹幕开启中已打开弹幕情况)，标记为已读
        if (message.fromChatRoom && ConfigService.isBarrageOn) {
            daoMsg.status = 1
        }
        daoMsg.msgTime = message.timeStamp
        daoMsg.msgDate = message.msgDate
        daoMsg.local_receiver_time = message.msgTime
        daoMsg.localSenderTime = message.msgTime
        daoMsg.isRedPacket = message.isRedPacket
        daoMsg.redPacketOrderNo = message.redPacketOrderNo
        daoMsg.role = message.role
        return daoMsg
    }

    private val messageListener = object : MessageListener {
        override fun onMessageReceived(from: String, content: String) {
            if(waitingRoomService.isInWaitingRoom()) return
            val message = GNetChatMessage(getUniqueId())
            // the sender id is the part after "-" when the id is prefixed
            val fromId = if (from.contains("-")) {
                from.split("-")[1]
            } else from
            val self = self
            message.senderId = if (TextUtils.isDigitsOnly(fromId)) fromId.toLong() else 0L

            val user = mUserService.findUser(message.senderId)
            message.senderName = user.userName
            message.receiverId = self.userId
            message.receiverName = self.userName
            message.timeStamp = System.currentTimeMillis().toString()
            message.msgDate = formatDateTime("yyyy-MM-dd")
            message.msgTime = formatDateTime("HH:mm:ss")
            message.msgContent = content.trim()
            message.isSend = message.senderId == self.userId
            message.userAvatar = user.imagePath
            onMessageReceived(message)
        }

        override fun onCustomMessageReceived(from: String, content: String) {
        }

        override fun onChatCustomMessageReceived(from: String, message: String) {
            try {
                if (!waitingRoomService.isInWaitingRoom()) {
                    val jsonObject = JSONObject(message)
                    if (jsonObject.has("type") && jsonObject.getInt("type") == 1 && jsonObject.has("data")) {
                        //消息解析
                        val msgData = jsonObject.getJSONObject("data")
                        val bizType = msgData.getInt("bizType")
                        val action = msgData.getInt("action")
                        if (bizType == 7 && action == 16) {
                            LogUtil.i(TAG, "onChatCustomMessageReceived, [$from]: $message")
                            val key = msgData.getString("content")
                            for (callBack in chatServiceCallBackList) {
                                callBack.onEmojiReceived(key)
                            }
                        } else if (bizType == 5) {
                            LogUtil.i(TAG, "onChatCustomMessageReceived, [$from]: $message")
                            if (action == 12) {
                                val redPacketMessage = BeanRedPacketMessage()
                                //红包消息
                                val content = msgData.getString("content")
                                val packetInfo = JSONObject(content)
                                redPacketMessage.orderNo = packetInfo.getString("orderNo")
                                redPacketMessage.senderId = packetInfo.getLong("creatorUmsId")
                                redPacketMessage.tempUserId = packetInfo.getString("creatorTempId")
                                redPacketMessage.senderName = packetInfo.getString("creatorName")
                                redPacketMessage.receiverId = null
                                redPacketMessage.receiverName = null
                                redPacketMessage.createTime = packetInfo.getString("createTime")
                                redPacketMessage.customerCode = packetInfo.getString("customerCode")
                                redPacketMessage.confId = packetInfo.getString("confId")
                                redPacketMessage.tempConfId = packetInfo.getString("tempConfId")
                                redPacketMessage.confName = packetInfo.getString("confName")
                                redPacketMessage.compereUmsId = packetInfo.getLong("compereUmsId")
                                redPacketMessage.sourceType = packetInfo.getInt("sourceType")
                                redPacketMessage.redPacketType = packetInfo.getInt("redPacketType")
                                redPacketMessage.totalAmount = packetInfo.getLong("totalAmount")
                                redPacketMessage.totalNum = packetInfo.getInt("totalNum")
                                redPacketMessage.wishing = packetInfo.getString("wishing")
                                redPacketMessage.isOpened = false
                                redPacketMessage.isReceived = false
                                redPacketMessage.isFail = false
                                launch {
                                    GlobalScope.launch(Dispatchers.IO) {
                                        DaoRedPacketMessage.getInstance().insert(redPacketMessage)
                                    }.join()
                                    var fromId = from
                                    if (!TextUtils.isEmpty(fromId)) {
                                        if (fromId.contains("-")) {
                                            fromId = fromId.split("-")[1]
                                        }
                                        val chatMessage = GNetChatMessage(getUniqueId())
                                        chatMessage.senderId = if(TextUtils.isDigitsOnly(fromId)) fromId.toLong() else 0L

                                        val user = mUserService.findUser(chatMessage.senderId)
                                        chatMessage.senderName = user.userName
                                        chatMessage.receiverId = 0L
                                        chatMessage.receiverName = ""
                                        chatMessage.timeStamp = System.currentTimeMillis().toString()
                                        chatMessage.msgDate = formatDateTime("yyyy-MM-dd")
                                        chatMessage.msgTime = formatDateTime("HH:mm:ss")
                                        chatMessage.msgContent = message.trim()
                                        chatMessage.fromChatRoom = false
                                        chatMessage.isSend = chatMessage.senderId == self.userId
                                        chatMessage.userAvatar = user.imagePath
                                        chatMessage.isRedPacket = true
                                        chatMessage.redPacketOrderNo = redPacketMessage.orderNo
                                        onMessageReceived(chatMessage)
                                    }
                                }
                            }

                        }
                    }
                }

            } catch (e: JSONException) {
                LogUtil.e(TAG, "json exception: " + e.message, e)
            }
        }

        override fun onChatRoomMessageReceived(from: String, nickName: String, role: Int, message: String) {
            if (waitingRoomService.isInWaitingRoom()) return
            if (TextUtils.isEmpty(from)) {
                val chatMessage = GNetChatMessage(getUniqueId())
                chatMessage.senderId = 0L
                chatMessage.senderName = nickName
                chatMessage.receiverId = 0L
                chatMessage.receiverName = ""
                chatMessage.timeStamp = System.currentTimeMillis().toString()
                chatMessage.msgDate = formatDateTime("yyyy-MM-dd")
                chatMessage.msgTime = formatDateTime("HH:mm:ss")
                chatMessage.msgContent = message.trim()
                chatMessage.fromChatRoom = true
                chatMessage.isSend = chatMessage.senderId == self.userId
                chatMessage.userAvatar = null
                chatMessage.role = role
                onChatRoomMessageReceived(chatMessage)

            } else {
                val chatMessage = GNetChatMessage(getUniqueId())
                chatMessage.senderId = if(TextUtils.isDigitsOnly(from)) from.toLong() else 0L

                val user = mUserService.findUser(chatMessage.senderId)
                chatMessage.senderName = nickName
                chatMessage.receiverId = 0L
                chatMessage.receiverName = ""
                chatMessage.timeStamp = System.currentTimeMillis().toString()
                chatMessage.msgDate = formatDateTime("yyyy-MM-dd")
                chatMessage.msgTime = formatDateTime("HH:mm:ss")
                chatMessage.msgContent = message.trim()
                chatMessage.fromChatRoom = true
                chatMessage.isSend = chatMessage.senderId == self.userId
                chatMessage.userAvatar = user.imagePath
                chatMessage.role = role
                onChatRoomMessageReceived(chatMessage)
            }
        }
    }

    init {
        clearMessage(null)
        clearMessage("0")
        MessageService.addMessageListener(messageListener)
    }

    private fun getMySelfUserInfo(): UserInfo? {
        val gnetUser = mUserService.self
        val liveUser = ConfigService.liveUser
        var userInfo: UserInfo? = null
        if (liveUser != null) {
            userInfo = UserInfo(
                    gnetUser.userId, gnetUser.umsUserId,
                    liveUser.accId, gnetUser.userName ?: "",
                    gnetUser.phoneNumber ?: "", gnetUser.email ?: "",
                    gnetUser.group.toString()
            )
        }
        return userInfo
    }

    val self: GNetUser get() = mUserService.self

    private fun getRoleFromUser(user: GNetUser): Int {
        var roleType = 0
        if (user.isRoleMaster) {
            roleType = 1
        } else if (user.isJointHost) {
            roleType = 3
        } else if (ConfigService.meetingInfo?.isCloudWork == true && user.isGuest) {
            roleType = 2
        }
        return roleType
    }

    private fun insertToDb(message: GNetChatMessage) {
        message.let {
            launch {
                val chatMessage = chatToDaoMessage(it)
                withContext(Dispatchers.IO) {
                    chatDao?.insert(chatMessage)
                }
                //判断是否是发给所有人的
                if (message.isAllType) {
                    updatePublicUnRead()
                } else {
                    updateUnRead(message.senderId.toString())
                    updateTotalPrivateUnRead()
                }
                updateTotalUnRead()
            }
        }
    }

    private fun makeSelfChatMessage(id: String?, content: String?) {
        val message = GNetChatMessage(getUniqueId())
        val userId = id?.toLong() ?: 0L
        val self = self
        message.senderId = self.userId
        message.senderName = self.userName
        message.receiverId = userId
        message.receiverName = mUserService.findUser(userId).userName
        message.timeStamp = System.currentTimeMillis().toString()
        message.msgDate = formatDateTime("yyyy-MM-dd")
        message.msgTime = formatDateTime("HH:mm:ss")
        message.msgContent = content
        message.isSend = true
        message.userAvatar = self.imagePath
        message.role = getRoleFromUser(self)

        if (message.isAllType) {
            onChatRoomMessageReceived(message)
        } else {
            onMessageReceived(message)
        }
    }

    private fun message2String(message: IChatMessage?): String {
        return if (message != null) "senderId= " + message.SenderID() + ", senderName= " + message.SenderName() + ", receiverId= " + message.ReciverID() + ", receiverName= " + message.ReciverName() + ", content= " + message.Content() else ""
    }

    internal fun onChatRoomMessageReceived(iMessage: GNetChatMessage) = iMessage.let {
        insertToDb(it)
        for (callBack in chatServiceCallBackList) {
            callBack.onChatRoomMessageReceived(it)
        }
    }

    internal fun onMessageReceived(iMessage: GNetChatMessage?) {
        iMessage?.let {
            insertToDb(it)
            for (callBack: ChatServiceCallBack in chatServiceCallBackList) {
                callBack.onMessageReceived(it)
            }
        }
    }

    private fun sdkToGNetMessage(iMessage: IChatMessage?): GNetChatMessage? {
        return if (iMessage == null) {
            null
        } else {
            val gnetMessage = GNetChatMessage(getUniqueId())
            val senderId = iMessage.SenderID()
            gnetMessage.senderId = iMessage.SenderID()
            gnetMessage.senderName = iMessage.SenderName()
            gnetMessage.receiverId = iMessage.ReciverID()
            gnetMessage.receiverName = iMessage.ReciverName()
            gnetMessage.timeStamp = iMessage.Stamp()
            gnetMessage.msgDate = formatDateTime("yyyy-MM-dd")
            gnetMessage.msgTime = formatDateTime("HH:mm:ss")
            gnetMessage.msgContent = iMessage.Content().trim()
            gnetMessage.isSend = senderId == self.userId
            gnetMessage.userAvatar = mUserService.findUser(iMessage.SenderID()).imagePath
            gnetMessage
        }
    }

    /**
     * 以下属于业务方法
     */
    override fun addChatCallback(chatCallBack: ChatServiceCallBack) {
        if (!chatServiceCallBackList.contains(chatCallBack)) {
            chatServiceCallBackList.add(chatCallBack)
        }
    }

    override fun release() {
        super.release()
        MessageService.removeMessageListener(messageListener)
        chatServiceCallBackList.clear()
        mSessionId = -1
    }

    override fun removeChatCallback(chatCallBack: ChatServiceCallBack) {
        if (chatServiceCallBackList.contains(chatCallBack)) {
            chatServiceCallBackList.remove(chatCallBack)
        }
    }

    override fun setCurrentSession(sessionId: Long): Boolean {
        mSessionId = sessionId
        return true
    }

    override fun sendMessage(sessionId: String?, content: String?): Boolean {
        LogUtil.i(TAG, "sendMessage to :$sessionId")
        var result = false
        if(sessionId != null && sessionId.isNotEmpty()) {
            if (sessionId == "0") {
                result = MessageService.sendChatRoomMessage(content?:"")
                if (result) {
                    makeSelfChatMessage(sessionId, content)
                }
            } else {
                result = MessageService.sendMessage(sessionId,content?:"")
                if (result){
                    makeSelfChatMessage(sessionId, content)
                }
            }
        }

        return result
    }

    override fun saveMessages(path: String?, pageSize: Long): Boolean {
        return chatManager.saveMessages(path, pageSize)
    }

    override fun getHistoryMessages(): List<HistoryMessage> {
        return emptyList()
    }

    fun getHistoryTextMessage(sessionId:String = "0",callback:(List<GNetChatMessage>)-> Unit) {
        val messageList = ArrayList<GNetChatMessage>()
        launch {
            withContext(Dispatchers.IO){
                val messages = chatDao?.select(ConfigService.cmdline?.cid,sessionId,-1,100)
                messages?.forEach {
                    if (!it.isRedPacket && it.receiverId == 0L){
                        val message = GNetChatMessage(it.cid)
                        message.senderName = it.senderName
                        message.msgContent = it.msgContent
                        message.senderId = it.senderId
                        message.role = it.role
                        messageList.add(message)
                    }
                }
                LogUtil.i(TAG,"history message size: ${messageList.size}")
                callback(messageList)
            }
        }
    }


    override fun sendEmojiMessage(key: String) {
        var customData = CustomData(
            0, InteractionModel(
                7, 16,
                System.currentTimeMillis(), getMySelfUserInfo(), null, ExtraInfo(0), key
            )
        )
        MessageService.sendChatRoomCustomMessage(gson.toJson(customData))
    }

    /**
     * 清除存在本地数据库的Message
     *
     * @param sessionId 私聊消息时，传递为接收者的TokenID；公聊消息，传递为“0”
     */
    fun clearMessage(sessionId: String?) {
        GlobalScope.launch {
            if(chatDao != null) chatDao?.delete(ConfigService.cmdline?.cid, sessionId)
        }
    }

    /**
     * 清除未读数
     * @param sessionId
     */
    fun clearUnReadBySession(sessionId: String?) {
        launch {
            val result = withContext(Dispatchers.IO) { chatDao?.updateReadFlag(sessionId, true) }
            if (result == true) {
                updateUnRead(sessionId)
                updateTotalUnRead()
            }
            updateTotalPrivateUnRead()
        }
    }

    /**
     * 单人消息新接受后或本地缓存读取后使用
     */
    fun updateUnRead(sessionId: String?) {
        launch {
            val count = withContext(Dispatchers.IO) {
                chatDao?.getUnReadCount(ConfigService.cmdline?.cid, sessionId) ?: 0L
            }
            if (sessionId == null) {
                for (call in chatServiceCallBackList) {
                    call.onTotalUnReadChanged(count)
                }
                return@launch
            }
            if (sessionId != "0") {
                //单人未读数变化
                for (call in chatServiceCallBackList) {
                    call.onPrivateUnReadChanged(sessionId, count)
                }
            } else {
                //公共消息未读数变化
                for (call in chatServiceCallBackList) {
                    call.onPublicUnReadChanged(sessionId, count)
                }
            }
        }
    }

    /**
     * 更新私人消息总未读数
     */
    fun updateTotalPrivateUnRead() {
        launch {
            val count = withContext(Dispatchers.IO) {
                chatDao?.getTotalPrivateUnReadCount(ConfigService.cmdline?.cid) ?: 0L
            }
            for (callBack in chatServiceCallBackList) {
                callBack.onTotalPrivateUnReadChanged(count)
            }
        }
    }

    fun updatePublicUnRead() = updateUnRead("0")

    fun updateTotalUnRead() = updateUnRead(null)

    /**
     * 更新发送红包信息
     */
    fun makeSelfPacketMessage(sessionId: String?, content: String?, tempUserId: String, packetOrder: String) {
        val message = GNetChatMessage(getUniqueId())
        message.senderId = if(TextUtils.isDigitsOnly(tempUserId)) tempUserId.toLong() else 0L

        val user = mUserService.findUser(message.senderId)
        message.senderName = user.userName
        message.receiverId = 0
        message.receiverName = ""
        message.timeStamp = System.currentTimeMillis().toString()
        message.msgDate = formatDateTime("yyyy-MM-dd")
        message.msgTime = formatDateTime("HH:mm:ss")
        message.msgContent = content?.trim()
        message.fromChatRoom = true
        message.userAvatar = user.imagePath
        message.isSend = true
        message.isRedPacket = true
        message.redPacketOrderNo = packetOrder
        onMessageReceived(message)
    }

}
