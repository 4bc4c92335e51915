/*
 * Bridges the meeting SDK's MeetingCallBack events to app-level listeners and wraps
 * MeetingManager, TeamManager and AudioManager calls for the meeting screens. Property and
 * config-item changes arrive in onPropertyChanged and onConfigDataItemChanged. They update
 * ConfigService or the cached live state and are passed to every registered
 * MeetingServiceCallBack. A disconnected status starts a Handler-driven reconnect loop, which a
 * ready meeting, OnBeforeQuit, an error status or finishMeeting cancels. Quitting runs
 * OnBeforeQuit, then onQuit, which finishes at once or shows a confirm dialog whose button calls
 * finishMeeting to notify listeners and release the SDK. The init block registers headset, phone,
 * app-state and config listeners, and release removes them again.
 */
package com.cydelix.service

import android.os.Handler
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.sellelor.common.base.lifecycle.AppStateCallback
import com.sellelor.common.base.lifecycle.IAppStateListener
import com.sellelor.common.mvvm.common.ActivityManager
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.utils.GnetUtils
import com.sellelor.common.utils.LogUtil
import com.cydelix.TangSdkApp
import com.cydelix.common.bean.HeadSetData
import com.cydelix.common.utils.HeadsetManager
import com.cydelix.common.utils.PhoneStatusManager
import com.cydelix.components.QsToast
import com.cydelix.interact.InteractionHelper
import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.messenger.MessageService
import com.cydelix.sdk.BaseResp
import com.cydelix.sdk.TangInterface
import com.cydelix.sdk.callback.MeetingCallBack
import com.cydelix.sdk.manager.AudioManager
import com.cydelix.sdk.manager.DeviceManager
import com.cydelix.sdk.manager.MeetingManager
import com.cydelix.sdk.manager.TangService
import com.cydelix.sdk.manager.TeamManager
import com.cydelix.sdk.utils.CommonUtil
import com.cydelix.service.base.IMeetingService
import com.cydelix.service.bean.LiveParam
import com.cydelix.service.util.ScreenObserver
import com.cydelix.tangmeeting.R
import com.tang.meetingsdk.LiveMsgType
import com.tang.meetingsdk.QuitReason
import com.tang.meetingsdk.VariantValue
import com.tang.meetingsdk.bean.MeetingStatus
import com.tang.meetingsdk.utils.TangLogUtil
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Acts both as the SDK's meeting callback and as the hub that passes those events on. It also
 * listens to headset and phone-call changes so audio routing follows them during a meeting.
 */
