/*
 * Backs a waiting-room chat screen and publishes everything the screen needs through LiveData
 * fields. Construction registers the view model as a callback with the chat, user, meeting,
 * waiting-room and config services, and onCleared removes those registrations. initChatUser stores
 * the session id and participant flag. Those two values then choose the chat title, the page query
 * against the chat DAO, who a sent message targets, which unread records get cleared, and which
 * incoming messages are forwarded.
 */
package com.cydelix.chat.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.common.utils.LiveDataUtils
import com.sellelor.common.utils.LogUtil
import com.cydelix.chat.bean.MeetingChatListResult
import com.cydelix.db.bean.BeanChatMessage
import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.meeting.waiting.WaitingRoomServiceListener
import com.cydelix.modules.customerservice.UrlParam
import com.cydelix.service.ConfigService
import com.cydelix.service.MeetingService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.WaitingRoomChatService
import com.cydelix.service.bean.GNetChatMessage
import com.cydelix.service.bean.GNetUser
import com.tang.meetingsdk.QuitReason
import com.cydelix.tangmeeting.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.cydelix.service.base.BaseService

/**
 * Returns the registered service of type [T], creating and registering it first if missing.
 */
private inline fun <reified T : BaseService> obtainService(): T {
    val manager = ServiceManager
    // The map is keyed by Java class. A missing entry is filled through reflective newInstance, so
    // T needs an accessible no-argument constructor or this call throws.
    if (manager.serviceMap[T::class.java] == null) {
        manager.serviceMap[T::class.java] = T::class.java.newInstance()
    }
    // The cast is unchecked. It holds only while each key maps to an instance of its own class.
    return manager.serviceMap[T::class.java] as T
}

/**
 * The five interfaces let the service callbacks below reach this object once init has registered
 * it.
 */
