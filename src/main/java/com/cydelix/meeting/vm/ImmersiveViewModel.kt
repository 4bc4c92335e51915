/*
 * Runs immersive meeting mode on this client. It keeps the IMMERSIVE plugin installed while the
 * meeting config reports the mode as on, passes the plugin's download state to the UI, and
 * switches the beauty service's transparent background. On creation it registers as a callback
 * with the shared meeting, user and plugin services, and it unregisters in onCleared. Meeting and
 * user events feed checkImmersiveMode, stopImmersiveMode and the isNeedTransparentBg flag. Plugin
 * events fill two LiveData fields that the UI observes to drive the loading toast through
 * showDialog, updateDialog and dismissDialog.
 */
package com.cydelix.meeting.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.sellelor.common.alert.FakeToast
import com.sellelor.common.alert.GnetAlertToast
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.common.utils.DensityUtils
import com.google.gson.Gson
import com.cydelix.TangSdkApp
import com.cydelix.common.bean.HeadSetData
import com.cydelix.components.QsToast
import com.cydelix.config.MeetingImmersiveConfig
import com.cydelix.service.BeautyService
import com.cydelix.service.ConfigService
import com.cydelix.service.MeetingService
import com.cydelix.service.PluginService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.UserListReq
import com.cydelix.tangmeeting.R
import com.tang.meetingsdk.QuitReason
import com.tang.meetingsdk.bean.MeetingStatus

