package com.cydelix.meeting.vm

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.common.utils.LogUtil
import com.cydelix.TangSdkApp
import com.cydelix.common.bean.CallResult
import com.cydelix.common.bean.HeadSetData
import com.cydelix.common.bean.HistoryNum
import com.cydelix.common.bean.MeetingMsgData
import com.cydelix.common.bean.PstnResult
import com.cydelix.common.bean.ToolMoreMsgData
import com.cydelix.common.bean.UserOperateResult
import com.cydelix.common.permission.IFloatWindowCallback
import com.cydelix.components.FloatManager
import com.cydelix.data.SyncModeChange
import com.cydelix.data.SyncStatusChange
import com.cydelix.meeting.comment.bean.CommentToolBean
import com.cydelix.meeting.dialog.ToolMoreDialog
import com.cydelix.meeting.pool.PoolContainer
import com.cydelix.meeting.rollcall.RollCallData
import com.cydelix.meeting.rollcall.RollCallService
import com.cydelix.meeting.ui.VideoSharePreviewActivity
import com.cydelix.meeting.view.MeetingToolBar
import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.meeting.waiting.WaitingRoomServiceListener
import com.cydelix.message.CustomizedMessageListener
import com.cydelix.message.CustomizedMessageManager
import com.cydelix.sdk.MeetingReq
import com.cydelix.sdk.PreferredVoiceType
import com.cydelix.sdk.TangInterface
import com.cydelix.sdk.bean.ShareCheckBean
import com.cydelix.service.AudioService
import com.cydelix.service.ChatService
import com.cydelix.service.ConfigService
import com.cydelix.service.DesktopService
import com.cydelix.service.DeviceService
import com.cydelix.service.FloatViewService
import com.cydelix.service.MeetingService
import com.cydelix.service.PoolSyncService
import com.cydelix.service.ServiceManager
import com.cydelix.service.StreamService
import com.cydelix.service.SubtitleService
import com.cydelix.service.SyncService
import com.cydelix.service.UserService
import com.cydelix.service.VideoService
import com.cydelix.service.WaitingRoomChatService
import com.cydelix.service.WhiteboardService
import com.tang.meetingsdk.bean.DesktopShareParam
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.SyncMode
import com.cydelix.service.util.VoiceInspire
import com.cydelix.sdk.utils.CommonUtil
import com.tang.meetingsdk.VariantValue
import com.cydelix.tangmeeting.R
import com.tang.meetingsdk.QuitReason
import com.tang.meetingsdk.bean.MeetingStatus
import kotlinx.coroutines.launch
import com.cydelix.meeting.vm.getMeetingInfo as buildMeetingInfo
import org.json.JSONObject

/**
 * The in-meeting screen's view model. It holds the services the meeting runs on (each the shared
 * instance in ServiceManager, see the providers beside this file), turns their callbacks into the
 * LiveData the screen observes, and carries out the screen's actions: audio (VoIP, phone, mute),
 * camera, desktop share and comments, record, live, lock, the float windows and leaving or ending
 * the meeting.
 */