class MeetingService : IMeetingService(), MeetingCallBack,
    HeadsetManager.OnHeadsetStateChangedListener, PhoneStatusManager.OnPhoneStateChangedListener {
    companion object {
        const val TAG = "MeetingService"
    }

    /**
     * Each manager is looked up on the TangService singleton on first access and then kept in the
     * lazy holder; init touches meetingManager first.
     */
    private val meetingManager: MeetingManager by lazy { TangService.getInstance().meetingManager }
    private val audioManager: AudioManager by lazy { TangService.getInstance().audioManager }
    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a listener can add or remove listeners
     * while an event is being passed out without a ConcurrentModificationException.
     */
    private var meetingServiceCallBackList: CopyOnWriteArrayList<MeetingServiceCallBack> =
        CopyOnWriteArrayList()
    private val deviceManager: DeviceManager by lazy { TangService.getInstance().deviceManager }
    private val teamManager: TeamManager by lazy { TangService.getInstance().teamManager }
    /**
     * Reuses the WaitingRoomService held in ServiceManager.serviceMap, or creates one by
     * reflection and stores it there first. That way this service and other users of the map share
     * one instance.
     */
    private val waitingRoomService: WaitingRoomService by lazy {
        if (ServiceManager.serviceMap[WaitingRoomService::class.java] == null) {
            ServiceManager.serviceMap[WaitingRoomService::class.java] = WaitingRoomService::class.java.newInstance()
        }
        ServiceManager.serviceMap[WaitingRoomService::class.java] as WaitingRoomService
    }

    private val JOB_ID = 0x01
    private val JOB_PERIODIC_TIME = 5000
    /**
     * Both device managers are built on the application context, so they do not hold any activity.
     */
    private val headsetManager: HeadsetManager by lazy { HeadsetManager(TangSdkApp.appContext) }
    private val phoneStatusManager: PhoneStatusManager by lazy {
        PhoneStatusManager(
            TangSdkApp.appContext
        )
    }
    /**
     * Registered with AppStateCallback in init and removed in release.
     */
    private val activityStateListener = object : IAppStateListener {
        // Reads the loudspeaker flag and writes the same value back, so the output route is
        // applied again each time the app comes to the front.
        override fun onFront() {
            // fix speaker status when activity shows on front
            val speakerStatus = deviceManager.isLoudSpeakerEnable
            LogUtil.i(TAG, "fix speaker status, $speakerStatus")
            deviceManager.enableLoudSpeaker(speakerStatus)
        }

        override fun onBack() {
        }
    }

    /**
     * Every method has an empty default body, so a listener overrides only the events it needs.
     * All of them are invoked from the SDK callbacks below, and onQuit is also invoked from
     * finishMeeting.
     */
    interface MeetingServiceCallBack {
        fun onVideoReadyChanged(ready: Boolean) {
        }

        fun onMeetingReadyChanged(ready: Boolean) {
        }

        fun onWhiteboardReadyChanged(ready: Boolean) {
        }

        fun onDesktopReadyChanged(ready: Boolean) {
        }

        fun onStatusChanged(MeetingStatus: MeetingStatus?) {
        }

        fun onLockChanged(lock: Boolean?) {
        }

        fun onBeforeQuit() {
        }

        fun onSetWaittingRoomStatusChanged(enableWaittingRoom: Boolean, value: Long) {
        }

        fun onSettingChanged(iUserID: Long, pChangedSetting: String?) {
        }

        fun onChatReadyReadyChanged(ready: Boolean) {
        }

        fun onQuit(reason: QuitReason?) {
        }

        fun onRecordChanged(recording: Boolean?) {
        }

        fun onRecordTimeChange(timeInterval: Long?) {
        }

        fun onReceivedCustomMessage(iUserID: Long, strMessage: String?) {
        }

        /**
         * 当直播时长改变时触发。
         * @param oldValue 更新前的直播时长
         * @param newValue 更新后的直播时长
         */
        fun onLiveDurationChanged(oldValue: Long, newValue: Long) {}

        fun onReconnected() {}
        fun onSyncShareChanged(syncListInfo: String) {}
        fun onSyncModeChange(syncMode: String) {}
        fun onRollCallChanged(rollCallInfo: String) {}
        fun onNetworkWarning() {}
        fun onHeadsetChangeListener(headSetData: HeadSetData) {}
        fun onQueryWaitingStatus(isInWaitting: Boolean) {}
        fun onQueryConferenceContinued() {}
        fun onHandupChange(isHandup: Boolean?) {}
        fun onImmersiveStatusChanged(status: Boolean) {}
        fun onSyncShareChangedNew(syncListInfo: String) {}
        fun onMuteAllChanged(isMuteAll: Boolean) {}

        /**
         * 直播状态变化时的回调
         * @param oldStatus 原直播状态
         * @param newStatus 现直播状态
         */
        fun onLiveStatusChanged(oldStatus: Long, newStatus: Long) {}

        /**
         * 直播使用者 ID 变化时的回调
         * @param oldUser 原直播使用者 ID
         * @param newUser 新直播使用者 ID
         */
        fun onStartLiveUserChanged(oldUser: Long, newUser: Long) {}
        fun onSyncListChanged(syncListInfo: String?) {}
    }

    /**
     * Last state given to onStateChanged; it stays 0, the value of
     * TelephonyManager.CALL_STATE_IDLE, until the first phone event.
     */
    var phoneState: Int = 0
        private set

    /**
     * Null and already-registered listeners are ignored, so each listener is notified at most once
     * per event.
     */
    override fun addMeetingCallback(callback: MeetingServiceCallBack?) {
        if (callback != null && !meetingServiceCallBackList.contains(callback)) {
            meetingServiceCallBackList.add(callback)
        }
    }

    /**
     * A listener that was never added, including null, leaves the list unchanged.
     */
    override fun removeMeetingCallback(callback: MeetingServiceCallBack?) {
        if (meetingServiceCallBackList.contains(callback)) {
            meetingServiceCallBackList.remove(callback)
        }
    }

    /**
     * 判断是否全员静音
     */
    private fun isAllMuted(): Boolean {
        // Fills a VariantValue through AudioManager's property lookup for muteAll and returns its
        // boolean field.
        val muteAll: VariantValue = VariantValue()
        audioManager.getPropertyValue("muteAll", muteAll)
        return muteAll.m_bVal
    }

    override fun endMeeting(): Boolean {
        if (meetingManager == null) {
            return false
        }
        return meetingManager.terminate()
    }

    override fun <T> getPropertyValue(name: String, defaultValue: T): T {
        return meetingManager.getPropertyValue(name, defaultValue)
    }

    /**
     * Returns an empty string once OnBeforeQuit has run, and whenever the manager returns null. A
     * non-null result comes from a second call to getConfigDataItem.
     */
    override fun getConfigDataItem(uKey: Long): String {
        if (isQuitBefore) return ""
        TangLogUtil.i("getConfigDataItem: uKey=$uKey", true)
        return if (meetingManager.getConfigDataItem(uKey) == null) "" else meetingManager.getConfigDataItem(
            uKey
        )
    }

    override fun getPropertyValue(name: String, value: VariantValue): Boolean {
        return meetingManager.getPropertyValue(name, value)
    }

    /**
     * While team mode has started, the main meeting's setting is used instead of
     * meetingManager.setting.
     */
    override fun getSetting(): String {
        val settings = if (teamManager != null) {
            if (teamManager.isTeamsStart) {
                teamManager.mainMeetingSetting
            } else {
                if (meetingManager != null) {
                    meetingManager.setting
                } else ""
            }
        } else ""
        // Seeds ConfigService.meetingSettings only while it is null or empty; after that,
        // onSettingChanged keeps it merged. An empty result here is stored as well.
        if (ConfigService.meetingSettings.isNullOrEmpty()) {
            ConfigService.meetingSettings = settings
        }
        return settings
    }

    /**
     * Called from init. The full setting is pushed to ConfigService only when non-empty, while
     * config item 74 is always pushed with true as the first argument. Remote changes to item 74
     * arrive in onConfigDataItemChanged with false instead.
     */
    private fun updateMeetingSettings() {
        val setting = getSetting()
        if (setting.isNotEmpty()) {
            LogUtil.i("MeetingViewModel", "meeting setting ${getSetting()}")
            ConfigService.onSyncConfigChangedNew(true, setting)
        }
        // After OnBeforeQuit this value is an empty string, because getConfigDataItem returns
        // early.
        val configDataItem = getConfigDataItem(74L)
        ConfigService.onSyncConfigChanged(true, configDataItem)
    }

    override fun getMeetingId(): Long {
        return meetingManager.id()
    }

    /**
     * Same routing as getSetting: the team manager's main meeting while teams have started,
     * otherwise the meeting manager. The result is false when no manager handles the call.
     */
    override fun updateSetting(pFullSetting: String, pChangedSetting: String): Boolean {
        if (teamManager != null) {
            if (teamManager.isTeamsStart) {
                return teamManager.updateMainMeetingSetting(pFullSetting, pChangedSetting)
            }
            if (meetingManager != null) {
                return meetingManager.updateSetting(pFullSetting, pChangedSetting)
            }
        }
        return false
    }

    /**
     * Writes go to the main meeting's config while teams have started, so both setters write to
     * the same meeting that getSetting reads from.
     */
    override fun setConfigDataItem(uKey: Long, uValue: String?): Boolean {
        if (teamManager != null) {
            if (teamManager.isTeamsStart) {
                return teamManager.setMainMeetingConfigDataItem(uKey, uValue)
            }
            if (meetingManager != null) {
                return meetingManager.setConfigDataItem(uKey, uValue)
            }
        }
        return false
    }

    override fun setIsCommentConfigOpen(bool: Boolean) {
        if (meetingManager != null) {
            meetingManager.setIsCommentConfigOpen(bool)
        }
    }

    override fun setRecordPassword(psd: String): Boolean {
        return meetingManager.setRecordPassword(psd)
    }


    override fun lockMeeting(): Boolean {
        return meetingManager.lock()
    }

    override fun unlockMeeting(): Boolean {
        return meetingManager.unlock()
    }

    /**
     * Start and stop both pass 1 to the manager; the result reports only whether the request was
     * accepted.
     */
    override fun startRecord(): Boolean {
        return meetingManager.startRecord(1)
    }

    override fun stopRecord(): Boolean {
        return meetingManager.stopRecord(1)
    }

    override fun getRecordingStatus(): Boolean {
        return TangService.getInstance().meetingIsRecording
    }


    override fun queryRecordTime(): Boolean {
        if (meetingManager == null) {
            return false
        }
        return meetingManager.queryRecordTime()
    }

    /**
     * Once OnBeforeQuit has set isQuitBefore, this returns true without contacting the server,
     * which also ends the retry loop in reconnectRunnable.
     */
    override fun reconnect(): Boolean {
        if (isQuitBefore) {
            return true
        } else {
            return meetingManager.reconnect()
        }
    }

    /**
     * Passes one SDK property change to the listeners. The property name selects the branch, and
     * names not listed are dropped silently.
     */
    override fun onPropertyChanged(
        property: String?,
        oldValue: VariantValue?,
        newValue: VariantValue?
    ) {
        when (property) {
            "meetingReady" -> {
                //可以操作会议了
                val ready = CommonUtil.getVariantValue(newValue, true)
                // isDisconnected is still set from handleMeetingStatus at this point, so
                // onReconnected fires only for a ready signal that follows a disconnect. It must
                // be read before the flags are cleared below.
                if (isDisconnected) {
                    if (ready) {
                        // Reads liveStatus, which queryLiveStatus uses as the live-state query, so
                        // live information is asked for again after reconnecting; the returned
                        // Boolean is not used.
                        meetingManager.liveStatus
                        // 重连
                        launch {
                            meetingServiceCallBackList.forEach {
                                it.onReconnected()
                            }
                        }
                    }
                }
                // A ready meeting stops the reconnect loop: the flags are cleared and any pending
                // reconnectRunnable is removed from the Handler.
                if (ready) {
                    isDisconnected = false
                    isReConnecting = false
                    reconnectHandler.removeCallbacks(reconnectRunnable)
                }
                for (callback in meetingServiceCallBackList) {
                    TangLogUtil.w("meetting onMeetingReadyChanged:$ready", true)
                    callback.onMeetingReadyChanged(ready)
                }
            }
            "videoReady" -> {
                // The ready flag is recomputed for each listener; the second argument is the
                // default passed to CommonUtil.getVariantValue.
                for (callback in meetingServiceCallBackList) {
                    val ready = CommonUtil.getVariantValue(newValue, true)
                    TangLogUtil.w("meetting onVideoReadyChanged:$ready", true)
                    callback.onVideoReadyChanged(ready)
                }
            }
            "whiteboardReady" -> {
                TangLogUtil.w("meetting onWhiteboardReadyChanged start " + meetingServiceCallBackList.size, true)
                for (callback in meetingServiceCallBackList) {
                    val ready = CommonUtil.getVariantValue(newValue, true)
                    TangLogUtil.w("meetting onWhiteboardReadyChanged:$ready", true)
                    callback.onWhiteboardReadyChanged(ready)
                }
            }
            "desktopReady" -> {
                for (callback in meetingServiceCallBackList) {
                    val ready = CommonUtil.getVariantValue(newValue, true)
                    TangLogUtil.w("meetting onDesktopReadyChanged:$ready", true)
                    callback.onDesktopReadyChanged(ready)
                }
            }
            "chatReady" -> {
                for (callback in meetingServiceCallBackList) {
                    val ready = CommonUtil.getVariantValue(newValue, true)
                    TangLogUtil.w("meetting onChatReadyReadyChanged:$ready", true)
                    callback.onChatReadyReadyChanged(ready)
                }
            }
            "status" -> {
                val status = CommonUtil.getVariantValue(newValue, -1L)
                TangLogUtil.w("meetting statusChanged:$status", true)
                // Maps the raw status, defaulting to -1 when the value is missing, onto
                // MeetingStatus; handled once, however many listeners there are.
                val meetingStatus = MeetingStatus.typeOfValue(status.toInt())
                handleMeetingStatus(meetingStatus)
                for (callback in meetingServiceCallBackList) {
                    callback.onStatusChanged(meetingStatus)
                }
            }
            "locked" -> {
                // A toast matching the new lock state is shown before the listeners run, whatever
                // the listeners then do.
                val lockd = CommonUtil.getVariantValue(newValue, false)
                val tipResId =
                    when (lockd) {
                        true -> R.string.gnet_meeting_locked
                        false -> R.string.gnet_meeting_unlocked
                    }
                showToast(tipResId)
                for (callback in meetingServiceCallBackList) {
                    callback.onLockChanged(lockd)
                }
            }
            "liveDuration" -> {
                // Both old and new durations are passed through, each defaulting to 0 when
                // CommonUtil.getVariantValue falls back.
                val newDuration = CommonUtil.getVariantValue(newValue, 0L)
                val oldDuration = CommonUtil.getVariantValue(oldValue, 0L)
                LogUtil.i(TAG, "live duration change: $oldDuration -> $newDuration")
                for (callback in meetingServiceCallBackList) {
                    callback.onLiveDurationChanged(oldDuration, newDuration)
                }
            }

            "totalRecordTime" -> {
                for (callback in meetingServiceCallBackList) {
                    callback.onRecordTimeChange(CommonUtil.getVariantValue(newValue, 0L))
                }
            }
            "recording" -> {
                for (callback in meetingServiceCallBackList) {
                    callback.onRecordChanged(CommonUtil.getVariantValue(newValue, false))
                }
            }
            "liveStatus" -> {
                // Repeated values are dropped by comparing them with the cached currentLiveStatus.
                // It starts at -1, so the first report always gets through: with the cache at -1,
                // status 2 is passed on and cached, and a second 2 is skipped.
                val liveStatus = CommonUtil.getVariantValue(newValue, 0L)
                val oldStatus = CommonUtil.getVariantValue(oldValue, 0L)
                if (liveStatus == null || currentLiveStatus != liveStatus) {
                    LogUtil.i(TAG, "live status change: $oldStatus -> $liveStatus")
                    currentLiveStatus = liveStatus
                    for (callback in meetingServiceCallBackList) {
                        callback.onLiveStatusChanged(oldStatus, liveStatus)
                    }
                }
            }

            "liveStartUserID" -> {
                // Same filtering with currentLiveStartUser, which starts at 0. A report of user 0
                // before any other user is therefore not passed on, while user 12 is passed on and
                // cached.
                val liveUser = CommonUtil.getVariantValue(newValue, 0L)
                val oldUser = CommonUtil.getVariantValue(oldValue, 0L)
                if (liveUser == null || currentLiveStartUser != liveUser) {
                    currentLiveStartUser = liveUser
                    LogUtil.i(TAG, "live user id change: $oldUser -> $liveUser")
                    for (callback in meetingServiceCallBackList) {
                        callback.onStartLiveUserChanged(oldUser, liveUser)
                    }
                }
            }
            "muteAll" -> {
                // ConfigService is updated before the listeners run, so a listener that reads
                // ConfigService sees the new mute-all value.
                val isMuteAll = CommonUtil.getVariantValue(newValue, false)
                ConfigService.onMuteAllChanged(isMuteAll)
                for (callback in meetingServiceCallBackList) {
                    callback.onMuteAllChanged(isMuteAll)
                }
            }
        }
    }

    override fun callMCU(phone: String): Boolean {
        return meetingManager.callMCU(phone)
    }

    override fun hangupMCU(phone: String): Boolean {
        return meetingManager.hangupMCU(phone)
    }

    override fun leaveMeeting(): Boolean {
        return meetingManager.quit()
    }

    /**
     * Only positive user IDs are sent, so [0, 12, -3] becomes [12]. A null list stays null.
     */
    override fun sendCustomMessage(toUserIDArray: List<Long>?, msgContent: String?): Boolean {
        LogUtil.i(TAG, "sendCustomMessage: $toUserIDArray, message=$msgContent")
        return meetingManager.sendCustomMessage(
            toUserIDArray?.filterTo(ArrayList()) { it > 0 },
            msgContent
        )
    }

    /**
     * 发送数据给 BMS 模块
     */
    override fun sendDataToBMS(keyName: String): Boolean {
        if (meetingManager == null) {
            return false
        }
        LogUtil.i(TAG, "sendDataToBMS $keyName")
        return meetingManager.interactiveDataToBMS(keyName)
    }

    /**
     * 上层决策是否继续会议
     */
    override fun setMeetingContinued(isContinue: Boolean): Boolean {
        return meetingManager.setConferenceContinued(isContinue)
    }

    /**
     * These live controls only forward to MeetingManager; results come back as liveStatus,
     * liveStartUserID and liveDuration property changes in onPropertyChanged.
     */
    fun startLive(url: String, layout: String) {
        if (meetingManager != null) {
            LogUtil.i(TAG, "do startLive()")
            meetingManager.startLive(url, layout)
        }
    }

    fun stopLive() {
        if (meetingManager != null) {
            LogUtil.i(TAG, "do stopLive()")
            meetingManager.stopLive()
        }
    }

    fun resumeLive() {
        if (meetingManager != null) {
            LogUtil.i(TAG, "do resumeLive()")
            meetingManager.resumeLive()
        }
    }

    /**
     * After pausing, config item 72 is reset to "0" when it holds anything else. Item 72 is the
     * value onConfigDataItemChanged passes to listeners as onSyncModeChange.
     */
    fun pauseLive() {
        if (meetingManager != null) {
            LogUtil.i(TAG, "do pauseLive()")
            meetingManager.pauseLive()
        }
        if (meetingManager.getConfigDataItem(72L) != "0") {
            LogUtil.i(TAG, "cancel sync after pause live")
            meetingManager.setConfigDataItem(72L, "0")
        }
    }

    /**
     * 查询当前直播状态
     */
    fun queryLiveStatus(): Boolean {
        // Returns MeetingManager's liveStatus Boolean; the live status value itself arrives later
        // through onPropertyChanged.
        if (meetingManager != null) {
            return meetingManager.liveStatus
        }
        return false
    }

    /**
     * 设置会议是否继续
     */
    fun setConferenceContinued(continued: Boolean) {
        meetingManager.setConferenceContinued(continued)
    }

    fun isHeadSetOn(): Boolean {
        return headsetManager.isHeadsetOn
    }


    /**
     * isQuitBefore is set by OnBeforeQuit and makes getConfigDataItem, reconnect and
     * onConfigDataItemChanged return early. isQuit is set by finishMeeting or an error status and
     * stops the reconnect loop.
     */
    var isQuitBefore = false
    var isQuit = false

    //是否正在重连
    var isReConnecting: Boolean = false

    //是否已断开连接
    var isDisconnected: Boolean = false

    //退出会议前
    override fun OnBeforeQuit() {
        // Runs before the SDK quits. Both quit-before flags are set first, so later config reads
        // and reconnect attempts return early.
        LogUtil.i(TAG, "onBeforeQuit()")
        TangInterface.isQuitBefore = true
        isQuitBefore = true
        // Any pending reconnect is cancelled and VoIP audio is stopped before the listeners hear
        // onBeforeQuit.
        reconnectHandler.removeCallbacks(reconnectRunnable)
        audioManager.stopVoIP()
        audioManager.keepAlive(false)
        for (callback in meetingServiceCallBackList) {
            callback.onBeforeQuit()
        }
    }

    override fun onSetWaittingRoomStatusChanged(enableWaittingRoom: Boolean, value: Long) {
        for (callback in meetingServiceCallBackList) {
            callback.onSetWaittingRoomStatusChanged(enableWaittingRoom, value)
        }
    }

    override fun OnNetWorkWarning() {
        LogUtil.i(TAG, "OnNetWorkWarning())")
        meetingServiceCallBackList.forEach {
            it.onNetworkWarning()
        }
    }

    /**
     * ConfigService receives the changed setting with false as the first argument, marking it as a
     * remote change rather than the initial sync in updateMeetingSettings.
     */
    override fun onSettingChanged(iUserID: Long, pChangedSetting: String?) {
        LogUtil.i(TAG, "onSettingChanged, uUserID: $iUserID , pChangedSetting => $pChangedSetting")
        ConfigService.onSyncConfigChangedNew(false, pChangedSetting)
        // Only keys that already exist in the stored conferenceset object are overwritten; new
        // keys are dropped. Stored {"a":1,"b":2} merged with changed {"b":5,"c":9} becomes
        // {"a":1,"b":5}. Nothing is merged while meetingSettings is null.
        ConfigService.meetingSettings?.let { oldSetting ->
            pChangedSetting?.let { newSetting ->
                try {
                    val oldConf = JSONObject(oldSetting)
                    val oldConference = oldConf.optJSONObject("conferenceset")
                    val newConference = JSONObject(newSetting).optJSONObject("conferenceset")
                    // When either side has no conferenceset object, the stored settings stay as
                    // they were. A JSON parse error is logged, and the listeners below are still
                    // notified.
                    if (oldConference != null && newConference != null) {
                        val keys = newConference.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            if (oldConference.has(key)) {
                                oldConference.put(key, newConference[key])
                            }
                        }
                        oldConf.put("conferenceset", oldConference)
                        ConfigService.meetingSettings = oldConf.toString()
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    LogUtil.e(TAG, "onSettingChanged error, message: ${e.message}", e)
                }
            }
        }
        for (callback in meetingServiceCallBackList) {
            callback.onSettingChanged(iUserID, pChangedSetting)
        }
    }

    /**
     * The first argument selects a config item by its number, and each number maps to one
     * ConfigService update or listener event. Changes are ignored after OnBeforeQuit, and numbers
     * without a branch are dropped.
     */
    override fun onConfigDataItemChanged(iUserID: Long, pKey: String?, uValue: String?) {
        LogUtil.i(TAG, "onConfigDataItemChanged, key: $iUserID , $pKey => $uValue")
        if (isQuitBefore) {
            return
        }
        if (iUserID == 96L) {
            ConfigService.onSyncModeChanged(uValue)
        } else if (iUserID == 66L) {
            // The dialog and the ConfigService update happen only while
            // ConfigService.isMeetingMax() returns false, so a later report after that is ignored.
            if (!ConfigService.isMeetingMax()) {
                showMaxConfDialog()
                ConfigService.onMeetingMaxChanged(uValue)
            }
        } else if (iUserID == 4L) {
            ConfigService.onSelfPowerConfigChanged(uValue)
        } else if (iUserID == 30L) {
            for (callback in meetingServiceCallBackList) {
                callback.onRollCallChanged(uValue ?: "")
            }
        } else if (iUserID == 74L) {
            ConfigService.onSyncConfigChanged(false, uValue)
        } else if (iUserID == 40L) { //举手
            LogUtil.d(TAG, "handup change $uValue")
            for (callback in meetingServiceCallBackList) {
                // Only the string "1" counts as raised; null and any other value give false.
                callback.onHandupChange(uValue == "1")
            }
        } else if (iUserID == 71L) {
            LogUtil.d(TAG, uValue)
            meetingServiceCallBackList.forEach {
                // Items 30, 71, 72 and 131 pass null on as an empty string, while item 132 passes
                // null through unchanged.
                it.onSyncShareChanged(uValue ?: "")
            }
        } else if (iUserID == 72L) {
            LogUtil.d(TAG, "sync_mode:$uValue")
            meetingServiceCallBackList.forEach {
                it.onSyncModeChange(uValue ?: "")
            }
        } else if (iUserID == 131L) {
            LogUtil.d(TAG, uValue)
            meetingServiceCallBackList.forEach {
                it.onSyncShareChangedNew(uValue ?: "")
            }
        } else if (iUserID == 132L) {
            meetingServiceCallBackList.forEach {
                it.onSyncListChanged(uValue)
            }
        } else if (iUserID == 136L) {
            // immersive mode started or stopped
            ConfigService.onImmersiveConfigChanged(uValue)
            // Listeners get ConfigService.isImmersiveMode() after the update, not the raw value.
            meetingServiceCallBackList.forEach {
                it.onImmersiveStatusChanged(ConfigService.isImmersiveMode())
            }
        }

    }

    override fun onReceivedCustomMessage(iUserID: Long, strMessage: String?) {
        LogUtil.i(TAG, "onReceivedCustomMessage, from:$iUserID, message:$strMessage")
        meetingServiceCallBackList.forEach {
            it.onReceivedCustomMessage(iUserID, strMessage)
        }
    }

    override fun onQueryWaitingStatus(isInWaitting: Boolean) {
        meetingServiceCallBackList.forEach {
            it.onQueryWaitingStatus(isInWaitting)
        }
    }

    override fun onQueryConferenceContinued() {
        LogUtil.i(TAG, "onQueryConferenceContinued())")
        meetingServiceCallBackList.forEach {
            it.onQueryConferenceContinued()
        }
    }

    override fun onHeadsetStateChanged(isHeadsetOn: Boolean, deviceName: String?) {
        meetingServiceCallBackList.forEach {
            it.onHeadsetChangeListener(HeadSetData(isHeadsetOn, deviceName))
        }
    }

    override fun onCallMCUResult(code: Long, data: String?, message: String?) {
    }

    override fun onHangupMCUResult(code: Long, data: String?, message: String?) {
    }

    override fun onLiveOperationFailed(type: LiveMsgType?, code: Long) {
    }

    override fun onUpdateLayoutMCUResult(code: Long) {
    }
    override fun onReciveSTTStatusMessage(code: Long) {
    }

    override fun onLockResource(code: Long, resouceID: String?, userID: Long) {
    }

    override fun onUnLockResource(code: Long, resouceID: String?, userID: Long) {
    }

    override fun onStartRecordResult(code: Long) {
    }

    override fun onStopRecordResult(code: Long) {
    }

    /**
     * Handles the SDK's final quit event. The reason decides whether to finish at once or to show
     * a confirm dialog first; a null reason does nothing beyond the flag update.
     */
    override fun onQuit(reason: QuitReason?) {
        LogUtil.i(TAG, "onQuit(), reasson : $reason")
        Log.e("----------->", "onQuit")
        // Only a network disconnect keeps TangInterface.isConferenceCreated set; every other
        // reason clears it.
        if (reason != QuitReason.network_disconnect) {
            TangInterface.isConferenceCreated = false;
        }

        reason?.let {
            // The marketing module can take over the quit. When interceptQuit returns true it
            // holds the finishMeeting lambda and the normal handling below is skipped; a null
            // module or a false result continues.
            val proxy = TangSdkApp.modules.marketing()
            val terminate = proxy?.interceptQuit(reason2Status(it)) { finishMeeting(it) }
            if (terminate == true) {
                return
            }

            // Leaving on one's own finishes without a dialog, as does a host ending a meeting that
            // ConfigService marks as ended by this user.
            if (reason == QuitReason.selfleft) {
                finishMeeting(reason)
                return
            }

            // A kick-out's message depends on ConfigService.isKicked and on whether the user is
            // still in the waiting room. Every dialog calls finishMeeting only when its confirm
            // button is pressed.
            if (reason == QuitReason.host_kick_out) {
                if (ConfigService.isKicked) {
                    showQuitDialog(reason, TangSdkApp.appContext.getString(R.string.gnet_meeting_exit_by_same_account))
                } else {
                    val msg = if (waitingRoomService.inWaitingRoom) {
                        TangSdkApp.appContext.getString(R.string.gnet_dialog_tip_2)
                    } else {
                        TangSdkApp.appContext.getString(R.string.gnet_meeting_exit_by_host)
                    }
                    showQuitDialog(reason, msg)
                }
            } else if (reason == QuitReason.servers_stopped) {
                if (ConfigService.isKicked) {
                    showQuitDialog(reason, TangSdkApp.appContext.getString(R.string.gnet_meeting_end_by_same_account))
                } else {
                    showQuitDialog(reason, TangSdkApp.appContext.getString(R.string.gnet_meeting_already_end))
                }
            } else if (reason == QuitReason.host_terminate_meeting) {
                if (ConfigService.isSelfEndMeeting) {
                    finishMeeting(reason)
                } else {
                    if (ConfigService.isKicked) {
                        showQuitDialog(reason, TangSdkApp.appContext.getString(R.string.gnet_meeting_end_by_same_account))
                    } else {
                        showQuitDialog(reason, TangSdkApp.appContext.getString(R.string.gnet_meeting_already_end))
                    }
                }
            } else showQuitDialog(reason, TangSdkApp.appContext.getString(R.string.gnet_meeting_already_end))
        }
    }

    /**
     * Tears the meeting down in a fixed order. Flags and the reconnect timer are reset first, then
     * MeetingServiceCallBack and TangInterface status listeners are notified, and only then are
     * ServiceManager, the screen, headset and phone observers and TangService released.
     */
    fun finishMeeting(reason: QuitReason) {
        isDisconnected = false
        isQuit = true
        reconnectHandler.removeCallbacks(reconnectRunnable)
        meetingServiceCallBackList.forEach {
            it.onQuit(reason)
        }
        meetingStatusCallBack(reason)
        ServiceManager.release()
        ScreenObserver.release()
        headsetManager.release()
        phoneStatusManager.release()
        TangService.getInstance().release()
    }

    /**
     * Wraps the mapped status in a successful BaseResp with code 0 and sends it to every
     * TangInterface meeting status callback.
     */
    private fun meetingStatusCallBack(reason: QuitReason) {
        val resp = BaseResp<TangInterface.MeetingStatus>()
        resp.setReturn(true, 0, "", reason2Status(reason))
        for (callback in TangInterface.mMeetingStatusCallbacks) {
            callback.onCallback(resp)
        }
    }

    /**
     * A host ending the meeting maps to HOST_END_MEETING and stopped servers map to END. A
     * kick-out and every other reason map to LEAVE.
     */
    private fun reason2Status(reason: QuitReason) = when {
        reason == QuitReason.host_terminate_meeting -> {
            TangInterface.MeetingStatus.HOST_END_MEETING
        }
        reason == QuitReason.host_kick_out -> {
            TangInterface.MeetingStatus.LEAVE
        }
        reason == QuitReason.servers_stopped -> {
            TangInterface.MeetingStatus.END
        }
        else -> {
            TangInterface.MeetingStatus.LEAVE
        }
    }

    /**
     * Reacts to system phone-call states. A ringing or active call marks the SDK audio as
     * interrupted with 1, and an idle state marks it 0 and then fixes the loudspeaker.
     */
    override fun onStateChanged(state: Int, incomingNumber: String?) {
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> {
                Log.d(TAG, "电话已挂断:$resumeVoip")
                audioManager.incomingPhoneCallStatusChanged(0)
                // The loudspeaker is checked about 1000 ms after the call ends. With a headset
                // plugged in it is turned off; otherwise its current flag is applied again.
                launch {
                    // 延迟 1s 再检测扬声器状态
                    delay(1000)
                    LogUtil.i(TAG, "phone call idle, delay check loudspeaker. resume voip:$resumeVoip")
                    // 当电话挂断后，如果耳机已插入，扬声器设为关闭
                    if (isHeadSetOn()) {
                        deviceManager.enableLoudSpeaker(false)
                    } else {
                        val speakerStatus = deviceManager.isLoudSpeakerEnable
                        LogUtil.i(TAG, "fix speaker status on phone idle, $speakerStatus")
                        deviceManager.enableLoudSpeaker(speakerStatus)
                    }
                }
            }
            // Ringing and off-hook both set resumeVoip to true and send the same status 1 to the
            // audio manager.
            TelephonyManager.CALL_STATE_RINGING -> {
                Log.d(TAG, "电话响铃中")
                resumeVoip = true

                audioManager.incomingPhoneCallStatusChanged(1)
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                Log.d(TAG, "电话通话中")
                resumeVoip = true
                audioManager.incomingPhoneCallStatusChanged(1)
            }
            else -> {
            }
        }
        // Every state is recorded, including ones matched by the empty else branch.
        this.phoneState = state
    }

    /**
     * Undoes the registrations made in init and drops all meeting listeners, after releasing the
     * interaction and message helpers.
     */
    override fun release() {
        super.release()
        InteractionHelper.release()
        MessageService.release()
        ConfigService.removeSyncConfigCallback(configSyncCallBack)
        meetingManager.removeMeetingCallBackList(this)
        meetingServiceCallBackList.clear()
        headsetManager.unregisterStateChangeListener(this)
        phoneStatusManager.removeStateChangeListener(this)
        AppStateCallback.unRegisterListener(activityStateListener)
    }

    /**
     * A disconnect schedules the first reconnect after 3000 ms unless the meeting has already
     * quit. User or meeting errors mark it quit and cancel the retries; other statuses change
     * nothing here.
     */
    private fun handleMeetingStatus(status: MeetingStatus) {
        if (status == MeetingStatus.STATUS_DISCONNECTED) {
            LogUtil.w("InMeeting", "meetting statusChanged:DisConnect")
            if (!isQuit) {
                isDisconnected = true
                isReConnecting = true
                reconnectHandler.postDelayed(reconnectRunnable, 3000)
            }
        } else if (status == MeetingStatus.STATUS_USER_ERROR ||
            status == MeetingStatus.STATUS_MEETING_ERROR
        ) {
            isQuit = true
            reconnectHandler.removeCallbacks(reconnectRunnable)
        }
    }

    /**
     * Set to true by ringing and off-hook calls and through setResumeVoip.
     */
    private var resumeVoip: Boolean = true

    /**
     * The no-argument Handler posts to the Looper of the thread that builds this service, so
     * reconnectRunnable runs on that thread.
     */
    private var reconnectHandler = Handler()
    /**
     * Each run retries only while disconnected and not quit. A failed reconnect posts itself
     * again, so attempts repeat every 3000 ms until reconnect returns true or a ready meeting,
     * OnBeforeQuit, finishMeeting or an error status removes it.
     */
    private val reconnectRunnable = object : Runnable {
        override fun run() {
            if (isDisconnected && !isQuit) {
                val reconnected = reconnect()
                // 重连失败时 3s 后再试
                if (!reconnected) {
                    reconnectHandler.postDelayed(this, 3000)
                }
            }
        }
    }

    /**
     * -1 means no live status has been seen yet; getLiveStatus then asks the manager instead of
     * using the cache.
     */
    private var currentLiveStatus: Long = -1

    /**
     * True only when this user started the live stream and the live status is 1, 2, 3 or 6.
     */
    fun isLiveLocal(): Boolean {
        return getStartLiveUserId() == TangService.getInstance().self.ID() && listOf(1L, 2L, 3L, 6L).contains(
            getLiveStatus()
        )
    }

    /**
     * Returns the cached status once onPropertyChanged has set one of 0 or more. Otherwise it
     * reads the liveStatus property while ConfigService reports a live meeting, and returns 0 when
     * there is none.
     */
    fun getLiveStatus(): Long {
        if (currentLiveStatus >= 0) {
            return currentLiveStatus
        } else {
            if (meetingManager != null && ConfigService.isLive()) {
                meetingManager.liveStatus
                val liveStatus: Long = meetingManager.getPropertyValue("liveStatus", 0L)
                LogUtil.i(TAG, "current live status: $liveStatus")
                return liveStatus
            }
            return 0
        }
    }

    /**
     * 0 means no start user has been cached; getStartLiveUserId then falls back to the manager's
     * property.
     */
    private var currentLiveStartUser: Long = 0

    fun getStartLiveUserId(): Long {
        if (currentLiveStartUser > 0) {
            return currentLiveStartUser
        } else {
            // Without a live meeting in ConfigService this returns 0L and logs an error.
            if (meetingManager != null && ConfigService.isLive()) {
                val liveStartUserID: Long = meetingManager.getPropertyValue("liveStartUserID", 0L)
                LogUtil.i(TAG, "current start user id: $liveStartUserID")
                return liveStartUserID
            } else {
                LogUtil.e(TAG, "meetingManager is null, fail to get user id")
                return 0L
            }
        }
    }

    fun getLiveDuration(): Long {
        return TangService.getInstance().liveDuration
    }

    /**
     * 获取直播时长等直播参数
     */
    fun getLiveParam(): LiveParam {
        // Duration and start and end times are read from TangService's current values at call
        // time.
        return LiveParam(
            TangService.getInstance().liveDuration,
            TangService.getInstance().liveStartTime,
            TangService.getInstance().liveEndTime
        )
    }

    fun isVideoReady(): Boolean {
        if (meetingManager == null) {
            return false
        }
        return getPropertyValue("videoReady", false)
    }

    fun isMeetingReady(): Boolean {
        if (meetingManager == null) {
            return false
        }
        return getPropertyValue("meetingReady", false)
    }

    /**
     * Declared above init because Kotlin runs property initializers and init blocks in textual
     * order, and init registers this object with ConfigService.
     */
    private val configSyncCallBack = object : ConfigService.ConfigSyncCallBack {
        override fun onSettingInitialed() {
        }

        // Only the master acts. When every participant is muted and this setting turns off,
        // muteAll is sent again so the mute-all state is applied once more.
        override fun onReliveMuteChanged(currentVal: Boolean) {
            val instance = TangService.getInstance()
            if (instance.isMaster) {
                if (isAllMuted() && !currentVal) {
                    LogUtil.i(TAG, "relive mute disabled, mute all")
                    audioManager.muteAll()
                }
            }
        }
    }

    /**
     * Runs after every property above has been set. It throws when no meetingManager is available,
     * then registers with the SDK and device listeners and marks the conference as created.
     */
    init {
        LogUtil.i(TAG, "init()")
        if (meetingManager == null) {
            throw IllegalStateException("meetingManager is only enabled after meeting initialized ")
        }
        meetingManager.addMeetingCallBackList(this)
        TangInterface.isConferenceCreated = true
        headsetManager.registerStateChangeListener(this)
        phoneStatusManager.addPhoneStateChangedListener(this)
        AppStateCallback.registerListener(activityStateListener)
        ConfigService.addSyncConfigCallback(configSyncCallBack)
        // Settings are seeded into ConfigService before syncConfigChanged, so the sync sees the
        // values read here.
        updateMeetingSettings()
        ConfigService.syncConfigChanged()
    }


    /**
     * Any toast is cancelled first. The dialog cannot be dismissed by back or outside touch, so
     * the confirm button is the only path from it to finishMeeting.
     */
    private fun showQuitDialog(reason: QuitReason, exitCotent: String) {
        QsToast.cancel()
        // With no top activity, no dialog is shown and finishMeeting is not reached through this
        // path.
        ActivityManager.getTopActivity()?.let {
            GNetPopup.Builder(it)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("", exitCotent, "",
                    TangSdkApp.appContext.getString(R.string.gnet_alert_dialog_sure), {
                        finishMeeting(reason)
                    }, null, true)
                ?.show()
        }
    }

    // show max conf alert dialog
    private fun showMaxConfDialog() {
        ActivityManager.getTopActivity()?.let {
            // The title uses the command line's scaleThreshold, or 500 when it or cmdline is null.
            val title = it.getString(R.string.gnet_big_conf_alert_title, ConfigService.cmdline?.scaleThreshold ?: 500)
            // The master's message has two bullet lines and other participants get a third.
            val msg = if (TangService.getInstance().isMaster) {
                GnetUtils.addBulletSpan(
                    ContextCompat.getColor(TangSdkApp.appContext, R.color.gnet_alert_dialog_text_gray),
                    TangSdkApp.appContext.getString(R.string.gnet_big_conf_alert_msg1),
                    TangSdkApp.appContext.getString(R.string.gnet_big_conf_alert_msg2)
                )
            } else {
                GnetUtils.addBulletSpan(
                    ContextCompat.getColor(TangSdkApp.appContext, R.color.gnet_alert_dialog_text_gray),
                    TangSdkApp.appContext.getString(R.string.gnet_big_conf_alert_msg1),
                    TangSdkApp.appContext.getString(R.string.gnet_big_conf_alert_msg2),
                    TangSdkApp.appContext.getString(R.string.gnet_big_conf_alert_msg3)
                )
            }

            GNetPopup.Builder(it)
                .asConfirm(title, msg, "",
                    it.getString(R.string.gnet_alert_dialog_sure), null, null, true)
                ?.show()
        }
    }

    /**
     * The string is resolved through the top activity; with no activity, nothing is shown.
     */
    private fun showToast(tipResId: Int) {
        ActivityManager.getTopActivity()?.let {
            val tipStr = it.getString(tipResId)
            QsToast.show(ActivityManager.getTopActivity(), tipStr)
        }
    }

    /**
     * Lets other code set the flag that ringing and off-hook calls set to true.
     */
    fun setResumeVoip(b: Boolean) {
        resumeVoip = b;
    }

}
