/*
 * Backs the chat screen for one session inside a meeting. On construction it registers itself with
 * the chat, user, meeting, waiting-room and config services, and it turns their callbacks into
 * LiveData values that the screen observes. The session id set by initChatUser decides which
 * incoming messages are shown, which history is paged in and which unread counter is cleared; 0
 * means the all-participants chat. History is read from the chat DAO on the IO dispatcher in pages
 * of PAGE_LIMIT rows. onCleared undoes all six registrations and sets the service's current
 * session to -1.
 */
package com.cydelix.chat.vm

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.imageloader.ImageLoaders
import app.imageloader.ImageRequest
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.common.utils.LiveDataUtils
import com.sellelor.common.utils.LogUtil
import com.cydelix.chat.bean.MarketMessage
import com.cydelix.chat.bean.MeetingChatListResult
import com.cydelix.db.bean.BeanChatMessage
import com.cydelix.meeting.team.TeamService
import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.meeting.waiting.WaitingRoomServiceListener
import com.cydelix.modules.customerservice.UrlParam
import com.cydelix.service.ChatService
import com.cydelix.service.ConfigService
import com.cydelix.service.MeetingService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.bean.GNetChatMessage
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R
import com.tang.meetingsdk.QuitReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewModel : BaseViewModel(), ChatService.ChatServiceCallBack,
    UserService.UserServiceCallBack, MeetingService.MeetingServiceCallBack,
    ConfigService.ConfigSyncCallBack, WaitingRoomServiceListener {

    companion object {
        private const val TAG = "ChatViewModel"
        /**
         * Rows requested per history page; getMessageList passes it with the caller's offset, so
         * the offsets for pages are 0, 10, 20 and so on.
         */
        const val PAGE_LIMIT: Long = 10L

        /**
         * Codes carried by MaxConfEvent on confMaxResult: EXIT and FORBIDDEN come from
         * large-meeting changes, and FREE_CHAT_SETTING_CHANGED comes with a recomputed allow flag.
         */
        const val MAX_EVENT_EXIT = 0
        const val MAX_EVENT_FORBIDDEN = 1
        const val FREE_CHAT_SETTING_CHANGED = 2
    }

    /**
     * Looks up the shared instance in ServiceManager.serviceMap and creates it by reflection only
     * if it is absent, so later lookups through the same map return that instance.
     */
    private val mChatService: ChatService by lazy {
        if (ServiceManager.serviceMap[ChatService::class.java] == null) {
            ServiceManager.serviceMap[ChatService::class.java] = ChatService::class.java.newInstance()
        }
        ServiceManager.serviceMap[ChatService::class.java] as ChatService
    }

    /**
     * Same lookup-or-create pattern as mChatService.
     */
    private val mUserService: UserService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }

    /**
     * Same lookup-or-create pattern as mChatService.
     */
    private val mMeetingService: MeetingService by lazy {
        if (ServiceManager.serviceMap[MeetingService::class.java] == null) {
            ServiceManager.serviceMap[MeetingService::class.java] = MeetingService::class.java.newInstance()
        }
        ServiceManager.serviceMap[MeetingService::class.java] as MeetingService
    }

    /**
     * Same lookup-or-create pattern as mChatService.
     */
    private val mWaitingRoomService: WaitingRoomService by lazy {
        if (ServiceManager.serviceMap[WaitingRoomService::class.java] == null) {
            ServiceManager.serviceMap[WaitingRoomService::class.java] = WaitingRoomService::class.java.newInstance()
        }
        ServiceManager.serviceMap[WaitingRoomService::class.java] as WaitingRoomService
    }

    /**
     * Same lookup-or-create pattern as mChatService.
     */
    private val mTeamService: TeamService by lazy {
        if (ServiceManager.serviceMap[TeamService::class.java] == null) {
            ServiceManager.serviceMap[TeamService::class.java] = TeamService::class.java.newInstance()
        }
        ServiceManager.serviceMap[TeamService::class.java] as TeamService
    }


    /**
     * Title text: the peer's user name, or a localized all-participants string when the session is
     * 0 or less.
     */
    var chatUserResult: MutableLiveData<String> = MutableLiveData()
    val chatMessageResult: MutableLiveData<GNetChatMessage> = MutableLiveData()
    /**
     * History pages whose state is 1 for the first page (offset 0) and 2 for any later page.
     */
    val chatMessageListResult: MutableLiveData<MeetingChatListResult> = MutableLiveData()
    var marketResult: MutableLiveData<MarketMessage> = MutableLiveData()
    var quitResult: MutableLiveData<String> = MutableLiveData()
    var confMaxResult: MutableLiveData<MaxConfEvent> = MutableLiveData()
    val inWaitingRoomResult: MutableLiveData<Boolean> = MutableLiveData()

    // 当前聊天会话，即对方用户 ID，0 表示全体
    private var mSessionId: Long? = 0L

    /**
     * Acts only when large-meeting mode turns on; switching it off posts nothing.
     */
    private val configChangeCallback = object : ConfigService.ConfigChangeCallback {

        override fun onMeetingMaxChanged(isMax: Boolean) {
            if (isMax) {//大会模式
                // A null or non-zero session is a private chat. It is closed only when the master
                // is known and is not the peer: with session 42 and master userId 7 EXIT is
                // posted, and with session 7 nothing is posted. The group chat (session 0) gets
                // FORBIDDEN instead.
                if(mSessionId == null || 0L != mSessionId){//私聊对象不是发起者时退出聊天页
                    val master = mUserService.getMaster()
                    if(master != null) {
                        val userId = master.userId
                        if(mSessionId == null || userId != mSessionId) {
                            LogUtil.i(TAG, "big conf changed, leave chat page, userId=${mSessionId}")
                            confMaxResult.postValue(MaxConfEvent(MAX_EVENT_EXIT, false))
                        }
                    }
                }else{
                    confMaxResult.postValue(MaxConfEvent(MAX_EVENT_FORBIDDEN, false))
                }
            }
        }
    }


    /**
     * Each registration here has a matching removal in onCleared, so this object stops receiving
     * service callbacks once it is cleared; keep the two lists in step.
     */
    init {
        mChatService.addChatCallback(this)
        mUserService.addUserCallback(this)
        mMeetingService.addMeetingCallback(this)
        mWaitingRoomService.addWaitingRoomServiceListener(this)
        ConfigService.addConfigChangeCallback(configChangeCallback)
        ConfigService.addSyncConfigCallback(this)
    }

    /**
     * Maps a stored row to a display message. The row's msgTime becomes timeStamp and
     * local_receiver_time becomes msgTime. isSendMsg == 1 marks the message as sent, and any other
     * value marks it as received. The avatar is looked up from the user service at mapping time,
     * not read from the row.
     */
    private fun daoToChatMessage(msg: BeanChatMessage): GNetChatMessage {
        val result = GNetChatMessage(msg.cid)
        result.senderId = msg.senderId
        result.senderName = msg.senderName
        result.receiverId = msg.receiverId
        result.receiverName = msg.receiverName
        result.chatType = msg.chatType
        result.msgContent = msg.msgContent
        result.timeStamp = msg.msgTime
        result.msgDate = msg.msgDate
        result.msgTime = msg.local_receiver_time
        result.isSend = msg.isSendMsg == 1
        result.userAvatar = findUser(msg.senderId).imagePath
        result.isRedPacket = msg.isRedPacket
        result.redPacketOrderNo = msg.redPacketOrderNo
        result.role = msg.role

        return result
    }

    private fun findUser(userId: Long): GNetUser {
        return mUserService.findUser(userId)
    }

    /**
     * Returns 0, the all-participants session, when no session is set.
     */
    fun getSessionId(): Long {
        return mSessionId?: 0L
    }

    /**
     * Call this before getMessageList, because the history query, the message filtering and
     * clearUnread all read mSessionId set here.
     */
    fun initChatUser(context: Context, userId: Long) {
        LogUtil.i(TAG, "start with user: $userId")
        mChatService.setCurrentSession(userId)
        mSessionId = userId
        postChatTitle(context, userId)
    }

    fun isMainTeam(): Boolean {
        return mTeamService.isInMainTeam
    }


    /**
     * Checks run in order and the first decisive one wins. A null cmdline or hidden chat denies.
     * Any master link, or the same account on both sides, allows before large-meeting rules apply.
     * The umsUserId > 0 guards keep two accounts that both have 0 from matching. If nothing
     * matches, the free-chat setting decides.
     */
    private fun isChatAllowed(dstUser: GNetUser): Boolean {
        val cmdline = ConfigService.cmdline ?: return false
        //观众聊天
        if (!cmdline.isShowChat) {//观众禁用聊天，不允许发任何消息
            return false
        }
        val self = mUserService.self
        val master = mUserService.getMaster()
        if (self.isRoleMaster) {
            return true
        }
        //自己是发起者
        if (self.umsUserId > 0 && self.umsUserId == master?.umsUserId) {
            return true
        }
        //对方是发起者
        if (dstUser.isRoleMaster) {
            return true
        }
        //对方是主持人
        if (dstUser.umsUserId > 0 && dstUser.umsUserId == master?.umsUserId) {
            return true
        }
        //对方与自己是同一账号
        if (dstUser.umsUserId > 0 && self.umsUserId == dstUser.umsUserId) {
            return true
        }
        // In large-meeting mode, the group session (userId 0) or a common-role peer is denied even
        // when free chat is on.
        if (ConfigService.isMeetingMax()) {//大会模式
            if (dstUser.userId == 0L || dstUser.isRoleCommon) {//订阅方或观众
                return false
            }
        }
        if (ConfigService.isFreeChat()) {//自由讨论
            return true
        }
        return false
    }

    //营销
    fun loadMarketIcon(view: ImageView?, iconUrl: String?) {
        // A null view skips the request.
        if (view != null) {
            val request: ImageRequest.ImageRequestBuilder = ImageLoaders.with(view.context)
            request.url(iconUrl)
            request.width(R.drawable.gnet_market_icon_small)
            request.into(view)
        }
    }

    private fun notifyMarketingChanged(marketMessage: MarketMessage) {
        marketResult.postValue(marketMessage)
    }


    /**
     * For userId > 0 the title is the user's name, or an empty string when the name is null.
     * Otherwise the string depends on whether this user is in the main team.
     */
    private fun postChatTitle(context: Context, userId: Long) {
        val chatUser =
            if (userId > 0) {
                findUser(userId).userName ?: ""
            } else {
                context.getString(if (isMainTeam()) R.string.gnet_chat_all else R.string.gnet_chat_team_all)
            }
        chatUserResult.postValue(chatUser)
    }

    //sendMessage msg true=发送成功 false=发送失败
    fun sendMessage(msgContent: String): Boolean {
        val result = mChatService.sendMessage("${mSessionId}", msgContent)
        if (!result) {
            showToast(R.string.gnet_chat_retry)
        }
        return result
    }

    fun clearUnread() {
        mChatService.clearUnReadBySession(mSessionId?.toString())
    }

    /**
     * Fields taken from cmdline stay null when cmdline is null; company is always an empty string.
     */
    fun getCustomerServiceParam(): UrlParam {
        val user = mUserService.self
        val cmdline = ConfigService.cmdline

        val param = UrlParam()
        param.uid = cmdline?.puid
        param.userName = user.userName
        param.email = user.email
        param.phone = user.mobile
        param.customerCode = cmdline?.customerCode
        param.company = ""
        param.env = cmdline?.deployment
        param.source = UrlParam.CsSource.inMeeting.source
        param.sourceName = UrlParam.CsSource.inMeeting.sourceName
        param.subConfId = cmdline?.cid
        param.confId = cmdline?.confId

        return param
    }

    //是否显示注册
    fun shouldShowRegister(): Boolean {
        return false
    }

    fun getRegisterUrl(): String {
        val url = StringBuilder()
        url.append("")
        if (!"".contains("?"))
            url.append("?")
        url.append("&fromProductId=${ConfigService.cmdline?.fromProductId}")
        url.append("&source=OPERATION_01")
        return url.toString()
    }

    fun getMessageList(offset: Long) {
        // The database read runs on the IO dispatcher and the rest runs back in viewModelScope's
        // context. A missing DAO or an empty result still posts a list, which is empty.
        viewModelScope.launch {
            val list = java.util.ArrayList<GNetChatMessage>()

            withContext(Dispatchers.IO) {
                //消息和红包是插到一个库表的 在进入的时候查一遍库
                ChatService.chatDao?.select(
                    ConfigService.cmdline?.cid, mSessionId?.toString(),
                    offset, PAGE_LIMIT
                )?.forEach {
                    list.add(daoToChatMessage(it))
                }
            }

            // With offset 0 the state is 1 (first load); with offset 10 it is 2 (older page
            // appended).
            val state = if (offset != 0L) 2
            else 1
            val result = MeetingChatListResult(state, list)
            chatMessageListResult.postValue(result)
            //刷新成功才能清空未读数
            clearUnread()
        }
    }


    /**
     * Session ids are compared as strings, so session 42 matches only a message whose sessionId is
     * "42"; messages for other sessions are ignored here.
     */
    override fun onMessageReceived(chatMessage: GNetChatMessage) {
        if (chatMessage.sessionId == mSessionId?.toString()) { //是当前聊天用户才会显示
            LiveDataUtils.updateLiveData(chatMessageResult, chatMessage)
            clearUnread()
        }
    }

    /**
     * Same filtering as onMessageReceived; a displayed message also clears the unread count, since
     * the user is viewing it.
     */
    override fun onChatRoomMessageReceived(chatMessage: GNetChatMessage) {
        if (chatMessage.sessionId == mSessionId?.toString()) { //是当前聊天用户将会显示
            LiveDataUtils.updateLiveData(chatMessageResult, chatMessage)
            clearUnread()
        }
    }

    /**
     * Clears the cached messages for this session and posts the reason text, which is null when
     * the quit comes from onUsersRemoved.
     */
    override fun onQuit(reason: QuitReason?) {
        mChatService.clearMessage(mSessionId?.toString())
        quitResult.postValue(reason?.toString())
    }

    /**
     * Stops at the first removed user whose id equals the session, so onQuit runs at most once per
     * call. The group session 0 matches only a user whose id is 0.
     */
    override fun onUsersRemoved(userList: List<GNetUser>) {
        // 当前聊天对象离会时退出聊天
        val iter = userList.iterator()
        while (iter.hasNext()) {
            val user = iter.next()
            if (user.userId == mSessionId) {
                onQuit(null)
                break
            }
        }
    }

    /**
     * Recomputes permission for the current peer; a null session is treated as user 0, which is
     * the group chat.
     */
    override fun onFreeChatChanged() {
        //重新判断是否允许聊天
        val dstUser = findUser(mSessionId ?: 0L)
        confMaxResult.postValue(
            MaxConfEvent(FREE_CHAT_SETTING_CHANGED, isChatAllowed(dstUser))
        )
    }

    //自己进入或离开等候室的回调
    override fun onSelfStatusInWaitingRoom(inWaiting: Boolean) {
        inWaitingRoomResult.postValue(inWaiting)
    }


    /**
     * Sets the service session to -1, which is different from 0 (everyone), so no session is
     * marked current after this screen goes away.
     */
    override fun onCleared() {
        super.onCleared()
        mChatService.removeChatCallback(this)
        mChatService.setCurrentSession(-1L)
        mUserService.removeUserCallback(this)
        mMeetingService.removeMeetingCallback(this)
        mWaitingRoomService.removeWaitingRoomServiceListener(this)
        ConfigService.removeConfigChangeCallback(configChangeCallback)
        ConfigService.removeSyncConfigCallback(this)
    }
}