class ImmersiveViewModel: BaseViewModel(), UserService.UserServiceCallBack,
    MeetingService.MeetingServiceCallBack, PluginService.PluginServiceCallBack {

    /**
     * Each service is looked up by class in ServiceManager.serviceMap and created through its
     * no-arg constructor only when it is missing, so this view model shares one instance per class
     * with any other code using the map; lazy delays the lookup to first access.
     */
    private val meetingService: MeetingService by lazy {
        ServiceManager.serviceMap.getOrPut(MeetingService::class.java) {
            MeetingService::class.java.newInstance()
        } as MeetingService
    }

    private val userService: UserService by lazy {
        ServiceManager.serviceMap.getOrPut(UserService::class.java) {
            UserService::class.java.newInstance()
        } as UserService
    }

    private val pluginService: PluginService by lazy {
        ServiceManager.serviceMap.getOrPut(PluginService::class.java) {
            PluginService::class.java.newInstance()
        } as PluginService
    }

    private val beautyService: BeautyService by lazy {
        ServiceManager.serviceMap.getOrPut(BeautyService::class.java) {
            BeautyService::class.java.newInstance()
        } as BeautyService
    }

    /**
     * 插件状态回调
     * */
    val pluginStateLiveData: MutableLiveData<PluginService.PluginStateEnum> = MutableLiveData<PluginService.PluginStateEnum>()

    /**
     * 插件下载进度/%
     * */
    val pluginProgressLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    /**
     * Holds the loading toast currently shown, so later progress updates and dismissal reach the
     * same toast; null until showDialog runs.
     */
    private var fakeToast: FakeToast? = null

    /**
     * 用户界绿回调到上层，靠这个标识决定是否设置美颜透明背景
     * */
    private var isNeedTransparentBg = false

    /**
     * Callbacks are registered before checkImmersiveMode so that plugin states raised by a
     * download started here reach onPluginState. The resource path is set first so an already
     * installed plugin is usable right away.
     */
    init {
        meetingService.addMeetingCallback(this)
        userService.addUserCallback(this)
        pluginService.addPluginServiceCallbackList(this)
        beautyService.setAiResPath(pluginService.getPluginDirPath(PluginService.Plugin.IMMERSIVE))
        checkImmersiveMode()
    }

    private fun checkImmersiveMode() {
        // Config item 136 is copied into ConfigService before isImmersiveMode is read, so the
        // check uses the latest meeting value. The install is skipped while a download is running,
        // so repeated calls from init, status changes and meeting-ready do not start duplicate
        // downloads.
        ConfigService.onImmersiveConfigChanged(meetingService.getConfigDataItem(136L))
        if (ConfigService.isImmersiveMode()) {
            if (!pluginService.checkAvailable(PluginService.Plugin.IMMERSIVE)
                && !pluginService.isDownloading(PluginService.Plugin.IMMERSIVE)) {
                pluginService.installPlugin(PluginService.Plugin.IMMERSIVE)
            }
        }
    }

    /**
     * Does nothing unless ConfigService reports immersive mode. Otherwise it writes a config with
     * status 0 and no operator back to item 136; Gson leaves the null operator out of the JSON by
     * default.
     */
    private fun stopImmersiveMode() {
        if (!ConfigService.isImmersiveMode())
            return
        val config = MeetingImmersiveConfig()
        config.status = 0
        config.operator = null
        val mConfig = Gson().toJson(config)
        meetingService.setConfigDataItem(136L, mConfig)

        // Item 72 is reset only when the live status is none of 1, 2, 3 or 6. It is written only
        // when it differs from "0", which avoids a redundant write.
        if (!listOf(1L, 2L, 3L, 6L).contains(meetingService.getLiveStatus())) {
            if (meetingService.getConfigDataItem(72L) != "0") meetingService.setConfigDataItem(
                72L, "0"
            )
        }
    }

    /**
     * Cancels any earlier toast first, so only one loading toast is kept. The toast is shown on
     * the given context 100dp high, e.g. 300px on a 3.0 density screen, and the message starts at
     * "0%".
     */
    fun showDialog(context: Context) {
        val height = DensityUtils.dp2px(context, 100f)
        fakeToast?.cancel()
        val msg = Companion.context.getString(R.string.gnet_immersive_download, "0%")
        fakeToast = GnetAlertToast.showLoading(context, msg, height = height)
    }

    fun updateDialog(progress: Int) {
        // Formats the percent into the same string resource, e.g. progress 42 gives "42%". Does
        // nothing if showDialog was never called.
        fakeToast?.updateMessage(context.getString(R.string.gnet_immersive_download, "$progress%"))
    }

    fun dismissDialog() {
        fakeToast?.cancel()
    }

    override fun onPluginState(
        pluginType: PluginService.Plugin,
        state: PluginService.PluginStateEnum,
        progress: Int
    ) {
        // Only IMMERSIVE events are handled. LOADING posts just the progress value and leaves the
        // state LiveData unchanged. postValue lets these callbacks arrive off the main thread.
        if (pluginType == PluginService.Plugin.IMMERSIVE) {
            when (state) {
                PluginService.PluginStateEnum.START -> {
                    pluginStateLiveData.postValue(state)
                }
                PluginService.PluginStateEnum.LOADING -> {
                    pluginProgressLiveData.postValue(progress)
                }
                PluginService.PluginStateEnum.SUCCESS -> {
                    // After success the plugin directory is filled, so the path is set again. A
                    // transparency request recorded in isNeedTransparentBg while the plugin was
                    // missing is applied here.
                    beautyService.setAiResPath(pluginService.getPluginDirPath(PluginService.Plugin.IMMERSIVE))
                    pluginStateLiveData.postValue(state)
                    if (isNeedTransparentBg)
                        beautyService.enableTransparentBg(true)
                }
                PluginService.PluginStateEnum.FAIL -> {
                    pluginStateLiveData.postValue(state)
                }
                else -> {
                }
            }
        }
    }

    companion object {
        /**
         * Application context from TangSdkApp, used for string lookups so that no activity context
         * is held.
         */
        val context: Context
            get() {
                return TangSdkApp.appContext
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the three registered callbacks are removed; beautyService was never given one.
        meetingService.removeMeetingCallback(this)
        userService.removeUserCallback(this)
        pluginService.removePluginServiceCallbackList(this)
    }

    /**
     * On start it shows a toast and rechecks the plugin. On stop it undoes transparency only if it
     * was requested: it clears the flag, sets this user's "transparent" attribute to "0", and
     * switches the background off when the plugin is available.
     */
    override fun onImmersiveStatusChanged(status: Boolean) {
        if (status) {
            QsToast.show(MeetingControlViewModel.context, context.getString(R.string.gnet_immersive_start))
            checkImmersiveMode()
        } else {
            QsToast.show(MeetingControlViewModel.context, context.getString(R.string.gnet_immersive_stop))
            if (isNeedTransparentBg) {
                isNeedTransparentBg = false
                userService.updateUserAttribute(userService.getSelfId(), "transparent", "0")
                if (pluginService.checkAvailable(PluginService.Plugin.IMMERSIVE))
                    beautyService.enableTransparentBg(false)
            }
        }

    }

    //region 会议基本
    override fun onMeetingReadyChanged(isReady: Boolean) {
        // A meeting that becomes ready rereads config item 136 and installs the plugin if needed.
        if (isReady) {
            checkImmersiveMode()
        }
    }
    //endregion

    //region 插件
    override fun onPluginLost(plugin: PluginService.Plugin) {
        super.onPluginLost(plugin)
    }

    //endregion

    //region 用户
    override fun onHostChanged(user: GNetUser?, lastHost: GNetUser?) {
        super.onHostChanged(user, lastHost)
    }

    override fun onMainSpeakerChanged(user: GNetUser?, lastMainSpeaker: GNetUser?) {
        super.onMainSpeakerChanged(user, lastMainSpeaker)
    }

    override fun onJointHostChanged(user: GNetUser, joint: Boolean) {
        super.onJointHostChanged(user, joint)
    }

    override fun onInviteSpeakChanged(user: GNetUser) {
        super.onInviteSpeakChanged(user)
    }

    override fun onUsersAdded(userList: MutableList<GNetUser>) {
        super.onUsersAdded(userList)
    }

    override fun onUsersInitialed(users: MutableList<GNetUser>) {
        super.onUsersInitialed(users)
    }

    override fun onUsersRemoved(userList: MutableList<GNetUser>) {
        // Stops immersive mode only when a removed user is the operator in the current immersive
        // config. Only one remaining client acts: among online users sorted by index, the last
        // with customStr.i equal to 1. For example, indexes 3 (i=1), 5 (i=0) and 7 (i=1) pick
        // index 7, and only that user's client calls stopImmersiveMode.
        super.onUsersRemoved(userList)
        if (ConfigService.isImmersiveMode()) {
            val stopImmersive = userList.any { user ->
                user.userId == ConfigService.immersiveConfig?.operator
            }

            if (stopImmersive) {
                val currentMainSpeaker = userService.onLineUsers
                    .sortedBy { user -> user.index }
                    .findLast { user ->
                        (user.customStr?.i ?: 0) == 1
                    }

                if (currentMainSpeaker?.userId == userService.getSelfId()) {
                    stopImmersiveMode()
                }
            }
        }
    }

    override fun onUserPropertiesChanged(user: GNetUser) {
        super.onUserPropertiesChanged(user)
        // Reacts only to a transparency change on this client's own user. The flag is stored even
        // when the plugin is not available yet, so the SUCCESS branch of onPluginState can apply
        // it later. The beauty service is called only when the plugin is available.
        if (user.propertyChangeType == GNetUser.PropertyChangeType.chgTransparent && user.isMySelf) {
            if (user.transparent) {
                isNeedTransparentBg = true
                if (pluginService.checkAvailable(PluginService.Plugin.IMMERSIVE))
                    beautyService.enableTransparentBg(true)
            } else {
                isNeedTransparentBg = false
                if (pluginService.checkAvailable(PluginService.Plugin.IMMERSIVE))
                    beautyService.enableTransparentBg(false)
            }
        }
    }

    /**
     * 权限变化
     * */
    override fun onUserPowerChanged(user: GNetUser, oldPermission: String) {
        super.onUserPowerChanged(user, oldPermission)
    }

    /**
     * 用户摄像头异常
     * */
    override fun onUserCameraError(user: GNetUser) {
        super.onUserCameraError(user)
    }

    /**
     * 用户音量变化
     * GNetUser
     * */
    override fun onUserSpeakingChanged(user: GNetUser) {
        super.onUserSpeakingChanged(user)
    }

    /**
     * 用户信息列表同步
     * */
    override fun onUserSyncListChanged(userListReq: UserListReq) {
        super.onUserSyncListChanged(userListReq)
    }

    /**
     * 角色全部取消
     * */
    override fun onRoleLost(user: List<Long>) {
        super.onRoleLost(user)
    }

    /**
     * 用户名称变化
     * */
    override fun onUserNameChanged(user: GNetUser) {
        super.onUserNameChanged(user)
    }

    /**
     * 用户列表变化
     * */
    override fun onUserListChanged(lstUsers: MutableList<GNetUser>) {
        super.onUserListChanged(lstUsers)
    }

    /**
     *  等待室用户增添
     * */
    override fun onWaitingRoomUsersAdded(lstUsers: MutableList<GNetUser>) {
        super.onWaitingRoomUsersAdded(lstUsers)
    }

    /**
     *  等待室用户删除
     * */
    override fun onWaitingRoomUsersRemoved(userIds: MutableList<Long>?) {
        super.onWaitingRoomUsersRemoved(userIds)
    }

    /**
     * 用户Tag变化
     * */
    override fun onUserTagChanged(tag: String?, user: GNetUser) {
        super.onUserTagChanged(tag, user)
    }
    //endregion

    //region 会议收发消息
    override fun onSyncModeChange(mode: String) {
        super.onSyncModeChange(mode)
    }

    override fun onSyncShareChanged(sharedTopic: String) {
        super.onSyncShareChanged(sharedTopic)
    }

    override fun onStatusChanged(status: MeetingStatus?) {
        super.onStatusChanged(status)
    }

    override fun onSyncListChanged(syncList: String?) {
        super.onSyncListChanged(syncList)
    }

    override fun onHeadsetChangeListener(headSetData: HeadSetData) {
        super.onHeadsetChangeListener(headSetData)
    }

    override fun onWhiteboardReadyChanged(isReady: Boolean) {
        super.onWhiteboardReadyChanged(isReady)
    }

    override fun onLockChanged(isLock: Boolean?) {
        super.onLockChanged(isLock)
    }

    override fun onVideoReadyChanged(isReady: Boolean) {
        super.onVideoReadyChanged(isReady)
    }

    override fun onSetWaittingRoomStatusChanged(isOpen: Boolean, targetId: Long) {
        super.onSetWaittingRoomStatusChanged(isOpen, targetId)
    }

    override fun onQueryConferenceContinued() {
        super.onQueryConferenceContinued()
    }

    override fun onSyncShareChangedNew(sharedTopic: String) {
        super.onSyncShareChangedNew(sharedTopic)
    }

    override fun onMuteAllChanged(isMuteAll: Boolean) {
        super.onMuteAllChanged(isMuteAll)
    }

    override fun onChatReadyReadyChanged(isReady: Boolean) {
        super.onChatReadyReadyChanged(isReady)
    }

    override fun onNetworkWarning() {
        super.onNetworkWarning()
    }

    override fun onLiveDurationChanged(liveStartTime: Long, liveStopTime: Long) {
        super.onLiveDurationChanged(liveStartTime, liveStopTime)
    }

    override fun onHandupChange(isHandup: Boolean?) {
        super.onHandupChange(isHandup)
    }

    override fun onRecordChanged(record: Boolean?) {
        super.onRecordChanged(record)
    }

    override fun onSettingChanged(optionType: Long, value: String?) {
        super.onSettingChanged(optionType, value)
    }

    override fun onDesktopReadyChanged(isReady: Boolean) {
        super.onDesktopReadyChanged(isReady)
    }

    override fun onRecordTimeChange(time: Long?) {
        super.onRecordTimeChange(time)
    }

    override fun onReceivedCustomMessage(from: Long, payload: String?) {
        super.onReceivedCustomMessage(from, payload)
    }

    override fun onRollCallChanged(payload: String) {
        super.onRollCallChanged(payload)
    }

    override fun onReconnected() {
        super.onReconnected()
    }

    override fun onBeforeQuit() {
        super.onBeforeQuit()
    }

    override fun onQuit(reason: QuitReason?) {
        super.onQuit(reason)
    }

    override fun onStartLiveUserChanged(sourceId: Long, operatorId: Long) {
        super.onStartLiveUserChanged(sourceId, operatorId)
    }

    override fun onLiveStatusChanged(liveStatus: Long, previousLiveStatus: Long) {
        super.onLiveStatusChanged(liveStatus, previousLiveStatus)
    }

    override fun onQueryWaitingStatus(isWaitingRoom: Boolean) {
        super.onQueryWaitingStatus(isWaitingRoom)
    }
    //endregion
}
