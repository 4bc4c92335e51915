package com.cydelix.meeting.waiting

import android.content.Context
import com.sellelor.common.utils.LogUtil
import com.cydelix.common.bean.HeadSetData
import com.cydelix.sdk.manager.MeetingManager
import com.cydelix.sdk.manager.TangService
import com.cydelix.sdk.manager.UserManager
import com.cydelix.service.ConfigService
import com.cydelix.service.MeetingService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.WaitingRoomChatService
import com.cydelix.service.base.BaseService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.UserListReq
import com.cydelix.tangmeeting.R
import com.tang.meetingsdk.QuitReason
import com.tang.meetingsdk.bean.MeetingStatus
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class WaitingRoomService : BaseService() {

    companion object {
        const val TAG = "WaitingRoomService"

        fun getShowName(context: Context, controller: GNetUser) =
            if (controller.isJointHost) {
                context.getString(R.string.gnet_chat_waiting_participant_send_joint_host, controller.userName)
            } else {
                context.getString(R.string.gnet_chat_waiting_participant_send_host, controller.userName)
            }
    }

    /**
     * Listeners are notified in registration order. Adding the same listener twice notifies it
     * twice, and each remove drops one occurrence.
     */
    private val waitingRoomServiceListenerList: MutableList<WaitingRoomServiceListener> by lazy {
        mutableListOf<WaitingRoomServiceListener>()
    }

    // meeting manager
    private val meetingManager: MeetingManager by
    lazy { TangService.getInstance().meetingManager }

    // user manager
    private val userManager: UserManager by
    lazy { TangService.getInstance().userManager }

    private fun getSelfId(): Long = userService.getSelfId()

    // user service
    private val userService: UserService by
    lazy {
        // 服务未注册时先创建并放入服务表
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            // newInstance needs a no-argument constructor. The instance is stored in the shared
            // map so other users of ServiceManager get the same one.
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }

    // meeting service
    private val meetingService: MeetingService by
    lazy {
        if (ServiceManager.serviceMap[MeetingService::class.java] == null) {
            ServiceManager.serviceMap[MeetingService::class.java] = MeetingService::class.java.newInstance()
        }
        ServiceManager.serviceMap[MeetingService::class.java] as MeetingService
    }

    // WR service
    private val waitingRoomChatService: WaitingRoomChatService by
    lazy {
        if (ServiceManager.serviceMap[WaitingRoomChatService::class.java] == null) {
            ServiceManager.serviceMap[WaitingRoomChatService::class.java] = WaitingRoomChatService::class.java.newInstance()
        }
        ServiceManager.serviceMap[WaitingRoomChatService::class.java] as WaitingRoomChatService
    }

    /**
     * 候会室状态是否开启
     */
    var waitingRoomIsOpen: Boolean = false

    /**
     * 候会室列表初始化成功
     */
    var isWRListInited: Boolean = false

    /**
     * 候会室用户
     */
    val waitingList: CopyOnWriteArrayList<WaitingData> = CopyOnWriteArrayList()

    /**
     * 查询前的候会室用户
     */
    private val lastWaitingList: CopyOnWriteArrayList<WaitingData> = CopyOnWriteArrayList()

    /**
     * 候会室管理员列表
     */
    val controllerList = mutableListOf<GNetUser>()

    /**
     * 自己是否在候会室
     */
    var inWaitingRoom: Boolean = false

    var defaultController: GNetUser? = null

    /**
     * Both stay true until saveMeetingParams records the user's choice.
     */
    var isCameraOpen: Boolean = true
    var isVoiceOpen: Boolean = true

    /**
     * Listeners receive the now-empty list through onWRListInited, which lets them reset their
     * view.
     */
    private fun clearWaitingList() {
        waitingList.clear()
        LogUtil.i(TAG, "------ clear WaitingList ------")
        waitingRoomChatService.clearUnReadBySession(null)
        // 更新UI
        waitingRoomServiceListenerList.forEach { it.onWRListInited(waitingList) }
    }

    /**
     * Losing control drops all unread waiting-room chat. Gaining control while still waiting
     * admits self first; otherwise the list is re-queried. Listeners are notified only after that.
     */
    private fun onHostAndJoinHostChanged() {
        if (!hasControlWaitingRoomPermission()) {
            waitingRoomChatService.clearUnReadBySession(null)
        } else {
            // 室管升为主持人，自动添加自己到会议中
            if (isInWaitingRoom()) {
                admitWaitingRoomUserToMeeting(listOf(getSelfId()))
            } else {
                queryWaitingRoomUserList()
            }
        }
        waitingRoomServiceListenerList.forEach { it.onCanShowWR(hasControlWaitingRoomPermission()) }
        val controllerIsInMeeting = checkControllerIsInMeeting()
        waitingRoomServiceListenerList.forEach { it.onControllerIsInMeeting(controllerIsInMeeting) }
    }

    private val userServiceCallBack = object : UserService.UserServiceCallBack {
        override fun onHostChanged(host: GNetUser?, previousHost: GNetUser?) {
            LogUtil.i(TAG, "onHostChanged -----------------")
            onHostAndJoinHostChanged()
        }

        override fun onInviteSpeakChanged(user: GNetUser) {
            super.onInviteSpeakChanged(user)
        }

        override fun onJointHostChanged(user: GNetUser, isJointHost: Boolean) {
            LogUtil.i(TAG, "onJointHostChanged -----------------")
            onHostAndJoinHostChanged()
        }

        override fun onMainSpeakerChanged(current: GNetUser?, previous: GNetUser?) {
            super.onMainSpeakerChanged(current, previous)
        }

        override fun onRoleLost(roleList: List<Long>) {
            super.onRoleLost(roleList)
        }

        override fun onUserCameraError(user: GNetUser) {
            super.onUserCameraError(user)
        }

        override fun onUserListChanged(users: List<GNetUser>) {
            super.onUserListChanged(users)
        }

        override fun onUserNameChanged(user: GNetUser) {
            super.onUserNameChanged(user)
        }

        override fun onUserPowerChanged(user: GNetUser, oldValue: String) {
            super.onUserPowerChanged(user, oldValue)
        }

        override fun onUserPropertiesChanged(user: GNetUser) {
            super.onUserPropertiesChanged(user)
        }

        override fun onUserSpeakingChanged(user: GNetUser) {
            super.onUserSpeakingChanged(user)
        }

        override fun onUserSyncListChanged(userListReq: UserListReq) {
            super.onUserSyncListChanged(userListReq)
        }

        override fun onUserTagChanged(userTag: String?, user: GNetUser) {
            super.onUserTagChanged(userTag, user)
        }

        // A recompute is triggered only when a joined user is a joint host or role master.
        override fun onUsersAdded(userList: List<GNetUser>) {
            if (userList.any { user -> user.isJointHost || user.isRoleMaster }) {
                onHostAndJoinHostChanged()
            }
        }

        override fun onUsersInitialed(users: List<GNetUser>) {
            super.onUsersInitialed(users)
        }

        override fun onUsersRemoved(userList: List<GNetUser>) {
            super.onUsersRemoved(userList)
        }

        override fun onWaitingRoomUsersAdded(userList: List<GNetUser>) {
            LogUtil.i(TAG, "onWaitingRoomUsersAdded -----------------$userList")
            userList.forEach { user ->
                if (!waitingList.any { waiting -> waiting.userId == user.userId }) {
                    waitingList.add(WaitingData(user.userId, user))
                }
            }
            // The self flag is only ever raised here. It is lowered in onWaitingRoomUsersRemoved.
            if (userList.any { user -> user.userId == getSelfId() }) {
                LogUtil.i(TAG, "onSelfStatusInWaitingRoom：${getSelfId()} - true")
                inWaitingRoom = true
                waitingRoomServiceListenerList.forEach { listener -> listener.onSelfStatusInWaitingRoom(true) }
            }

            // onQueryWaitingStatus sets isWRListInited after clearing the list, so the first batch
            // after a query is pushed as a full list through onWRListInited. Later batches go out
            // as increments through onWRUsersAdded.
            if (isWRListInited) {
                val filter = lastWaitingList.filter { data -> !userList.any { user -> user.userId == data.userId } }
                lastWaitingList.clear()
                filter.forEach { startedData ->
                    LogUtil.i(TAG, "who is joined then clear unread record：${startedData.user?.userName}")
                    waitingRoomChatService.clearUnReadBySession(startedData.userId.toString())
                }
                waitingRoomServiceListenerList.forEach { it.onWRListInited(waitingList) }
            } else {
                waitingRoomServiceListenerList.forEach { listener -> listener.onWRUsersAdded(userList) }
            }
            // The flag is reset after every batch, so only the first batch following a query
            // counts as the full list.
            isWRListInited = false
        }

        override fun onWaitingRoomUsersRemoved(userIds: List<Long>?) {
            LogUtil.i(TAG, "onWaitingRoomUsersRemoved -----------------$userIds")
            val user = mutableListOf<GNetUser>()
            userIds?.forEach {
                // The filter produces a copy, and waitingList is copy-on-write, so removing
                // entries inside this loop does not disturb iteration. Entries with a null user
                // are removed but not reported to listeners.
                waitingList.filter { data -> data.userId == it }.forEach { data ->
                    data.user?.let { it1 -> user.add(it1) }
                    waitingList.remove(data)
                }
            }
            // If userIds is null, no read state changes, and listeners still receive an empty
            // removal list.
            userIds?.let {
                // When self leaves the waiting room, every session is marked read, not just the
                // sessions of the removed ids.
                if (it.any { id -> id == getSelfId() }) {
                    LogUtil.i(TAG, "onSelfStatusInWaitingRoom: ${getSelfId()} - false")
                    LogUtil.i(TAG, "update all msg to readed !!!")
                    inWaitingRoom = false
                    waitingRoomChatService.clearUnReadBySession(null)
                    waitingRoomServiceListenerList.forEach { listener -> listener.onSelfStatusInWaitingRoom(false) }
                } else {
                    it.forEach { id ->
                        LogUtil.i(TAG, "update [$id] msg to readed !!!")
                        waitingRoomChatService.clearUnReadBySession(id.toString())
                    }
                }
            }
            waitingRoomServiceListenerList.forEach { it.onWRUsersRemoved(user) }

        }
    }

    private val meetingServiceCallBack = object : MeetingService.MeetingServiceCallBack {
        override fun onBeforeQuit() {
            super.onBeforeQuit()
        }

        override fun onChatReadyReadyChanged(isReady: Boolean) {
            super.onChatReadyReadyChanged(isReady)
        }

        override fun onDesktopReadyChanged(isReady: Boolean) {
            super.onDesktopReadyChanged(isReady)
        }

        override fun onHandupChange(isHandup: Boolean?) {
            super.onHandupChange(isHandup)
        }

        override fun onHeadsetChangeListener(headSetData: HeadSetData) {
            super.onHeadsetChangeListener(headSetData)
        }

        override fun onLiveDurationChanged(liveId: Long, statusDuration: Long) {
            super.onLiveDurationChanged(liveId, statusDuration)
        }

        override fun onLiveStatusChanged(liveId: Long, status: Long) {
            super.onLiveStatusChanged(liveId, status)
        }

        override fun onLockChanged(isLock: Boolean?) {
            super.onLockChanged(isLock)
        }

        // Fires again after a reconnect, so the waiting list is re-queried before listeners get
        // onReConnected.
        override fun onMeetingReadyChanged(isReady: Boolean) {
            isReady.apply {
                if (this) {
                    queryWaitingRoomUserList()
                    waitingRoomServiceListenerList.forEach { it.onReConnected() }
                }
            }
        }

        override fun onMuteAllChanged(isMuteAll: Boolean) {
            super.onMuteAllChanged(isMuteAll)
        }

        override fun onNetworkWarning() {
            super.onNetworkWarning()
        }

        override fun onQueryConferenceContinued() {
            super.onQueryConferenceContinued()
        }

        // When the query reports the room as open, the list is emptied and marked so the next
        // added batch replaces it. When it reports closed, nothing changes here.
        override fun onQueryWaitingStatus(isWaittingRoomOpen: Boolean) {
            LogUtil.i(TAG, "onQueryWaitingStatus == isSucceed：${isWaittingRoomOpen}")
            isWaittingRoomOpen.apply {
                if (this) {
                    lastWaitingList.clear()
                    lastWaitingList.addAll(waitingList)
                    waitingList.clear()
                    isWRListInited = true
                }
            }
        }

        override fun onQuit(reason: QuitReason?) {
            super.onQuit(reason)
        }

        override fun onReceivedCustomMessage(sourceUserId: Long, text: String?) {
            super.onReceivedCustomMessage(sourceUserId, text)
        }

        override fun onReconnected() {
            super.onReconnected()
        }

        override fun onRecordChanged(isRecord: Boolean?) {
            super.onRecordChanged(isRecord)
        }

        override fun onRecordTimeChange(recordTime: Long?) {
            super.onRecordTimeChange(recordTime)
        }

        override fun onRollCallChanged(rollCallInfo: String) {
            super.onRollCallChanged(rollCallInfo)
        }

        // Listeners hear about the status change before the list is refreshed or cleared. Closing
        // goes through clearWaitingList, which also pushes an empty list to onWRListInited.
        override fun onSetWaittingRoomStatusChanged(isOpen: Boolean, operId: Long) {
            LogUtil.i(TAG, "onSetWaittingRoomStatusChanged == userId：${operId}, isOpen: $isOpen")
            waitingRoomIsOpen = isOpen
            waitingRoomServiceListenerList.forEach {
                it.onSetWRStatusChanged(waitingRoomIsOpen, operId)
                it.onCanShowWR(hasControlWaitingRoomPermission())
            }
            if (waitingRoomIsOpen) {
                queryWaitingRoomUserList()
            } else {
                clearWaitingList()
            }
        }

        override fun onSettingChanged(settingId: Long, value: String?) {
            super.onSettingChanged(settingId, value)
        }

        override fun onStartLiveUserChanged(liveId: Long, userId: Long) {
            super.onStartLiveUserChanged(liveId, userId)
        }

        override fun onStatusChanged(value: MeetingStatus?) {
            value?.apply {
                if (this == MeetingStatus.STATUS_DISCONNECTED) {
                    waitingRoomServiceListenerList.forEach { it.onDisConnected() }
                }
            }
        }

        override fun onSyncListChanged(syncListInfo: String?) {
            super.onSyncListChanged(syncListInfo)
        }

        override fun onSyncModeChange(syncMode: String) {
            super.onSyncModeChange(syncMode)
        }

        override fun onSyncShareChanged(syncListInfo: String) {
            super.onSyncShareChanged(syncListInfo)
        }

        override fun onSyncShareChangedNew(syncListInfo: String) {
            super.onSyncShareChangedNew(syncListInfo)
        }

        override fun onVideoReadyChanged(isReady: Boolean) {
            super.onVideoReadyChanged(isReady)
        }

        override fun onWhiteboardReadyChanged(isReady: Boolean) {
            super.onWhiteboardReadyChanged(isReady)
        }
    }

    private val configSyncCallBack = object : ConfigService.ConfigSyncCallBack {
        override fun onAttendSeqChanged() {
            super.onAttendSeqChanged()
        }

        override fun onBarragePosChanged(barragePos: Int) {
            super.onBarragePosChanged(barragePos)
        }

        override fun onFreeChatChanged() {
            super.onFreeChatChanged()
        }

        override fun onInteractiveCardChanged(isOpen: Boolean) {
            super.onInteractiveCardChanged(isOpen)
        }

        override fun onLotteryChanged(isOpen: Boolean) {
            super.onLotteryChanged(isOpen)
        }

        override fun onMeetingInfoShowScopeChanged() {
            super.onMeetingInfoShowScopeChanged()
        }

        override fun onRedEnvelopeChanged(isOpen: Boolean) {
            super.onRedEnvelopeChanged(isOpen)
        }

        override fun onReliveMuteChanged(isMute: Boolean) {
            super.onReliveMuteChanged(isMute)
        }

        override fun onSettingInitialed() {
            super.onSettingInitialed()
        }

        override fun onShareChanged() {
            super.onShareChanged()
        }

        override fun onShareNotesChanged() {
            super.onShareNotesChanged()
        }

        override fun onShowAttendListChanged() {
            super.onShowAttendListChanged()
        }

        override fun onSignInChanged(isOpen: Boolean) {
            super.onSignInChanged(isOpen)
        }

        override fun onSubtitlesChanged(isOpen: Boolean) {
            super.onSubtitlesChanged(isOpen)
        }

        override fun onWaitingRoomControllerChanged(controller: Int) {
            LogUtil.i(TAG, "onWaitingRoomControllerChanged == controller: $controller")
            // Visibility here uses enableControlWaitingRoom, whereas the host and status callbacks
            // use hasControlWaitingRoomPermission.
            waitingRoomServiceListenerList.forEach { listener -> listener.onCanShowWR(enableControlWaitingRoom()) }
            val controllerIsInMeeting = checkControllerIsInMeeting()
            waitingRoomServiceListenerList.forEach { listener -> listener.onControllerIsInMeeting(controllerIsInMeeting) }
        }

        override fun onWaitingRoomCustomChanged(custom: String) {
            LogUtil.i(TAG, "onWaitingRoomCustomChanged == custom: ${custom}")
        }

        override fun onWaitingRoomSwitchChanged(open: Boolean) {
            LogUtil.i(TAG, "onWaitingRoomSwitchChanged == isOpen：${open}")
            // This only updates the cached flag and reports it through onQueryWRStatus. The list
            // is not queried or cleared here, unlike onSetWaittingRoomStatusChanged.
            waitingRoomIsOpen = open
            waitingRoomServiceListenerList.forEach { listener ->
                listener.onQueryWRStatus(waitingRoomIsOpen)
            }
        }

        override fun onWaitingRoomWhoStayChanged(whoStay: Int) {
            LogUtil.i(TAG, "onWaitingRoomWhoStayChanged == who：${whoStay}")
        }

        override fun onWaterMarkChanged() {
            super.onWaterMarkChanged()
        }

    }

    init {
        // init callback
        userService.onlineUserCount
        userService.addUserCallback(userServiceCallBack)
        meetingService.addMeetingCallback(meetingServiceCallBack)
        ConfigService.addSyncConfigCallback(configSyncCallBack)
        // The query is issued after the callbacks are registered, so its results reach
        // onWaitingRoomUsersAdded.
        queryWaitingRoomUserList()
    }

    /**
     * Only the three callbacks are unregistered. Registered WaitingRoomServiceListeners stay in
     * the list.
     */
    override fun release() {
        super.release()
        with(userService) {
            removeUserCallback(userServiceCallBack)
        }
        meetingService.removeMeetingCallback(meetingServiceCallBack)
        ConfigService.removeSyncConfigCallback(configSyncCallBack)
    }

    /**
     * 是否有控制候会室的权限
     */
    fun hasControlWaitingRoomPermission(): Boolean {
        LogUtil.i(TAG, "hasControlWaitingRoomPermission == : ${enableControlWaitingRoom()}")
        return false
    }

    private fun waitingRoomIsOpen(): Boolean {
        // This has a side effect: it overwrites the cached flag with the meeting property, and the
        // default is false when the property is absent.
        waitingRoomIsOpen = meetingService.getPropertyValue("waitingRoomIsOpen", false)
        LogUtil.i(TAG, "waitingRoomIsOpen: $waitingRoomIsOpen")
        return waitingRoomIsOpen
    }

    /**
     * 添加监听
     */
    fun addWaitingRoomServiceListener(waitingRoomServiceListener: WaitingRoomServiceListener) {
        waitingRoomServiceListenerList.add(waitingRoomServiceListener)
    }

    fun admitWaitingRoomUserToMeeting(userIds: List<Long>) {
        // false takes the users out of the waiting state. dropUserToWaitingRoom passes true for
        // the reverse.
        meetingManager.updateWaitingUsersStatus(userIds, false)
        LogUtil.d(TAG, "admitWaitingRoomUserToMeeting: $userIds")
        // 更新聊天记录
        userIds.forEach { id ->
            waitingRoomChatService.clearUnReadBySession(id.toString())
        }

    }

    /**
     * This rebuilds controllerList from scratch. The master goes first, so when defaultController
     * is no longer present it falls back to the master if there is one, otherwise to the first
     * joint host. An empty list clears defaultController.
     */
    fun checkControllerIsInMeeting(): Boolean {
        var isInMeeting = false
        controllerList.clear()

        if (userService.getMaster() != null) {
            controllerList.add(userService.getMaster()!!)
            isInMeeting = true
        }
        // Joint hosts count as controllers only when the config allows joint-host control, that
        // is, waitingRoomController == 1.
        if (enableJointHostControl() && userService.jointHosts.isNotEmpty()) {
            controllerList.addAll(userService.jointHosts)
            isInMeeting = true
        }

        if (controllerList.isEmpty()) {
            defaultController = null
        } else {
            if (!controllerList.any { controller -> controller.userId == defaultController?.userId }) {
                defaultController = controllerList[0]
            }
        }
        return isInMeeting
    }

    /**
     * 主持人/联席主持人 将会中用户逐出会议，进入候会室
     */
    fun dropUserToWaitingRoom(userIds: List<Long>): Boolean {
        val isSucceed = meetingManager.updateWaitingUsersStatus(userIds, true)
        LogUtil.d(TAG, "dropUserToWaitingRoom: $userIds")
        return isSucceed
    }

    /**
     * 控制候会室
     */
    fun enableControlWaitingRoom(): Boolean {
        LogUtil.d(TAG, "meetingSyncConfig:waitingRoomController=${ConfigService.getWaitingRoomController()}")
        // This depends on the cached open flag. It is true for the master, or for a host only when
        // joint-host control is enabled.
        val flag = waitingRoomIsOpen && (ConfigService.isSelfMaster || (ConfigService.isHost() && enableJointHostControl()))
        return flag
    }

    fun enableJointHostControl(): Boolean {
        // A null setting means no joint-host control. Only the value 1 enables it.
        val controller = ConfigService.getWaitingRoomController() ?: return false
        return controller == 1
    }

    fun getWaitingRoomCustom(): WaitingRoomCustom {
        val customString = ConfigService.getWaitingRoomCustom()
        val custom = WaitingRoomCustom()
        // If the stored string cannot be parsed, JSONObject throws before any field is set, so
        // every field keeps its WaitingRoomCustom default. Missing keys do not throw.
        try {
            val json = JSONObject(customString)
            custom.logo = json.optString("logo")
            custom.title = json.optString("title")
            custom.info = json.optString("info")
            custom.desc = json.optString("desc")
        } catch (e: Exception) {
            LogUtil.e(TAG, "parase json error!!! [$customString]")
        }
        return custom
    }

    /**
     * 获取候会室人数
     */
    fun getWaitingRoomUsersCount(): Long {
        val waitingRoomUserCount = userManager.waitingRoomUserCount()
        LogUtil.i(TAG, "waitingRoomUserCount == ${waitingRoomUserCount}")
        return waitingRoomUserCount
    }

    /**
     * 自己是否在候会室
     */
    fun isInWaitingRoom(): Boolean {
        // This refreshes the cached flag from the user property. If the read or the Boolean cast
        // throws, the last value set by the waiting-room callbacks is returned.
        try {
            val userProperty = userManager.getUserProperty(userManager.self(), "inWaitingRoom", false)
            inWaitingRoom = (userProperty as Boolean)
        } catch (e: Exception) {
            LogUtil.i(TAG, "inWaitingRoom: ${e.message}")
        }
        LogUtil.i(TAG, "inWaitingRoom: $inWaitingRoom")
        return inWaitingRoom
    }

    fun needJoinWaitingRoom(): Boolean {
        // A user who can control the waiting room never has to wait in it.
        return isInWaitingRoom() && !hasControlWaitingRoomPermission()
    }

    fun queryWaitingRoomUserList() {
        // The query runs only with control permission. It is launched on this service's coroutine
        // scope, and the results come back through onWaitingRoomUsersAdded.
        if (hasControlWaitingRoomPermission()) {
            LogUtil.i(TAG, "queryWaitingRoomUserList =======================")
            launch {
                meetingManager.queryWaitingRoomUserList()
                LogUtil.i(TAG, "queryWaitingRoomUserList =======================")
            }
        }
    }

    fun removeUserFromWaitingRoom(userIds: List<Long>) {
        // Each user is kicked out with a separate call, in list order.
        userIds.forEach { userManager.kickout(it) }
    }

    /**
     * 移除监听
     */
    fun removeWaitingRoomServiceListener(waitingRoomServiceListener: WaitingRoomServiceListener) {
        waitingRoomServiceListenerList.remove(waitingRoomServiceListener)
    }

    fun saveMeetingParams(isCameraOpen: Boolean, isVoiceOpen: Boolean) {
        this@WaitingRoomService.isCameraOpen = isCameraOpen
        this@WaitingRoomService.isVoiceOpen = isVoiceOpen
    }

    fun setWaitingRoomStatus(isOpen: Boolean) {
        // The string template is built before LogUtil.i runs, so
        // meetingManager.setWaitingRoomStatus is always sent here even though it appears only
        // inside the log text.
        LogUtil.i(TAG, "setWaitingRoomStatus == isOpen: ${isOpen}, it: ${meetingManager.setWaitingRoomStatus(isOpen)}")
        // waitingRoomIsOpen() writes the property value back into the waitingRoomIsOpen field, so
        // this log line also refreshes the cached flag.
        LogUtil.i(TAG, "setWaitingRoomStatus == waitingRoomIsOpen: ${waitingRoomIsOpen()}")

    }

    /**
     * Checks only the locally held list, unlike the no-argument overload, which asks the user
     * manager about self.
     */
    fun isInWaitingRoom(id: Long): Boolean {
        return waitingList.any { it.userId == id }
    }

}
