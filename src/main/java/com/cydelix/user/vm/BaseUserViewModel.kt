/*
 * Base ViewModel that listens to both the meeting service and the user service, and exposes two of
 * their events, host changes and quitting, as LiveData. Each service is looked up in the shared
 * ServiceManager map, or built by reflection and stored there if absent, so every view model built
 * on this class talks to the same instance. The constructor registers this object with both
 * services, and onCleared unregisters it. All other callbacks only run the interface defaults and
 * stay open for subclasses to override.
 */
package com.cydelix.user.vm

import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.common.bean.HeadSetData
import com.cydelix.service.MeetingService
import com.cydelix.service.MeetingService.MeetingServiceCallBack
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.UserService.UserServiceCallBack
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.UserListReq
import com.tang.meetingsdk.QuitReason
import com.tang.meetingsdk.bean.MeetingStatus

/**
 * Open so that screens can subclass it. Both callback interfaces are implemented by this one
 * object, so it is the listener passed to both services.
 */
open class BaseUserViewModel : BaseViewModel(), MeetingServiceCallBack, UserServiceCallBack {

    // Services are created on first use and cached in the shared service map
    val mMeetingService by lazy {
        if (ServiceManager.serviceMap[MeetingService::class.java] == null) {
            // newInstance needs an accessible no-argument constructor; without one, building this
            // ViewModel fails with a reflection exception.
            ServiceManager.serviceMap[MeetingService::class.java] = MeetingService::class.java.newInstance()
        }
        // The cast throws ClassCastException if something other than a MeetingService was stored
        // under this key.
        ServiceManager.serviceMap[MeetingService::class.java] as MeetingService
    }
    /**
     * Same lookup-or-create as above, keyed by UserService.
     */
    val mUserService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }
    /**
     * Set only from onQuit; the value may be null when the service reports no reason.
     */
    val quitResult = MutableLiveData<QuitReason>()
    /**
     * Holds true only while the newest host reported to onHostChanged is the local user.
     */
    val selfHostResult = MutableLiveData<Boolean>()

    /**
     * Must stay below the two property declarations: initializers run in declaration order, and
     * the lazy delegates have to exist before they are read here.
     */
    init {
        mMeetingService.addMeetingCallback(this)
        mUserService.addUserCallback(this)
    }

    override fun onBeforeQuit() {
        // Overrides of this shape only call the MeetingServiceCallBack default. The explicit super
        // qualifier picks that interface among the class's several supertypes.
        super<MeetingServiceCallBack>.onBeforeQuit()
    }

    override fun onChatReadyReadyChanged(isReady: Boolean) {
        super<MeetingServiceCallBack>.onChatReadyReadyChanged(isReady)
    }

    /**
     * The services outlive this ViewModel in the shared map, so removing the listeners here pairs
     * with the registration done in init.
     */
    override fun onCleared() {
        super.onCleared()
        mMeetingService.removeMeetingCallback(this)
        mUserService.removeUserCallback(this)
    }

    override fun onDesktopReadyChanged(isReady: Boolean) {
        super<MeetingServiceCallBack>.onDesktopReadyChanged(isReady)
    }

    override fun onHandupChange(isHandUp: Boolean?) {
        super<MeetingServiceCallBack>.onHandupChange(isHandUp)
    }

    override fun onHeadsetChangeListener(headSetData: HeadSetData) {
        super<MeetingServiceCallBack>.onHeadsetChangeListener(headSetData)
    }

    override fun onHostChanged(oldHost: GNetUser?, newHost: GNetUser?) {
        // postValue can be called from any thread. Observers get the value on the main thread, and
        // if several posts happen before dispatch, only the last is seen. Example: if the host
        // passes from the local user to someone else, newHost.isMySelf is false, so false is
        // posted. A null newHost also yields false.
        selfHostResult.postValue(newHost?.isMySelf ?: false)
    }

    /**
     * Same pass-through pattern, here selecting the UserServiceCallBack default.
     */
    override fun onInviteSpeakChanged(user: GNetUser) {
        super<UserServiceCallBack>.onInviteSpeakChanged(user)
    }

    override fun onJointHostChanged(user: GNetUser, isJoint: Boolean) {
        super<UserServiceCallBack>.onJointHostChanged(user, isJoint)
    }

    override fun onLiveDurationChanged(liveId: Long, duration: Long) {
        super<MeetingServiceCallBack>.onLiveDurationChanged(liveId, duration)
    }

    override fun onLiveStatusChanged(liveStatus: Long, result: Long) {
        super<MeetingServiceCallBack>.onLiveStatusChanged(liveStatus, result)
    }

    override fun onLockChanged(isLock: Boolean?) {
        super<MeetingServiceCallBack>.onLockChanged(isLock)
    }

    override fun onMainSpeakerChanged(oldMainSpeaker: GNetUser?, newMainSpeaker: GNetUser?) {
        super<UserServiceCallBack>.onMainSpeakerChanged(oldMainSpeaker, newMainSpeaker)
    }

    override fun onMeetingReadyChanged(isReady: Boolean) {
        super<MeetingServiceCallBack>.onMeetingReadyChanged(isReady)
    }

    override fun onMuteAllChanged(isMute: Boolean) {
        super<MeetingServiceCallBack>.onMuteAllChanged(isMute)
    }

    override fun onNetworkWarning() {
        super<MeetingServiceCallBack>.onNetworkWarning()
    }

    override fun onQueryConferenceContinued() {
        super<MeetingServiceCallBack>.onQueryConferenceContinued()
    }

    override fun onQueryWaitingStatus(isGranted: Boolean) {
        super<MeetingServiceCallBack>.onQueryWaitingStatus(isGranted)
    }

    override fun onQuit(quitReason: QuitReason?) {
        // Posted unchanged, including null; observers receive it on the main thread.
        quitResult.postValue(quitReason)
    }

    override fun onReceivedCustomMessage(int: Long, message: String?) {
        super<MeetingServiceCallBack>.onReceivedCustomMessage(int, message)
    }

    override fun onReconnected() {
        super<MeetingServiceCallBack>.onReconnected()
    }

    override fun onRecordChanged(isRecording: Boolean?) {
        super<MeetingServiceCallBack>.onRecordChanged(isRecording)
    }

    override fun onRecordTimeChange(time: Long?) {
        super<MeetingServiceCallBack>.onRecordTimeChange(time)
    }

    override fun onRoleLost(roleList: List<Long>) {
        super<UserServiceCallBack>.onRoleLost(roleList)
    }

    override fun onRollCallChanged(rollCallInfo: String) {
        super<MeetingServiceCallBack>.onRollCallChanged(rollCallInfo)
    }

    override fun onSetWaittingRoomStatusChanged(isEntry: Boolean, entryUserId: Long) {
        super<MeetingServiceCallBack>.onSetWaittingRoomStatusChanged(isEntry, entryUserId)
    }

    override fun onSettingChanged(settingMask: Long, flag: String?) {
        super<MeetingServiceCallBack>.onSettingChanged(settingMask, flag)
    }

    override fun onStartLiveUserChanged(userId: Long, liveType: Long) {
        super<MeetingServiceCallBack>.onStartLiveUserChanged(userId, liveType)
    }

    override fun onStatusChanged(status: MeetingStatus?) {
        super<MeetingServiceCallBack>.onStatusChanged(status)
    }

    override fun onSyncListChanged(info: String?) {
        super<MeetingServiceCallBack>.onSyncListChanged(info)
    }

    override fun onSyncModeChange(syncMode: String) {
        super<MeetingServiceCallBack>.onSyncModeChange(syncMode)
    }

    override fun onSyncShareChanged(syncListInfo: String) {
        super<MeetingServiceCallBack>.onSyncShareChanged(syncListInfo)
    }

    override fun onSyncShareChangedNew(syncListInfo: String) {
        super<MeetingServiceCallBack>.onSyncShareChangedNew(syncListInfo)
    }

    override fun onUserCameraError(user: GNetUser) {
        super<UserServiceCallBack>.onUserCameraError(user)
    }

    /**
     * Subclasses that track participants override this hook. This base class keeps no user list of
     * its own.
     */
    override fun onUserListChanged(users: List<GNetUser>) {
        super<UserServiceCallBack>.onUserListChanged(users)
    }

    override fun onUserNameChanged(user: GNetUser) {
        super<UserServiceCallBack>.onUserNameChanged(user)
    }

    override fun onUserPowerChanged(user: GNetUser, oldValue: String) {
        super<UserServiceCallBack>.onUserPowerChanged(user, oldValue)
    }

    override fun onUserPropertiesChanged(user: GNetUser) {
        super<UserServiceCallBack>.onUserPropertiesChanged(user)
    }

    override fun onUserSpeakingChanged(user: GNetUser) {
        super<UserServiceCallBack>.onUserSpeakingChanged(user)
    }

    override fun onUserSyncListChanged(userListReq: UserListReq) {
        super<UserServiceCallBack>.onUserSyncListChanged(userListReq)
    }

    override fun onUserTagChanged(tag: String?, user: GNetUser) {
        super<UserServiceCallBack>.onUserTagChanged(tag, user)
    }

    override fun onUsersAdded(userList: List<GNetUser>) {
        super<UserServiceCallBack>.onUsersAdded(userList)
    }

    override fun onUsersInitialed(users: List<GNetUser>) {
        super<UserServiceCallBack>.onUsersInitialed(users)
    }

    override fun onUsersRemoved(userList: List<GNetUser>) {
        super<UserServiceCallBack>.onUsersRemoved(userList)
    }

    override fun onVideoReadyChanged(isReady: Boolean) {
        super<MeetingServiceCallBack>.onVideoReadyChanged(isReady)
    }

    override fun onWaitingRoomUsersAdded(userList: List<GNetUser>) {
        super<UserServiceCallBack>.onWaitingRoomUsersAdded(userList)
    }

    /**
     * The id list may be null and is forwarded as is.
     */
    override fun onWaitingRoomUsersRemoved(userIds: List<Long>?) {
        super<UserServiceCallBack>.onWaitingRoomUsersRemoved(userIds)
    }

    override fun onWhiteboardReadyChanged(isReady: Boolean) {
        // Last of the pass-through overrides. None of them touch quitResult or selfHostResult,
        // which only onQuit and onHostChanged update.
        super<MeetingServiceCallBack>.onWhiteboardReadyChanged(isReady)
    }

}