class WaitingRoomChatViewModel : BaseViewModel(),
    WaitingRoomChatService.ChatServiceCallBack,
    UserService.UserServiceCallBack,
    MeetingService.MeetingServiceCallBack,
    ConfigService.ConfigSyncCallBack,
    WaitingRoomServiceListener {

    companion object {
        private const val TAG = "WaitingRoomChatViewModel"
        /**
         * Rows per page handed to the DAO select. The caller advances offset by pages when it asks
         * for more.
         */
        const val PAGE_LIMIT = 10L
    }

    /**
     * Each lazy delegate is first read in init, so all four services are obtained and registered
     * as soon as the view model is built.
     */
    private val mChatService: WaitingRoomChatService
            by lazy { obtainService<WaitingRoomChatService>() }
    private val mUserService: UserService
            by lazy { obtainService<UserService>() }
    private val mMeetingService: MeetingService
            by lazy { obtainService<MeetingService>() }
    private val mWaitingRoomService: WaitingRoomService
            by lazy { obtainService<WaitingRoomService>() }


    var chatUserResult = MutableLiveData<String>()

    @Suppress("SpellCheckingInspection")
    val chatMessageResult = MutableLiveData<GNetChatMessage>()
    val chatMessageListResult = MutableLiveData<MeetingChatListResult>()
    /**
     * Posted with an empty string when self leaves the waiting room. Also posted with a status
     * text on room or controller changes, and with the quit reason on quit.
     */
    var quitResult = MutableLiveData<String>()
    var confMaxResult = MutableLiveData<MaxConfEvent>()
    /**
     * addResult and removeResult are only ever posted with 1, and only when the current session
     * user appears in the changed list.
     */
    var addResult = MutableLiveData<Int>()
    var removeResult = MutableLiveData<Int>()
    var removedUser = MutableLiveData<Long>()
    var controllerIsInMeeting = MutableLiveData<Boolean>()
    var controller = MutableLiveData<GNetUser>()

    private var isParticipant = false
    /**
     * Starts at 0, which onWRMessageReceived treats as the no-specific-user session until
     * initChatUser replaces it.
     */
    private var mSessionId: Long? = 0

    /**
     * Callbacks are live before initChatUser runs, so early events see mSessionId 0 and
     * isParticipant false.
     */
    init {
        mChatService.addChatCallback(this)
        mUserService.addUserCallback(this)
        mMeetingService.addMeetingCallback(this)
        mWaitingRoomService.addWaitingRoomServiceListener(this)
        ConfigService.addSyncConfigCallback(this)
    }

    /**
     * Must run before paging, sending or title use, because those read mSessionId and
     * isParticipant. It also sets the service's currentSession, which onCleared resets to -1.
     */
    fun initChatUser(context: Context, chatUserId: Long, isParticipant: Boolean) {
        LogUtil.i(TAG, "start with user: $chatUserId")
        mChatService.currentSession = chatUserId
        mSessionId = chatUserId
        this.isParticipant = isParticipant
        postChatTitle(context, chatUserId)
    }

    override fun onCleared() {
        super.onCleared()
        mChatService.currentSession = -1
        mChatService.removeChatCallback(this)
        mUserService.removeUserCallback(this)
        mMeetingService.removeMeetingCallback(this)
        mWaitingRoomService.removeWaitingRoomServiceListener(this)
        ConfigService.removeSyncConfigCallback(this)
    }

    /**
     * A positive id resolves to that user's name, or an empty string when the name is null. Any
     * other id uses a fixed string: gnet_chat_title for participants and gnet_chat_all otherwise.
     */
    private fun postChatTitle(context: Context, userId: Long) {
        val userName = if (userId > 0) {
            findUser(userId).userName ?: ""
        } else {
            if (isParticipant) {
                context.getString(R.string.gnet_chat_title)
            } else {
                context.getString(R.string.gnet_chat_all)
            }
        }
        chatUserResult.postValue(userName)
    }

    /**
     * The DAO query runs on Dispatchers.IO. Participants query by conference cid only, while
     * others also filter by the session id string. A null DAO yields an empty list, but the result
     * is still posted.
     */
    fun getMessageList(offset: Long) {
        viewModelScope.launch {
            val chatMessages = ArrayList<GNetChatMessage>()
            val daoChatMessages = withContext(Dispatchers.IO) {
                if (isParticipant) {
                    val cid = ConfigService.cmdline?.cid
                    WaitingRoomChatService.getChatDao()?.select(cid, offset, PAGE_LIMIT)
                } else {
                    val cid = ConfigService.cmdline?.cid
                    WaitingRoomChatService.getChatDao()
                        ?.select(cid, mSessionId?.toString(), offset, PAGE_LIMIT)
                }
            }

            // map is used only for its side effect. Each row is converted and appended in query
            // order.
            daoChatMessages?.map {
                chatMessages.add(daoToChatMessage(it))
            }

            // 1 for the first page, 2 for a following page
            val msgType = if (offset == 0L) 1 else 2

            val msgListResult = MeetingChatListResult(msgType, chatMessages)
            chatMessageListResult.postValue(msgListResult)

            // Runs after the query returns, so the unread records are cleared only once the page
            // has been loaded and posted.
            clearUnread()
        }
    }

    /**
     * Field names shift here: the bean's msgTime becomes timeStamp, and local_receiver_time
     * becomes msgTime. isSend is true only when isSendMsg equals 1. The avatar comes from a
     * findUser lookup for each message.
     */
    fun daoToChatMessage(beanChatMessage: BeanChatMessage): GNetChatMessage {
        val chatMessage = GNetChatMessage(cid = beanChatMessage.cid)
        chatMessage.senderId = beanChatMessage.senderId
        chatMessage.senderName = beanChatMessage.senderName
        chatMessage.receiverId = beanChatMessage.receiverId
        chatMessage.receiverName = beanChatMessage.receiverName
        chatMessage.chatType = beanChatMessage.chatType
        chatMessage.msgContent = beanChatMessage.msgContent
        chatMessage.timeStamp = beanChatMessage.msgTime
        chatMessage.msgDate = beanChatMessage.msgDate
        chatMessage.msgTime = beanChatMessage.local_receiver_time
        chatMessage.isSend = beanChatMessage.isSendMsg == 1
        chatMessage.userAvatar = findUser(beanChatMessage.senderId).imagePath
        chatMessage.isRedPacket = beanChatMessage.isRedPacket()
        chatMessage.redPacketOrderNo = beanChatMessage.getRedPacketOrderNo()
        chatMessage.role = beanChatMessage.getRole()
        chatMessage.isWaitingRoomMsg = beanChatMessage.isWaitingRoomMsg
        return chatMessage
    }

    /**
     * Participants target the user id in controller's current value, which checkController or the
     * controller callbacks post. Others target mSessionId. On failure a retry toast is shown, and
     * the Boolean is returned either way.
     */
    fun sendMessage(msgContent: String): Boolean {
        val sessionId = StringBuffer()
        if (isParticipant) {
            sessionId.append(controller.value?.userId.toString())
        } else {
            sessionId.append(mSessionId)
        }
        val sendResult = mChatService.sendMessage(sessionId.toString(), msgContent)
        if (!sendResult) {
            showToast(R.string.gnet_chat_retry)
        }
        return sendResult
    }

    fun getSessionId(): Long {
        // A null session reads as 0, the same value as the no-specific-user session.
        return mSessionId ?: 0
    }

    private fun findUser(userId: Long): GNetUser {
        // The self id returns the cached self user. Any other id is looked up among waiting-room
        // users and converted from the SDK type.
        return if (userId == mUserService.getSelfId()) {
            mUserService.self
        } else {
            mUserService.sdkUserToGNetUser(mUserService.findWaitingRoomUser(userId))
        }
    }

    fun checkController() {
        // The in-meeting check and the default controller are read together, so both LiveData
        // fields update from the same moment.
        val isInMeeting = mWaitingRoomService.checkControllerIsInMeeting()
        controller.postValue(mWaitingRoomService.defaultController)
        controllerIsInMeeting.postValue(isInMeeting)
    }

    /**
     * 清除未读取得记录
     */
    fun clearUnread() {
        // Participants pass null instead of a session id, which matches the cid-only query in
        // getMessageList.
        mChatService.clearUnReadBySession(
            if (isParticipant) null else mSessionId?.toString()
        )
    }

    /**
     * 获取客服参数
     */
    fun getCustomerServiceParam(): UrlParam {
        val selfUser = mUserService.self
        val conf = ConfigService.cmdline

        // company is always empty, and source is fixed to the inMeeting entry. The other fields
        // come from the self user and the config cmdline, and any of them may be null.
        return UrlParam().apply {
            uid = conf?.puid
            userName = selfUser.userName
            email = selfUser.email
            phone = selfUser.mobile
            customerCode = conf?.customerCode
            company = ""
            env = conf?.deployment
            source = UrlParam.CsSource.inMeeting.source
            sourceName = UrlParam.CsSource.inMeeting.sourceName
            subConfId = conf?.cid
            confId = conf?.confId
        }
    }

    override fun onControllerIsInMeeting(isInMeeting: Boolean) {
        controllerIsInMeeting.postValue(isInMeeting)
        controller.postValue(mWaitingRoomService.defaultController)
    }

    override fun onSelfStatusInWaitingRoom(inWaitingRoom: Boolean) {
        if (!inWaitingRoom) {
            quitResult.postValue("")
        }
    }

    override fun onSetWaittingRoomStatusChanged(isOpen: Boolean, roomID: Long) {
        quitResult.postValue("WaittingRoomStatusChanged: isOpen = ${isOpen}")
    }

    override fun onWaitingRoomControllerChanged(type: Int) {
        // The quit text is posted only when control permission is missing. The controller is
        // re-posted in every case.
        if (!mWaitingRoomService.hasControlWaitingRoomPermission()) {
            quitResult.postValue("WaittingRoomStatusChanged: canShowWaitingRoom = false")
        }
        controller.postValue(mWaitingRoomService.defaultController)
    }

    override fun onWRMessageReceived(chatMessage: GNetChatMessage) {
        // A nonzero session forwards only messages whose sessionId string matches. For example,
        // with session 42, "42" passes and "7" is dropped. With session 0, participants get every
        // message and others only sessionId "0". Each forwarded message also clears unread.
        if (mSessionId != 0L) {
            if (chatMessage.sessionId == mSessionId?.toString()) {
                LiveDataUtils.updateLiveData(chatMessageResult, chatMessage)
                clearUnread()
            }
        } else if (isParticipant) {
            LiveDataUtils.updateLiveData(chatMessageResult, chatMessage)
            clearUnread()
        } else {
            if (chatMessage.sessionId == "0") {
                LiveDataUtils.updateLiveData(chatMessageResult, chatMessage)
                clearUnread()
            }
        }
    }

    override fun onQuit(reason: QuitReason?) {
        // Stored messages for the current session are cleared before the reason is posted. A null
        // reason posts null.
        mChatService.clearMessage(mSessionId?.toString())
        quitResult.postValue(reason?.toString())
    }

    override fun onWRUsersAdded(userList: List<GNetUser>) {
        var user = false
        // Several matches in the list still produce a single post, because only a flag is set
        // inside the loop.
        userList.forEach {
            if (it.userId == mSessionId) {
                user = true
            }
        }
        if (user) {
            addResult.postValue(1)
        }
    }

    override fun onWRUsersRemoved(userList: List<GNetUser>) {
        // Unlike onWRUsersAdded, this posts once for each matching entry.
        userList.map {
            if (it.userId == mSessionId) {
                removeResult.postValue(1)
            }
        }
    }

    /**
     * Reads the service directly, without going through the controller LiveData.
     */
    fun getDefaultController(): GNetUser? = mWaitingRoomService.defaultController
}