class MeetingControlViewModel : BaseViewModel(), UserService.UserServiceCallBack,
    WaitingRoomServiceListener, ConfigService.ConfigSyncCallBack, ConfigService.ConfigChangeCallback, SyncService.SyncServiceCallBack,
    DesktopService.DesktopServiceCallBack {

    /** A comment (mark) session that was asked for reports back here when it is open. */
    interface OnCommentOpenCallBack {
        fun onCommentOpened()
    }

    // ---- services ----
    internal val meetingService: MeetingService by lazy {
        ServiceManager.serviceMap.getOrPut(MeetingService::class.java) {
            MeetingService::class.java.newInstance()
        } as MeetingService
    }
    internal val userService: UserService by lazy(MeetingControlUserServiceProvider)
    internal val audioService: AudioService by lazy(AudioServiceProvider)
    internal val videoService: VideoService by lazy(MeetingControlVideoServiceProvider)
    internal val desktopService: DesktopService by lazy(DesktopServiceProvider)
    internal val deviceService: DeviceService by lazy(DeviceServiceProvider)
    internal val streamService: StreamService by lazy(StreamServiceProvider)
    internal val whiteboardService: WhiteboardService by lazy(MeetingControlWhiteboardServiceProvider)
    internal val subtitleService: SubtitleService by lazy(SubtitleServiceProvider)
    internal val syncService: SyncService by lazy(SyncServiceProvider)
    internal val poolSyncService: PoolSyncService by lazy(PoolSyncServiceProvider)
    internal val chatService: ChatService by lazy(ChatServiceProvider)
    internal val floatViewService: FloatViewService by lazy(FloatViewServiceProvider)
    internal val waitingRoomService: WaitingRoomService by lazy(MeetingControlWaitingRoomServiceProvider)
    internal val waitingRoomChatService: WaitingRoomChatService by lazy(MeetingControlWaitingRoomChatServiceProvider)
    internal val rollCallService: RollCallService by lazy(RollCallServiceProvider)
    internal val customizedMessageManager: CustomizedMessageManager by lazy(CustomizedMessageManagerProvider)
    private val floatManager: FloatManager by lazy(FloatManagerProvider)

    private val meetingServiceCallBack = ViewModelMeetingServiceCallBack(this)

    // ---- what the screen observes ----
    val meetingStatusChange = MutableLiveData<MeetingStatus>()
    val meetingReadyChange = MutableLiveData<Boolean>()
    val meetingQuitBefore = MutableLiveData<Boolean>()
    val meetingQuitChange = MutableLiveData<QuitReason>()
    val meetingRecordChange = MutableLiveData<Boolean>()
    val recordTimeChange = MutableLiveData<Long>()
    val videoReadyChange = MutableLiveData<Boolean>()
    val userReadyResult = MutableLiveData<Boolean>()
    val muteAllChanged = ControllableLiveData<Boolean>()
    val handupChange = MutableLiveData<Boolean>()
    val headChange = MutableLiveData<HeadSetData>()
    val networkWarning = MutableLiveData<Boolean>()
    val speakingChange = MutableLiveData<List<GNetUser>>()
    val speakerData = MutableLiveData<GNetUser>()
    val hostChangeResult = MutableLiveData<Pair<GNetUser?, GNetUser?>>()
    val roleChanged = MutableLiveData<GNetUser>()
    val voiceControlResult = MutableLiveData<Long>()
    val videoControlResult = MutableLiveData<Long>()
    val callResult = MutableLiveData<CallResult>()
    val pstnResult = MutableLiveData<PstnResult>()
    val userOperateResult = MutableLiveData<UserOperateResult>()
    val meetingMsgChange = MutableLiveData<MeetingMsgData>()
    val toolMoreMsgResult = MutableLiveData<ToolMoreMsgData>()
    val syncStatusChange = MutableLiveData<SyncStatusChange>()
    val shareControlResult = MutableLiveData<Long>()
    val robShareStatusResult = MutableLiveData<Long>()
    val commentOpenResult = MutableLiveData<Long>()
    val commentControlResult = MutableLiveData<Boolean>()
    val whiteboardStatus = MutableLiveData<Boolean>()
    val waterMarkControlResult = MutableLiveData<Boolean>()
    val barrageOpenResult = MutableLiveData<Boolean>()
    val barragePosResult = MutableLiveData<Int>()
    val freeChatResult = MutableLiveData<Boolean>()
    val redEnvelopeConfig = MutableLiveData<Boolean>()
    val waitingRoomSwitch = MutableLiveData<Boolean>()
    val inWaitingRoomResult = MutableLiveData<Boolean>()
    val liveStatusResult = MutableLiveData<Pair<Long, Long>>()
    val liveDurationResult = MutableLiveData<Long>()
    val liveStarterResult = MutableLiveData<Boolean>()
    val poolModeChange = MutableLiveData<SyncModeChange>()
    val rollCallData = MutableLiveData<RollCallData>()
    val rollCallResult = MutableLiveData<Int>()
    val toastData = MutableLiveData<ToastData>()

    /** A message for the screen: type 0 is shown while the user list is open. */
    data class ToastData(val type: Int, val msg: String)

    // ---- state ----
    var isMeetingQuit = false
    var isVideoClose = false
    var meetingMinimizeStatus: TangInterface.MeetingMinimizeStatus = TangInterface.MeetingMinimizeStatus.NORMAL
    var commentTool: CommentToolBean
        get() = ConfigService.commentToolBean
        set(value) {
            ConfigService.commentToolBean = value
        }
    internal var fraudInfo: com.cydelix.data.FraudResp? = null
    internal var simpleInfo: com.cydelix.net.http.resp.bean.MeetingInfoResp2? = null
    private var shareBySelf = false
    private var showUserRedDot = false
    private var unreadMessageCount = 0L
    private var phoneNumber: String? = null
    var hasCustomerRedDot = false
        private set
    /** The source the feedback page is opened with from the meeting's "more" sheet. */
    var customerParam: String = ""
        private set

    val self: GNetUser
        get() = userService.self

    val meetingReq: MeetingReq?
        get() = ConfigService.meetingReq

    val isLogin: Boolean
        get() = !meetingReq?.userId.isNullOrBlank()

    val onlineUserCount: Long
        get() = userService.onlineUserCount

    val isMeetingLocked: Boolean
        get() {
            val value = VariantValue()
            meetingService.getPropertyValue("locked", value)
            return CommonUtil.getVariantValue(value, false)
        }

    val isAutoStartVideo: Boolean
        get() = ConfigService.isCameraOn

    val isVideoReady: Boolean
        get() = videoReadyChange.value == true

    val isReconnecting: Boolean
        get() = meetingService.isReConnecting

    /** The self user's audio state (GNetUser.AudioStatus). */
    val userAudioStatus: Long
        get() = self.audioStatus

    /** Whether the self user's camera is shared. */
    val userVideoStatus: Boolean
        get() = self.isVideoShare()

    val recordState: Boolean
        get() = meetingService.getRecordingStatus()

    val liveStatus: Long
        get() = liveStatusResult.value?.second ?: 0L

    val liveDuration: Long
        get() = liveDurationResult.value ?: 0L

    val startLiveUserId: Long
        get() = meetingService.getStartLiveUserId()

    val liveUser: GNetUser
        get() = userService.findUser(startLiveUserId) ?: GNetUser()

    val isSelfLive: Boolean
        get() = startLiveUserId == self.userId

    val isCloudWork: Boolean
        get() = ConfigService.isCloud()

    val isCloudWorkOnlyLive: Boolean
        get() = ConfigService.isCloud() && ConfigService.isLive()

    val meetingInviteLink: String
        get() = ConfigService.meetingInfo?.conferenceJoinUrl ?: ""

    val meetingGuestLink: String
        get() = ConfigService.meetingInfo?.guestJoinUrl ?: ""

    val meetingAudienceLink: String
        get() = ConfigService.meetingInfo?.audienceUnionUrl ?: ""

    val meetingPullLink: String
        get() = ConfigService.meetingInfo?.livePullUrl ?: ""

    /** What the "more" tool sheet shows, read afresh each time the sheet opens. */
    val moreToolBarConfig: ToolMoreDialog.Config
        get() = ToolMoreDialog.Config(
            voiceType = if (self.isAudioVoip) 1 else if (self.isAudioPstn) 2 else 0,
            speakOn = deviceService.isLoudSpeakerEnable(),
            canOpenRecord = ConfigService.canOpenRecord(),
            canSendRedPacket = ConfigService.isRedEnvelopEnabled(),
            isBarrageOn = ConfigService.isBarrageOn,
            hasUserRedDot = showUserRedDot,
            isWaitingRoomOn = waitingRoomService.waitingRoomIsOpen,
            waitingTotalCount = waitingRoomService.waitingList.size,
            unreadMessageCount = unreadMessageCount,
            isMeetingLocked = isMeetingLocked,
            isSubtitleOn = subtitleService.isSubtitleOpen()
        )

    init {
        meetingService.addMeetingCallback(meetingServiceCallBack)
        userService.addUserCallback(this)
        waitingRoomService.addWaitingRoomServiceListener(this)
        ConfigService.addSyncConfigCallback(this)
        ConfigService.addConfigChangeCallback(this)
        syncService.addSyncCallback(this)
        desktopService.addDestopCallback(this)
        VoiceInspire.addInspireCallBackList(MeetingControlViewModelInspireCallBack(this))
        userReadyResult.value = true
        getFraudInfo()
    }

    // ---- meeting ----
    fun isDisconnecting(): Boolean = meetingService.isDisconnected || isMeetingQuit

    fun isSyncMode(): Boolean = ConfigService.isSyncMode()

    fun keepLive(keep: Boolean) {
        audioService.keepLive(keep)
    }

    fun onResume() {
        updateMeetingToolBarStatus()
    }

    /** Posts the current audio and video state so the tool bar redraws. */
    fun updateMeetingToolBarStatus() {
        voiceControlResult.postValue(self.audioStatus)
        videoControlResult.postValue(if (self.isVideoShare()) MeetingToolBar.VideoState.ON else MeetingToolBar.VideoState.OFF)
    }

    internal fun updateMeetingSettings() {
        updateMeetingToolBarStatus()
        waterMarkControlResult.postValue(ConfigService.isWaterMarkEnabled)
        commentControlResult.postValue(ConfigService.canDrawComment())
    }

    internal fun updateWhiteboardStream() {
        whiteboardStatus.postValue(whiteboardService.hasWhiteboard())
    }

    fun addCustomizedMessageListener(listener: CustomizedMessageListener, clear: Boolean) {
        if (clear) {
            customizedMessageManager.release()
        }
        customizedMessageManager.addCustomizedMessageListener(listener)
    }

    fun lockMeeting() {
        meetingService.lockMeeting()
    }

    fun unlockMeeting() {
        meetingService.unlockMeeting()
    }

    fun startRecord() {
        meetingService.startRecord()
    }

    fun stopRecord() {
        meetingService.stopRecord()
    }

    fun exitMeeting() {
        isMeetingQuit = true
        TangInterface.exitConference()
    }

    fun endMeeting() {
        isMeetingQuit = true
        TangInterface.endConference()
    }

    fun release() {
        meetingService.removeMeetingCallback(meetingServiceCallBack)
        userService.removeUserCallback(this)
        waitingRoomService.removeWaitingRoomServiceListener(this)
        ConfigService.removeSyncConfigCallback(this)
        ConfigService.removeConfigChangeCallback(this)
        syncService.removeSyncCallback(this)
        desktopService.removeDestopCallback(this)
        customizedMessageManager.release()
        floatManager.hideFloatView()
        floatManager.hideShareStopFloatView()
    }

    override fun onCleared() {
        release()
        super.onCleared()
    }

    /** 0 pauses the sync of the host's pool; a second argument sets the sync layout first. */
    fun handleOperation(operation: Int, layout: Int = -1) {
        if (layout >= 0) {
            syncService.breakSync(layout)
        } else {
            syncService.breakSync()
        }
    }

    /** Builds the meeting's share text (fetching the room details once) and hands it to copy. */
    fun getMeetingInfo(copy: (copyText: String) -> Unit) {
        viewModelScope.launch { buildMeetingInfo(copy) }
    }

    fun getFraudInfo(): com.cydelix.data.FraudResp? {
        if (fraudInfo == null) {
            val cmdline = ConfigService.cmdline
            val req = com.cydelix.data.FraudReq(cmdline?.userId?.toLongOrNull() ?: 0L, cmdline?.pcode ?: "", cmdline?.confId ?: "")
            quickLaunch(FraudInfoRequestHandler(req, this))
        }
        return fraudInfo
    }

    /** Who is asking, for the customer-service page: the self user and this conference. */
    fun getCustomerServiceParam(): com.cydelix.modules.customerservice.UrlParam {
        val param = com.cydelix.modules.customerservice.UrlParam().apply {
            uid = self.userId.toString()
            userName = self.userName
            phone = meetingReq?.pstnCallNumber
            confId = ConfigService.cmdline?.cid
        }
        return param
    }

    fun onCsTipChanged(hasNew: Boolean) {
        hasCustomerRedDot = hasNew
        meetingMsgChange.postValue(
            MeetingMsgData(hasCsTip = hasNew, hasPvChatMsg = unreadMessageCount > 0, hasUserAdd = showUserRedDot)
        )
    }

    fun onUserListShowed() {
        setShowUserRedDot(false)
    }

    fun setShowUserRedDot(show: Boolean) {
        // the meeting screen's observer of meetingMsgChange calls back here: only a change is posted
        if (showUserRedDot == show) return
        showUserRedDot = show
        meetingMsgChange.postValue(
            MeetingMsgData(hasCsTip = hasCustomerRedDot, hasPvChatMsg = unreadMessageCount > 0, hasUserAdd = show)
        )
    }

    fun setUnreadMessageCount(count: Long) {
        unreadMessageCount = count
        toolMoreMsgResult.postValue(ToolMoreMsgData(hasChatMsg = count > 0))
    }

    fun isChatAllowed(user: GNetUser): Boolean = ConfigService.isFreeChat() || user.isRoleMaster

    fun findUserById(userId: Long): GNetUser = userService.findUser(userId)

    /** Answers the host's roll call. */
    fun checkIn() = rollCallService.checkIn()

    /** Declines the host's roll call. */
    fun denyCheckIn() = rollCallService.denyCheckIn()

    fun getUserNameByUserId(userId: Long): String = userService.findUser(userId).userName ?: ""

    // ---- audio ----
    fun isAllMuted(): Boolean = audioService.isAllMuted

    fun isHeadSetOn(): Boolean = meetingService.isHeadSetOn()

    // The hand-up button's caller (doRaiseAndAsk) opens the hand-up list for whoever may see it (the host),
    // who is never muted by the host.
    fun isCanHandUp(): Boolean =
        ConfigService.hasShowHandUpListRole() || self.isAudioMuteByHost && !ConfigService.canUnMuteSelf()

    fun canUnMuteBySelf(): Boolean = ConfigService.canUnMuteSelf()

    fun isShowMuteTip(): Boolean = !self.isRoleMaster

    fun isAudioVoip(): Boolean = self.isAudioVoip

    fun isShowVoip(): Boolean = ConfigService.voiceType != PreferredVoiceType.PSTN

    fun isShowPstn(): Boolean = isSupportPstn(TangSdkApp.appContext)

    fun isSupportPstn(context: Context): Boolean = ConfigService.getOutCallLimit() != 0

    fun isAutoConnectVoipVoice(): Boolean = ConfigService.voiceType == PreferredVoiceType.VOIP

    fun isPhoneCalling(): Boolean = meetingService.phoneState != 0

    fun isPSTNCallIn(): Boolean = self.isAudioPstn

    fun enterMeetingWithVoip() {
        audioService.startVoip()
        EnterMeetingWithVoipAction(this).invoke()
    }

    fun enterMeetingWithPstn() {
        pstnResult.postValue(PstnResult(1, phoneNumber))
    }

    fun startVoip(afterStart: () -> Unit) {
        if (audioService.startVoip()) {
            afterStart()
        }
    }

    /** Leaves the current audio (VoIP or the phone) for none. */
    fun breakVoice(phone: String?) {
        if (self.isAudioPstn && !phone.isNullOrEmpty()) {
            audioService.hangup(phone)
        } else {
            audioService.stopVoip()
        }
    }

    /** Mutes the self user unless the host muted everyone already; true when muted here. */
    fun autoMuteSelf(): Boolean {
        if (isAllMuted()) {
            return false
        }
        return muteBySelf()
    }

    fun muteBySelf(): Boolean = audioService.muteUser(self.userId)

    fun unMuteBySelf(): Boolean = audioService.unMuteUser(self.userId)

    fun openSpeaker() {
        deviceService.enableLoudSpeaker(true)
    }

    fun closeSpeaker() {
        deviceService.enableLoudSpeaker(false)
    }

    fun call(phone: String?) {
        if (phone.isNullOrEmpty()) {
            return
        }
        phoneNumber = phone
        val ok = audioService.call(self.userId, phone, self.userName)
        callResult.postValue(CallResult(ok, phone, if (ok) 0L else -1L))
    }

    fun hangUp(phone: String?) {
        if (!phone.isNullOrEmpty()) {
            audioService.hangup(phone)
        }
    }

    /** Keeps the number first among the recently called ones (at most PHONE_HISTORY_MAX). */
    fun savePhoneNumber(phone: String) {
        phoneNumber = phone
        val recent = recentPhones().filter { it != phone }.toMutableList()
        recent.add(0, phone)
        TangSdkApp.appContext.getSharedPreferences(PHONE_HISTORY, Context.MODE_PRIVATE).edit()
            .putString(PHONE_HISTORY, recent.take(PHONE_HISTORY_MAX).joinToString(","))
            .apply()
    }

    /**
     * The self user's own number first (when known), then the recently called ones, then (when there is any) a last
     * row, neither local nor recent, that dials a new number.
     */
    fun getPhoneHistory(): List<HistoryNum> {
        val list = ArrayList<HistoryNum>()
        val own = meetingReq?.pstnCallNumber
        if (!own.isNullOrEmpty()) {
            list.add(HistoryNum(isLocal = true, phoneNum = own))
        }
        recentPhones().filter { it != own }.forEach { list.add(HistoryNum(isRecent = true, phoneNum = it)) }
        if (list.isNotEmpty()) {
            list.add(HistoryNum(phoneNum = TangSdkApp.appContext.getString(R.string.conf_room_call_new_number)))
        }
        return list
    }

    private fun recentPhones(): List<String> =
        TangSdkApp.appContext.getSharedPreferences(PHONE_HISTORY, Context.MODE_PRIVATE)
            .getString(PHONE_HISTORY, "")!!.split(",").filter { it.isNotEmpty() }

    fun getCallInPhoneNum(): String = ConfigService.meetingInfo?.accessNumList?.firstOrNull()?.number ?: ""

    fun showHeadOnTip(isConnect: Boolean): Boolean = isConnect != (headChange.value?.isConnect ?: !isConnect)

    // ---- video ----
    fun canControlSelfVideo(): Boolean = ConfigService.canControlSelfVideo()

    fun startVideoShare() {
        isVideoClose = false
        videoService.startShare(videoService.currentCameraId.toString())
        ConfigService.isCameraOn = true
    }

    fun stopVideoShare(stopPreview: Boolean = true) {
        videoService.stopShare(stopPreview)
        ConfigService.isCameraOn = false
    }

    fun stopVideoPreview() {
        deviceService.stopPreView()
    }

    fun toggleCamera() {
        videoService.toggleCamera()
    }

    fun openVideoSharePreview(activity: Activity, tip: String?, fromUser: Long?) {
        activity.startActivity(Intent(activity, VideoSharePreviewActivity::class.java).apply {
            putExtra("tip", tip)
            putExtra("fromUser", fromUser ?: 0L)
        })
    }

    /** Tells the user who asked for the camera (else the host) that it could not be opened. */
    fun inviteOpenVideoFailed(fromUser: Long?) {
        val toUserId = fromUser?.takeIf { it > 0 } ?: userService.getMaster()?.userId ?: return
        val json = JSONObject().apply {
            put("userId", self.userId)
            put("deviceid", ConfigService.cameraId)
            put("errorStatus", 4)
        }.toString()
        meetingService.sendCustomMessage(listOf(toUserId), "cameraError,$json")
    }

    /** Tells the user who asked for the camera that it will be opened later. */
    fun laterOpenVideo(fromUser: Long?) {
        val toUserId = fromUser?.takeIf { it > 0 } ?: return
        val json = JSONObject().apply { put("userId", self.userId) }.toString()
        meetingService.sendCustomMessage(listOf(toUserId), "laterOpenVideo,$json")
    }

    // ---- desktop share, comments ----
    fun checkShare(): ShareCheckBean = desktopService.checkShare()

    fun startShareDesktop(param: DesktopShareParam) {
        shareBySelf = desktopService.startShareScreen(param)
    }

    fun stopShareDesktop() {
        desktopService.stopShareScreen()
        shareBySelf = false
    }

    fun isShareBySelf(): Boolean = shareBySelf

    fun setShareBySelf(bySelf: Boolean) {
        shareBySelf = bySelf
    }

    fun isDeskTopShareBySelf(): Boolean = desktopService.isDesktopShareBySelf()

    fun stopByMyself() {
        stopShareDesktop()
        floatManager.hideShareStopFloatView()
    }

    fun isHasComment(): Boolean = desktopService.isCommentOn || whiteboardService.hasWhiteboard()

    fun openDeskTopComment(callBack: OnCommentOpenCallBack?) {
        if (desktopService.openComment()) {
            callBack?.onCommentOpened()
        }
    }

    fun deleteLaserPoint() {
        desktopService.deleteLaserPoint(desktopService.desktopStreamId)
    }

    // ---- live ----
    fun isLiveEnable(): Boolean = ConfigService.isLive()

    fun isLiveLocalEnable(): Boolean = syncService.isLiveLocal()

    fun queryLiveStatus(): Long {
        meetingService.queryLiveStatus()
        return liveStatus
    }

    fun startLive(poolContainer: PoolContainer) {
        val message = poolSyncService.generateLiveShareMessage(poolContainer)
        meetingService.startLive(ConfigService.liveUser?.address?.firstOrNull() ?: "", message)
    }

    fun stopLive() {
        meetingService.stopLive()
    }

    fun pauseLive() {
        meetingService.pauseLive()
    }

    fun resumeLive(poolContainer: PoolContainer) {
        poolSyncService.syncMasterPool(poolContainer)
        meetingService.resumeLive()
    }

    fun onLiveStarterChanged(oldUserId: Long, newUserId: Long) {
        liveStarterResult.postValue(oldUserId != newUserId)
    }

    // ---- float windows ----
    fun checkFloatWindowPermission(context: Context): Boolean = floatManager.checkFloatWindowPermission(context)

    fun requestPermission(context: Context) {
        floatManager.requestPermission(context)
    }

    fun showFloatView(context: Context, callback: IFloatWindowCallback) {
        floatViewService.showFloatView(context, callback)
    }

    fun hideFloatView() {
        floatManager.hideFloatView()
    }

    fun showShareStopView(context: Context, callback: IFloatWindowCallback) {
        floatManager.showShareStopView(context, callback)
    }

    fun hideStopShareFloatView() {
        floatManager.hideShareStopFloatView()
    }

    // ---- callbacks ----
    override fun onHostChanged(oldHost: GNetUser?, newHost: GNetUser?) {
        hostChangeResult.postValue(Pair(oldHost, newHost))
        newHost?.let { roleChanged.postValue(it) }
    }

    override fun onMainSpeakerChanged(oldSpeaker: GNetUser?, newSpeaker: GNetUser?) {
        speakerData.postValue(newSpeaker)
    }

    override fun onJointHostChanged(user: GNetUser, enabled: Boolean) {
        if (user.userId == self.userId) {
            roleChanged.postValue(user)
        }
    }

    override fun onUsersAdded(users: List<GNetUser>) {
        users.lastOrNull()?.let { postUserOperate(UserOperateResult(1, it.userName ?: "")) }
        setShowUserRedDot(true)
    }

    override fun onUsersRemoved(users: List<GNetUser>) {
        users.lastOrNull()?.let { postUserOperate(UserOperateResult(0, it.userName ?: "")) }
    }

    /** Shows the join/leave note, hidden again (type -1) after delayUserOperateHint. */
    private fun postUserOperate(result: UserOperateResult) {
        userOperateResult.postValue(result)
        viewModelScope.launch {
            delayUserOperateHint()
            userOperateResult.postValue(UserOperateResult(-1, ""))
        }
    }

    override fun onUserPropertiesChanged(user: GNetUser) {
        if (user.userId == self.userId) {
            updateMeetingToolBarStatus()
        }
    }

    override fun onSelfStatusInWaitingRoom(isInWR: Boolean) {
        inWaitingRoomResult.postValue(isInWR)
    }

    override fun onSetWRStatusChanged(set: Boolean, status: Long) {
        waitingRoomSwitch.postValue(set)
    }

    override fun onSyncStatusChanged(isSyncOn: Boolean, isSyncBreak: Boolean) {
        syncStatusChange.postValue(SyncStatusChange(isSyncOn, !isSyncBreak))
    }

    override fun onBarrageConfigChanged(isBarrageOn: Boolean) {
        barrageOpenResult.postValue(isBarrageOn)
    }

    override fun onFreeChatChanged() {
        freeChatResult.postValue(ConfigService.isFreeChat())
    }

    override fun onBarragePosChanged(location: Int) {
        barragePosResult.postValue(location)
    }

    override fun onWaitingRoomSwitchChanged(isOpen: Boolean) {
        waitingRoomSwitch.postValue(isOpen)
    }

    /** Self started a desktop share: the share button shows it as on. */
    override fun onDesktopShareStarted(value1: Long, value2: Long, value3: Long) {
        if (desktopService.isDesktopShareBySelf()) {
            shareControlResult.postValue(MeetingToolBar.ShareState.SHARE_STATE_STARTED)
        }
    }

    override fun onDesktopShareStopped(streamId: Long) {
        shareBySelf = false
        shareControlResult.postValue(MeetingToolBar.ShareState.SHARE_STATE_STOPED)
    }

    override fun onRobShareStatus(status: Long) {
        robShareStatusResult.postValue(status)
    }

    override fun onDesktopCommentClosed(streamId: Long) {
        commentOpenResult.postValue(streamId)
    }

    override fun onModeChanged(oldMode: SyncMode?, newMode: SyncMode?) {
        poolModeChange.postValue(SyncModeChange(oldMode, newMode))
    }

    override fun onRedEnvelopeChanged(isOpen: Boolean) {
        redEnvelopeConfig.postValue(isOpen)
    }

    override fun onWaterMarkChanged() {
        waterMarkControlResult.postValue(ConfigService.isWaterMarkEnabled)
    }

    companion object {
        private const val TAG = "MeetingViewModel"
        private const val PHONE_HISTORY = "gnet_phone_history"
        private const val PHONE_HISTORY_MAX = 5

        /** How many "sync opened" toasts the meeting screen has shown. */
        var syncToastCount = 0
    }
}
