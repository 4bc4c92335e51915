/*
 * Tracks the state of a meeting during projection and reports it to whoever shows that state. It
 * listens to the meeting, desktop and user services and turns a few of their events into either a
 * Boolean on netLiveData or a call on a ProjectionStateCallback. Each service is fetched from the
 * shared ServiceManager.serviceMap, or created there on first use. The view model registers itself
 * with all three services in init and removes itself in onCleared. Most overrides only pass the
 * event to the interface's own handling; onQuit also tears down the meeting's global services and
 * flags.
 */
package com.cydelix.projection

import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.common.utils.LogUtil
import com.cydelix.common.bean.HeadSetData
import com.cydelix.sdk.TangInterface
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.ConfigService
import com.cydelix.service.DesktopService
import com.cydelix.service.MeetingService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.UserListReq
import com.cydelix.service.util.VoiceInspire
import com.tang.meetingsdk.QuitReason
import com.tang.meetingsdk.bean.MeetingStatus

class ProjectionStateViewModel : BaseViewModel(), MeetingService.MeetingServiceCallBack,
    UserService.UserServiceCallBack, DesktopService.DesktopServiceCallBack {

    companion object {
        private const val TAG = "InProjectionViewModel"
    }


    //会议网络状态livedata
    val netLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    /** 会议服务类 */
    private val meetingService by lazy {
        if (ServiceManager.serviceMap[MeetingService::class.java] == null) {
            ServiceManager.serviceMap[MeetingService::class.java] = MeetingService::class.java.newInstance()
        }
        ServiceManager.serviceMap[MeetingService::class.java] as MeetingService
    }

    /** 桌面服务类 */
    private val desktopService by lazy {
        if (ServiceManager.serviceMap[DesktopService::class.java] == null) {
            ServiceManager.serviceMap[DesktopService::class.java] = DesktopService::class.java.newInstance()
        }
        ServiceManager.serviceMap[DesktopService::class.java] as DesktopService
    }

    /** 用户服务类 */
    private val userService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }


    /**
     * Reading each lazy service here creates it if needed and registers this object for its
     * events. Every add here has a matching remove in onCleared; without that pairing, a service
     * would keep calling a view model that is no longer in use.
     */
    init {
        meetingService.addMeetingCallback(this)
        desktopService.addDestopCallback(this)
        userService.addUserCallback(this)
    }

    /**
     * Only a ready value of true is posted. A false ready value leaves netLiveData unchanged, so
     * the only way it goes false is the disconnected status in onStatusChanged.
     */
    override fun onMeetingReadyChanged(ready: Boolean) {
        if (ready) {
            netLiveData.postValue(true)
        }
    }

    /**
     * Marks the coming meeting end as self-ended in the shared ConfigService flag, before any quit
     * handling runs.
     */
    override fun onBeforeQuit() {
        super.onBeforeQuit()
        LogUtil.w(TAG, "meeting onBeforeQuit")
        ConfigService.isSelfEndMeeting = true
    }

    override fun onAddFigure(docId: Long, shapeInfo: String) {
        super.onAddFigure(docId, shapeInfo)
    }

    override fun onChatReadyReadyChanged(chatReady: Boolean) {
        super.onChatReadyReadyChanged(chatReady)
    }

    override fun onClear(docId: Long, shapeInfo: String) {
        super.onClear(docId, shapeInfo)
    }

    /**
     * Unregisters from the same three services that init registered with. The lazy fields are
     * already set by then, so this cannot create new service instances.
     */
    override fun onCleared() {
        super.onCleared()
        meetingService.removeMeetingCallback(this)
        desktopService.removeDestopCallback(this)
        userService.removeUserCallback(this)
    }

    override fun onDelFigure(docId: Long, shapeInfo: String) {
        super.onDelFigure(docId, shapeInfo)
    }

    override fun onDeleteLaserPointer(docId: Long, pageId: Long) {
        super.onDeleteLaserPointer(docId, pageId)
    }

    override fun onDesktopCommentClosed(userId: Long) {
        super.onDesktopCommentClosed(userId)
    }

    override fun onDesktopCommentOpened(docId: Long, pageId: Long, userId: Long, x: Long, y: Long) {
        super.onDesktopCommentOpened(docId, pageId, userId, x, y)
    }

    override fun onDesktopReadyChanged(desktopReady: Boolean) {
        super.onDesktopReadyChanged(desktopReady)
    }

    override fun onDesktopShareStarted(docId: Long, pageId: Long, userId: Long) {
        super.onDesktopShareStarted(docId, pageId, userId)
    }

    /**
     * A stopped desktop share is treated as the end of projection. The callback is asked to quit,
     * whichever user stopped sharing.
     */
    override fun onDesktopShareStopped(userId: Long) {
        super.onDesktopShareStopped(userId)
        LogUtil.w(TAG, "meeting onDesktopShareStopped")
        callBack?.onBoxQuit()
    }

    override fun onDesktopStreamAdded(userId: Long) {
        super.onDesktopStreamAdded(userId)
    }

    override fun onDesktopStreamRemoved(userId: Long) {
        super.onDesktopStreamRemoved(userId)
    }

    override fun onHandupChange(handup: Boolean?) {
        super.onHandupChange(handup)
    }

    override fun onHeadsetChangeListener(headSetData: HeadSetData) {
        super.onHeadsetChangeListener(headSetData)
    }


    override fun onHostChanged(oldHost: GNetUser?, newHost: GNetUser?) {
        super.onHostChanged(oldHost, newHost)
    }

    override fun onInviteSpeakChanged(user: GNetUser) {
        super.onInviteSpeakChanged(user)
    }

    override fun onJointHostChanged(user: GNetUser, isAdd: Boolean) {
        super.onJointHostChanged(user, isAdd)
    }

    override fun onLiveDurationChanged(liveId: Long, duration: Long) {
        super.onLiveDurationChanged(liveId, duration)
    }

    override fun onLiveStatusChanged(id: Long, status: Long) {
        super.onLiveStatusChanged(id, status)
    }

    override fun onLockChanged(lock: Boolean?) {
        super.onLockChanged(lock)
    }

    override fun onMainSpeakerChanged(oldMain: GNetUser?, newMain: GNetUser?) {
        super.onMainSpeakerChanged(oldMain, newMain)
    }


    override fun onMuteAllChanged(mute: Boolean) {
        super.onMuteAllChanged(mute)
    }

    override fun onNetworkWarning() {
        super.onNetworkWarning()
    }

    override fun onQueryConferenceContinued() {
        super.onQueryConferenceContinued()
    }

    override fun onQueryWaitingStatus(state: Boolean) {
        super.onQueryWaitingStatus(state)
    }

    /**
     * Tears down the meeting state in this order: voice, config, the service registry, the SDK
     * service, and then the conference-created flag. The callback is told only after these calls
     * return, so it sees the meeting already released. If no callback is registered, the teardown
     * still happens and nothing is notified.
     */
    override fun onQuit(reason: QuitReason?) {
        super.onQuit(reason)
        LogUtil.w(TAG, "meeting onQuit")
        VoiceInspire.release()
        ConfigService.release()
        ServiceManager.release()
        TangService.getInstance().release()
        TangInterface.isConferenceCreated = false
        callBack?.onReleased()
    }

    override fun onReceivedCustomMessage(msgType: Long, msg: String?) {
        super.onReceivedCustomMessage(msgType, msg)
    }

    override fun onReconnected() {
        super.onReconnected()
    }

    override fun onRecordChanged(isRecord: Boolean?) {
        super.onRecordChanged(isRecord)
    }

    override fun onRecordTimeChange(time: Long?) {
        super.onRecordTimeChange(time)
    }


    override fun onRobShareStatus(status: Long) {
        super.onRobShareStatus(status)
    }

    override fun onRoleLost(roleList: List<Long>) {
        super.onRoleLost(roleList)
    }

    override fun onRollCallChanged(rollCallInfo: String) {
        super.onRollCallChanged(rollCallInfo)
    }

    override fun onSetWaittingRoomStatusChanged(enabled: Boolean, operatorId: Long) {
        super.onSetWaittingRoomStatusChanged(enabled, operatorId)
    }

    override fun onSettingChanged(id: Long, setting: String?) {
        super.onSettingChanged(id, setting)
    }

    override fun onStartLiveUserChanged(liveId: Long, userId: Long) {
        super.onStartLiveUserChanged(liveId, userId)
    }

    /**
     * A null status is ignored. Disconnected posts false to netLiveData. User and meeting errors
     * ask the callback to quit. Connected, started, stopped and connecting only log, and any other
     * status does nothing.
     */
    override fun onStatusChanged(status: MeetingStatus?) {
        status?.let {
            when (it) {
                MeetingStatus.STATUS_DISCONNECTED -> {
                    LogUtil.w(TAG, "meeting statusChanged:DisConnect")
                    netLiveData.postValue(false)
                }
                MeetingStatus.STATUS_CONNECTED -> {
                    LogUtil.w(TAG, "meeting statusChanged:Connected")
                }
                MeetingStatus.STATUS_STARTED -> {
                    LogUtil.w(TAG, "meeting statusChanged:Started")
                }
                MeetingStatus.STATUS_STOPED -> {
                    LogUtil.w(TAG, "meeting statusChanged:Stoped")
                }
                MeetingStatus.STATUS_CONNECTING -> {
                    LogUtil.w(TAG, "meeting statusChanged:Connecting")
                }
                // The callback is invoked before the log line, so the quit request goes out even
                // if logging is slow.
                MeetingStatus.STATUS_USER_ERROR -> {
                    callBack?.onBoxQuit()
                    LogUtil.w(TAG, "meeting statusChanged:UserError")
                }
                MeetingStatus.STATUS_MEETING_ERROR -> {
                    callBack?.onBoxQuit()
                    LogUtil.w(TAG, "meeting statusChanged:MeetingError")
                }
                else -> {
                }
            }
        }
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

    override fun onUserTagChanged(tag: String?, user: GNetUser) {
        super.onUserTagChanged(tag, user)
    }

    override fun onUsersInitialed(users: List<GNetUser>) {
        super.onUsersInitialed(users)

    }

    override fun onWaitingRoomUsersAdded(userList: List<GNetUser>) {
        super.onWaitingRoomUsersAdded(userList)
    }

    override fun onWaitingRoomUsersRemoved(userIds: List<Long>?) {
        super.onWaitingRoomUsersRemoved(userIds)
    }

    /**
     * Target for quit and release notices. It stays null until registerBackToFront or setCallBack
     * sets it. Every use goes through a safe call, so events that arrive while it is null are
     * dropped.
     */
    private var callBack: ProjectionStateCallback? = null

    /**
     * Writes the same field as setCallBack. A later call to either one replaces the earlier
     * callback.
     */
    fun registerBackToFront(callBack: ProjectionStateCallback) {
        this.callBack = callBack
    }

    override fun onTurnToPage(docId: Long, pageId: Long, chatId: Long, pn: Int) {
        super.onTurnToPage(docId, pageId, chatId, pn)
    }

    override fun onUpdateLaserPointer(docId: Long, pageId: Long, data: String) {
        super.onUpdateLaserPointer(docId, pageId, data)
    }

    override fun onSyncListChanged(syncList: String?) {
        super.onSyncListChanged(syncList)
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

    override fun onUserCameraError(user: GNetUser) {
        super.onUserCameraError(user)
    }

    override fun onUserListChanged(users: List<GNetUser>) {
        super.onUserListChanged(users)
    }

    override fun onUserNameChanged(user: GNetUser) {
        super.onUserNameChanged(user)
    }

    override fun onUsersAdded(userList: List<GNetUser>) {
        super.onUsersAdded(userList)

    }

    /**
     * Treats the leaving of any host as the end of the meeting for this device and simulates a
     * local quit.
     */
    override fun onUsersRemoved(userList: List<GNetUser>) {
        super.onUsersRemoved(userList)
        var isExitHost=false
        // The loop checks every removed user and does not stop at the first host. For example, if
        // three users are removed and the second is a host, isExitHost becomes true and onBoxQuit
        // is called once. Two hosts in the list still give one call. An empty list gives none.
        for (user in userList) {
            if (user.hasHostRole()) {
                isExitHost=true
            }
        }
        //主持人退出,模拟本地退出会议
        if (isExitHost){
            callBack?.onBoxQuit()
        }
    }

    override fun onVideoReadyChanged(videoReady: Boolean) {
        super.onVideoReadyChanged(videoReady)
    }

    override fun onWhiteboardReadyChanged(whiteboardReady: Boolean) {
        super.onWhiteboardReadyChanged(whiteboardReady)
    }

    /**
     * Returns the current callback, which is null if none has been registered or it was cleared
     * through setCallBack(null).
     */
    fun getCallBack(): ProjectionStateCallback? {
        return callBack
    }

    /**
     * Accepts null, which detaches the current callback so that later quit and release events are
     * ignored.
     */
    fun setCallBack(callBack: ProjectionStateCallback?) {
        this.callBack = callBack
    }
}
