/*
 * Holds process-wide meeting state in one singleton and answers permission and feature questions
 * from it. That state covers the joined meeting's cmdline and info, the local user, the current
 * SyncMode, the synced meeting settings and per-meeting tip flags. Server pushes enter through the
 * on… methods, which parse JSON with Gson, update the lazily built MeetingSyncConfig or the
 * current mode, and then call the registered callback lists. Host edits go the other way:
 * dispatchSyncConfigChanged and syncConfigChanged write config data items and setting updates
 * through the team manager or the meeting manager. Setting cmdline starts a fresh per-meeting
 * context, and release() clears most per-meeting state so the sync config is rebuilt from the
 * current cmdline on its next read.
 */
package com.cydelix.service

import android.hardware.Camera
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.store.DataStore
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cydelix.barrage.util.LiveBarrageType
import com.cydelix.config.MeetingImmersiveConfig
import com.cydelix.config.MeetingSyncConfig
import com.cydelix.config.MeetingTempConfig
import com.cydelix.data.CmdlineBean
import com.cydelix.data.ConferenceVipsResp
import com.cydelix.data.LiveUser
import com.cydelix.meeting.bean.SettingBean
import com.cydelix.meeting.comment.bean.CommentToolBean
import com.cydelix.meeting.team.TeamService
import com.cydelix.net.http.resp.bean.MeetingInfoResp
import com.cydelix.sdk.MeetingReq
import com.cydelix.sdk.PreferredVoiceType
import com.cydelix.sdk.TangInterface
import com.cydelix.sdk.device.VideoDeviceManager
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.GNetUserComparator
import com.cydelix.service.bean.SyncMode
import com.cydelix.service.bean.UserCustomizedRole
import com.cydelix.service.bean.VideoDisplay
import com.cydelix.service.bean.VideoResolution
import com.cydelix.service.bean.VideoResolutionConfig
import org.json.JSONObject

/**
 * 配置管理类
 * 管理会议相关的所有设置项
 */
object ConfigService {
    private const val TAG = "ConfigService"
    const val OUT_CALL_LIMIT = 30
    const val MAX_JOINT_HOST_COUNT = 5
    const val isHandUpEnabled = true
    /**
     * Created on first use and shared by every JSON parse and write in this object.
     */
    private val gson: Gson by lazy { Gson() }

    /**
     * 会议设置的同步字段，会根据此字段显示不同的会议控制项
     */
    private var meetingSyncConfig: MeetingSyncConfig? = null  //会议同步配置，会根据这部分配置显示不同的会控功能
    /**
     * Holds flags for tips already shown. tempConfig builds it on demand, and it is dropped when
     * cmdline is set or on release, so each new cmdline starts with a fresh set.
     */
    private var meetingTempConfig: MeetingTempConfig? = null

    /**
     * canUnMuteSelf reads this first, and any non-empty value overrides syncConfig.relieveMute. It
     * is cleared when cmdline is set, when mute-all is lifted and on release.
     * updateLocalMeetingSettings also writes it into meetingSettings.
     */
    private var userUnMuteBySelfConfigInAllMute: String? = null //用户主动设置是否允许解除全体静音，null表示用户没有主动设置，"1"表示允许, "0"表示不允许

    /**
     * Kept after release(), so callbacks added later still get the last VIP list replayed.
     */
    private var conferenceVipsResp: ConferenceVipsResp? = null  //会议VIP列表缓存

    var hasShownPoolModeTip = false
    var isLoop = false
    var isSelfEndMeeting = false
    var isWhiteBoardEnabled = false
    var voiceType = PreferredVoiceType.NONE
    var currentMediaCount = 0

    var barragePos: LiveBarrageType = LiveBarrageType.BARRAGE_LIST // 弹幕显示位置
    var isFsOpen = true

    var isCameraOn = false
    var isHeadOn = false
    var isKicked = false
    var isLiveParamValid = false
    var isSelfOpenSync = false //是否自己开启的全局主讲

    /**
     * canShareDesktop reads it directly and canShareVideo reads it through isSyncMode; release()
     * resets it to false.
     */
    var isSyncOn = false //全局主讲是否开启
    var syncLayoutType = 0 //全局主讲的主讲人排版

    /**
     * Set by initMode and both onSyncModeChanged overloads. isFreeMode treats null as free mode,
     * and release() resets this field but not oldMode.
     */
    var currentMode: SyncMode? = null
    // 切换前的会议模式
    var oldMode: SyncMode? = null
    /**
     * updateLocalMeetingSettings rewrites the conferenceset entries of this JSON in place; when it
     * is null or empty, nothing is rewritten.
     */
    var meetingSettings: String? = null  //会议设置Json字符串

    /**
     * 会议模式，0为视频会议模式，1为数据会议模式
     */
    var confMode = 0
    /**
     * Derived only in the cmdline setter, and true only when allowUserUnmute is exactly "1".
     */
    var enableSelfUnMute = false
    var videoConferenceMode: Int? = null
    var liveUser: LiveUser? = null
    var commentToolBean = CommentToolBean("", "ff261b", "ff261b")

    /**
     * 回调列表
     */
    private val configChangeCallbackList = ArrayList<ConfigChangeCallback>()
    /**
     * Only syncCallBackList rejects duplicates on add; the other lists accept the same callback
     * twice and then call it twice per event. release() empties only configChangeCallbackList and
     * syncCallBackList.
     */
    private val videoConfigChangeCallbackList = ArrayList<VideoConfigChangeCallback>()
    private val conferenceVipsCallbackList = ArrayList<ConferenceVipsCallback>()
    private val syncCallBackList = ArrayList<ConfigSyncCallBack>()

    //入会请求
    var meetingReq: MeetingReq? = null

    //会议信息
    var meetingInfo: MeetingInfoResp? = null

    //视频会议cmdline
    var cmdline: CmdlineBean? = null
        set(value) {
            // Dropped before the new value is stored, so tempConfig builds fresh tip flags for the
            // new meeting. meetingSyncConfig is not cleared here, so an already built sync config
            // keeps the values it was initialised from.
            meetingTempConfig = null
            field = value
            //清空视频会议的个人设置
            userUnMuteBySelfConfigInAllMute = null
            //是否允许自己解除全体静音
            enableSelfUnMute = "1" == value?.allowUserUnmute
            isSelfEndMeeting = false
        }

    //摄像头选择，只有一个摄像头时固定为0
    var cameraId = 1
        get() {
            // With zero or one camera the getter reports 0 and the setter stores 0. Example: with
            // the default field 1 and one camera, the getter returns 0; with two cameras it
            // returns 1.
            val number = VideoDeviceManager.getInstance().Count()
            LogUtil.i("camera", "This device has $number camera")
            return when {
                number <= 1 -> 0
                else -> field
            }
        }
        set(value) {
            val number = VideoDeviceManager.getInstance().Count()
            LogUtil.i("camera", "This device has $number camera")
            field = when {
                number <= 1 -> 0
                else -> value
            }
        }

    fun updateMeetingCreated(isCreated: Boolean) {
        // Only forwards the flag to TangInterface; nothing in this object reads it back.
        TangInterface.isConferenceCreated = isCreated
    }

    /**
     * 自己的用户信息
     */
    var self: GNetUser? = null

    /**
     * onMediaCountChanged replaces this whole value and then notifies the video callbacks. A plain
     * VideoResolutionConfig() is the config it restores for 2 to 4 media.
     */
    var currentVideoResolution = VideoResolutionConfig()

    var currentVideoDisplay = VideoDisplay(3)
        set(value) {
            // Every assignment notifies the callbacks, even when the new display equals the old
            // one.
            field = value
            for (config in videoConfigChangeCallbackList) {
                config.onVideoDisplayChanged(currentVideoDisplay)
            }
        }

    private val syncConfig: MeetingSyncConfig
        get() {
            // Built lazily from the cmdline that is current at the first read, and kept until
            // release() nulls meetingSyncConfig. Later pushes pass their values to updateConfig on
            // this same instance.
            if (meetingSyncConfig == null) {
                val config = MeetingSyncConfig()
                config.initConfig(cmdline)
                meetingSyncConfig = config
            }
            return meetingSyncConfig!!
        }
    private val tempConfig: MeetingTempConfig
        get() {
            // Returns the existing instance or creates and stores one, so the setHas… flags
            // survive across calls until cmdline is set or release() runs.
            meetingTempConfig?.let {
                return it
            }
            val tempConfig = MeetingTempConfig()
            this.meetingTempConfig = tempConfig
            return tempConfig
        }

    /**
     * 识别是否是直播会议
     * @return true, 直播会议; false, 视频会议
     */
    fun isLive(): Boolean {
        // A null cmdline counts as not live.
        return cmdline?.live == 1
    }

    /**
     * 是否允许自己解除全体静音
     */
    fun canUnMuteSelf(): Boolean {
        // The user override wins when present: "1" allows, and any other non-empty value denies.
        // Otherwise relieveMute from the sync config must be 1. Example: override "0" with
        // relieveMute 1 gives false.
        return if (userUnMuteBySelfConfigInAllMute.isNullOrEmpty()) {
                syncConfig.relieveMute == 1
            } else {
                "1" == userUnMuteBySelfConfigInAllMute
            }
    }

    /**
     * 设置是否允许自己解除全体静音
     */
    private fun setCanUnMuteSelfInAllMute(isCanUnMuteSelf: Boolean) {
        LogUtil.i(TAG, "un mute self changed in mute all $isCanUnMuteSelf")
        // Writes the override, then mirrors it into the stored meetingSettings JSON so the two
        // stay consistent.
        userUnMuteBySelfConfigInAllMute = if (isCanUnMuteSelf) "1" else "0"
        updateLocalMeetingSettings()
    }

    /**
     * 设置会议配置项，分组讨论开启时设置主会场的配置项
     */
    private fun setConfigDataItem(key: Long, value: String): Boolean {
        val tm = TangService.getInstance().teamManager
        val mm = TangService.getInstance().meetingManager
        // While team discussion runs, the item goes to the main meeting through the team manager;
        // otherwise it goes to the meeting manager. Returns that manager's result, or false when
        // neither branch applies.
        if (tm != null) {
            return when {
                tm.isTeamsStart -> tm.setMainMeetingConfigDataItem(key, value)
                mm != null -> mm.setConfigDataItem(key, value)
                else -> false
            }
        }
        return false
    }

    /**
     * 设置自己是否有解除静音的权限
     */
    private fun setMutePower(canMute: Boolean) {
        val muteList = ArrayList<String>()
        // Starts from the user's own role string split on ";". Host and speaker roles are stripped
        // so they are not written into item 4, then the self-unmute role is added once or removed.
        // Example: roles "a;b" with canMute true become "a;b;" followed by that role.
        muteList.addAll(self?.userCustomizedRoles?.split(";") ?: listOf())
        muteList.remove(UserCustomizedRole.ROLE_HOST)
        muteList.remove(UserCustomizedRole.ROLE_SPEAKER)
        val model = UserCustomizedRole.ROLE_ENABLE_SELF_UNMUTE
        if (canMute) {
            if (!muteList.contains(model)) {
                muteList.add(model)
            }
        } else {
            muteList.remove(model)
        }

        // Unlike setConfigDataItem, this always targets the meeting manager, also during team
        // discussion.
        TangService.getInstance().meetingManager.setConfigDataItem(4, TextUtils.join(";", muteList))
    }

    /**
     * 更新服务器会议设置
     */
    private fun updateSetting(confSet: String, changeSet: String) {
        val tm = TangService.getInstance().teamManager
        val mm = TangService.getInstance().meetingManager
        // Same routing as setConfigDataItem but without a result: the main meeting while teams
        // run, otherwise the meeting manager.
        if (tm != null) {
            when {
                tm.isTeamsStart -> tm.updateMainMeetingSetting(confSet, changeSet)
                mm != null -> mm.updateSetting(confSet, changeSet)
            }
        }
    }

    /**
     * 添加VIP列表回调，已有缓存时立即回调
     * @param callback
     */
    fun addConferenceVipsCallback(callback: ConferenceVipsCallback) {
        conferenceVipsCallbackList.add(callback)
        // Replays the cached VIP list at once, so a late subscriber does not wait for the next
        // push. Nothing is replayed while no response or no vips list is cached.
        conferenceVipsResp?.vips?.let {
            callback.onReceiveVips(it)
        }
    }

    /**
     * 添加会议配置回调
     */
    fun addConfigChangeCallback(callback: ConfigChangeCallback) {
        configChangeCallbackList.add(callback)
    }

    /**
     * 添加会议设置变更监听；
     * */
    fun addSyncConfigCallback(callback: ConfigSyncCallBack) {
        // Duplicate registrations are ignored here, unlike in the other add methods.
        if (!syncCallBackList.contains(callback)) {
            syncCallBackList.add(callback)
        }
    }

    /**
     * 添加视频分辨变更回调
     */
    fun addVideoConfigChangeCallback(callback: VideoConfigChangeCallback) {
        videoConfigChangeCallbackList.add(callback)
    }

    /**
     * 是否可以自己控制视频
     */
    fun canControlSelfVideo(): Boolean {
        val share = syncConfig.videoControl
        // Only videoControl 2 allows it; null or any other value gives false.
        return share == 2
    }

    /**
     * 是否可以批注，主持人和主讲人始终可以
     */
    fun canDrawComment(): Boolean {
        // Short-circuits: the host or the main speaker needs no shareNotes setting.
        return isSelfMaster || isSelfMainSpeaker() || syncConfig.shareNotes == 1
    }

    fun canEndMeeting(): Boolean {
        return isSelfMaster
    }

    /**
     * 是否允许主持人在会中外呼，未知时默认允许
     */
    fun canHostInviteInMeeting(): Boolean {
        // A null cmdline or a null flag both mean allowed.
        return cmdline?.isAllowHostCall ?: true
    }

    fun canOpenRecord(): Boolean {
        return isSelfMaster
    }

    /**
     * 是否允许改名，优先使用同步配置，其次使用会议信息
     */
    fun canRename(): Boolean {
        LogUtil.d(TAG, "meetingSyncConfig:${syncConfig.rename}, meetingInfo:${meetingInfo?.rename}")
        // The sync config value wins when non-null, then the meeting info value, then 0, and only
        // 1 allows. Example: sync value null and meeting info 1 gives true.
        return (syncConfig.rename ?: meetingInfo?.rename ?: 0) == 1
    }

    /**
     * 是否允许共享桌面
     */
    fun canShareDesktop(): Boolean {
        // Desktop sharing is refused below API 21 regardless of role.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false
        }
        // While global main-speaker sync is on, only the main speaker may share. Otherwise share 0
        // also opens sharing to everyone.
        return if (isSyncOn) {
            isSelfMainSpeaker()
        } else {
            isSelfMainSpeaker() || syncConfig.share == 0
        }
    }

    /**
     * 是否允许共享视频
     */
    fun canShareVideo(): Boolean {
        // The checks run in order: data mode, a full meeting for non-speakers, then modeType 4,
        // which requires global sync to be on. Any other mode allows sharing.
        if (!isVideoMeetingMode()) {
            return false
        }
        if (isMeetingMax() && !isSelfMainSpeaker()) {
            return false
        }
        currentMode?.let {
            if (it.modeType == 4) {
                return isSyncMode()
            }
        }
        return true
    }

    fun canShowCloseBtn(): Boolean {
        // True only for modeType 0. A null currentMode gives false here, although isFreeMode
        // treats null as free.
        return currentMode?.modeType == 0
    }

    fun canShowSyncTip(): Boolean {
        return !isCloud()
    }

    /**
     * 主持人修改会议设置后，同步到服务器
     */
    fun dispatchSyncConfigChanged(confSet: String, newConfSet: String, changeSet: String) {
        // Only the host pushes changes, and only while in a meeting; otherwise the call does
        // nothing.
        if (isInMeeting() && isSelfMaster) {
            LogUtil.i(TAG, "on confset changed: $confSet")
            try {
                // changeSet and confSet are parsed in separate try blocks, so a bad changeSet does
                // not stop the item 74 write and the setting update below.
                val bean = gson.fromJson(changeSet, SettingBean::class.java)
                if (bean?.conferenceset?.relieveMute != null) {
                    // Only a present relieveMute entry changes the self-unmute role: v "1" grants
                    // it, and any other value revokes it.
                    setMutePower(bean.conferenceset?.relieveMute?.v == "1")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // confSet goes through MeetingSyncConfig and back to JSON, so item 74 gets only
                // the fields that class maps. newConfSet, not confSet, is what updateSetting
                // receives.
                val config = gson.fromJson(confSet, MeetingSyncConfig::class.java)
                setConfigDataItem(74, gson.toJson(config))
                updateSetting(newConfSet, changeSet)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 是否显示硬件信息，主持人始终可见
     */
    fun enableHardWare(): Boolean {
        LogUtil.d(TAG, "meetingSyncConfig:meetingInfoShowScope=${syncConfig.meetingInfoShowScope}")
        // Scope entry "3" shows hardware info to everyone; without it, only the host or a joint
        // host sees it.
        if (syncConfig.meetingInfoShowScope?.contains("3") == true) {
            return true
        }
        return isHost()
    }

    /**
     * 是否允许联席主持人，优先使用同步配置，其次使用会议信息
     */
    fun enableJointHost(): Boolean {
        // The sync config value wins when non-null, then meeting info, then 0; only 1 enables it.
        return (syncConfig.jointHost ?: meetingInfo?.jointHost ?: 0) == 1
    }

    /**
     * 是否显示参会密码，云会议中只有主持人可见
     */
    fun enableShowPCode(): Boolean {
        LogUtil.d(TAG, "meetingSyncConfig:meetingInfoShowScope=${syncConfig.meetingInfoShowScope}")
        val showPCode = syncConfig.meetingInfoShowScope?.contains("1") == true
        // Entry "1" opens the code to everyone only outside cloud meetings (live, or cloud work),
        // and hosts see it either way. Example: a scope with "1" in a live meeting gives false for
        // a plain attendee.
        return (showPCode && !isCloud()) || isHost()
    }

    /**
     * 是否显示电话，主持人始终可见
     */
    fun enableShowPhone(): Boolean {
        LogUtil.d(TAG, "meetingSyncConfig:meetingInfoShowScope=${syncConfig.meetingInfoShowScope}")
        val showPhone = syncConfig.meetingInfoShowScope?.contains("4") == true
        // Entry "4" opens phone info to everyone; hosts always see it.
        return showPhone || isHost()
    }

    /**
     * 是否显示webrtc入会信息，主持人始终可见
     */
    fun enableShowWebrtc(): Boolean {
        LogUtil.d(TAG, "meetingSyncConfig:meetingInfoShowScope=${syncConfig.meetingInfoShowScope}")
        val showWebrtc = syncConfig.meetingInfoShowScope?.contains("5") == true
        // Entry "5" works the same way for the webrtc join info.
        return showWebrtc || isHost()
    }

    fun enableSubtitles(): Boolean {
        return syncConfig.subtitles == 1
    }

    fun enableTransferHost(): Boolean {
        return syncConfig.transferHost == 1
    }

    /**
     * 从cmdline的角色列表中解析会议设置
     */
    fun getConfSet(): List<String>? {
        val roleList = cmdline?.roleList
        // A null cmdline or roleList yields null, and an empty roleList yields a list with one
        // empty string.
        return roleList?.split("|")
    }

    /**
     * 获取用户排序类型，未设置时按加入时间排序
     * @return
     */
    fun getMeetingUserOrderType(): Int {
        // Falls back to join order when attendeeSeq is unset.
        return syncConfig.attendeeSeq ?: GNetUserComparator.JOIN_ORDER
    }

    /***
     * 外呼限制值，默认为3
     *
     * @return
     */
    fun getOutCallLimit(): Int {
        // Falls back to 3 when cmdline or confscalePSTN is null.
        return cmdline?.confscalePSTN?.toInt() ?: 3
    }

    /**
     * 获取用户排序的比较器
     */
    fun getUserOrderComparator(): GNetUserComparator {
        return GNetUserComparator(getMeetingUserOrderType())
    }

    /**
     * 获取候会室配置
     */
    fun getWaitingRoomController(): Int? {
        return syncConfig.waitingRoomController
    }

    /**
     * 获取候会室自定义人员数据
     *
     * @return
     */
    fun getWaitingRoomCustom(): String {
        // Returns an empty string rather than null when unset.
        return syncConfig.waitingRoomCustom ?: ""
    }

    fun hasShowAllMuteTip(): Boolean {
        // Tip flags are read through tempConfig, which creates a fresh MeetingTempConfig when none
        // exists.
        return tempConfig.hasShowAllMuteTip
    }

    fun hasShowHandUpListRole(): Boolean {
        return isSelfMaster
    }

    fun hasShowShareTip(): Boolean {
        return tempConfig.hasShowShareTip
    }

    fun hasShowUserListTip(): Boolean {
        return tempConfig.hasShowUserListTip
    }

    fun hasShowVideoTip(): Boolean {
        return tempConfig.hasShowVideoTip
    }

    fun hasShowVoiceTip(): Boolean {
        return tempConfig.hasShowVoiceTip
    }

    fun hasWhiteBoardUnload(): Boolean {
        return tempConfig.hasWhiteBoardUnLoad
    }

    /**
     * 初始化会议模式，同步模式下不改变会议模式
     */
    fun initMode(modeStr: String) {
        try {
            // Unlike onSyncModeChanged, this replaces currentMode without touching oldMode and
            // without notifying callbacks.
            currentMode = gson.fromJson(modeStr, SyncMode::class.java)
            LogUtil.i(TAG, "init mode: ${currentMode?.modeType}")
            // confMode is left as it was while the mode is a sync mode. Otherwise data mode gives
            // 1, and anything else, including a null parse result, gives 0.
            if (currentMode?.isSyncMode() != true) {
                confMode = if (currentMode?.isDataMode() == true) 1 else 0
            }
        } catch (e: JsonSyntaxException) {
            // A malformed string keeps the previous currentMode and confMode, because the
            // assignment above never happens.
            Log.e(TAG, e.message ?: "")
        }
    }

    /**
     * 是否允许使用硬件加速
     */
    fun isAllowHardWare(): Boolean {
        return cmdline?.hwv == 1
    }

    /**
     * 返回是否打开弹幕功能，只在主会场中有效
     */
    var isBarrageOn = false
        get() {
            // Reading the flag makes sure a TeamService exists in ServiceManager.serviceMap,
            // creating one by reflection on first use. The stored value counts only while the user
            // is in the main team.
            val serviceMap = ServiceManager.serviceMap
            if (serviceMap[TeamService::class.java] == null) {
                serviceMap[TeamService::class.java] = TeamService::class.java.newInstance()
            }
            val teamService = serviceMap[TeamService::class.java] as TeamService
            return teamService.isInMainTeam && field
        }

    /**
     * 摄像头是否可用
     */
    fun isCameraUsable(): Boolean {
        return VideoDeviceManager.getInstance().Count() != 0L
    }

    fun isCloud(): Boolean {
        // Live meetings always count as cloud; otherwise meetingInfo.isCloudWork decides, and null
        // meeting info gives false.
        return isLive() || meetingInfo?.isCloudWork == true
    }

    /**
     * 会议是否为数据会议模式
     */
    fun isDataMeetingMode(): Boolean {
        // A confMode outside 0 and 1 would make both this and isVideoMeetingMode false.
        return confMode == 1
    }

    /**
     * 是否为视频会议模式
     * @return true 视频会议模式
     * @return false 数据会议模式
     */
    fun isVideoMeetingMode(): Boolean {
        return confMode == 0
    }

    /**
     * Immersive mode as the meeting's config item 136 last told it; null until then.
     */
    var immersiveConfig: MeetingImmersiveConfig? = null

    /**
     * Item 136 changed (or was read): its JSON holds the mode's status and who started it. Empty
     * or unreadable text means the mode is off.
     */
    fun onImmersiveConfigChanged(value: String?) {
        immersiveConfig = try {
            if (value.isNullOrEmpty()) null else gson.fromJson(value, MeetingImmersiveConfig::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    /**
     * Only status 1 counts; a null config means the mode is off.
     */
    fun isImmersiveMode(): Boolean = immersiveConfig?.status == 1

    /**
     * 是否为自由模式，没有任何模式时默认为自由模式
     */
    fun isLectureMode(): Boolean = currentMode?.modeType == SyncMode.MODE_SPEECH

    fun isFreeMode(): Boolean {
        val mode: SyncMode? = currentMode
        // A null mode counts as free, as does modeType 0.
        return mode == null || mode.modeType == 0
    }

    /**
     * 是否允许聊天,为null时默认允许
     */
    fun isFreeChat(): Boolean {
        val value = syncConfig.isFreeChat
        // Chat is allowed unless isFreeChat is exactly 0.
        return value == null || value != 0
    }

    /**
     * 是否为自由共享
     */
    fun isFreeShare(): Boolean {
        val share = syncConfig.share
        // Free sharing needs share to be exactly 0; null means not free.
        return share != null && share == 0
    }

    /**
     * 是否为前置摄像头
     */
    fun isFrontCamera(id: Int): Boolean {
        // Returns false when no camera is reported, without calling Camera.getCameraInfo.
        if (!isCameraUsable()) {
            return false
        }
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(id, info)
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
    }

    /**
     * 是否为主持人或联席主持人
     */
    fun isHost(): Boolean {
        // Either role flag is enough; a null self gives false.
        return self?.isRoleMaster == true || self?.isJointHost == true
    }

    /**
     * 返回当前是否在会议中
     */
    fun isInMeeting(): Boolean {
        val meetingManager = TangService.getInstance().meetingManager
        // Parses as (id compared to 0, or 0 when there is no manager) > 0, so only a positive
        // meeting id counts as in a meeting.
        return meetingManager?.id()?.compareTo(0) ?: 0 > 0
    }

    /**
     * 互动卡片是否可用
     */
    fun isInteractionCardEnabled(): Boolean {
        return if (isLive()) {
            // In live meetings the feature also needs isLiveParamValid; video meetings use the
            // sync flag alone.
            syncConfig.interactiveCard == 1 && isLiveParamValid
        } else {
            syncConfig.interactiveCard == 1
        }
    }

    /**
     * 抽奖
     */
    fun isLotteryEnabled(): Boolean {
        return if (isLive()) {
            // Same live gating as isInteractionCardEnabled: invalid live parameters turn the
            // feature off.
            if (isLiveParamValid) {
                syncConfig.lottery == 1
            } else {
                false
            }
        } else {
            syncConfig.lottery == 1
        }
    }

    /**
     * 会议为人满会议
     */
    fun isMeetingMax(): Boolean {
        // onMeetingMaxChanged sets this to true; a null cmdline gives false.
        return cmdline?.isMax == true
    }

    /**
     * 免费版
     */
    fun isFree(): Boolean {
        return cmdline?.productStatus == 61
    }
    
    /**
     * 自己是否为主讲人
     *
     * @return
     */
    fun isSelfMainSpeaker(): Boolean {
        return self?.isRoleMainSpeaker == true
    }

    /**
     * 签到
     */
    fun isSignInEnabled(): Boolean {
        return if (isLive()) {
            // Same live gating as isLotteryEnabled.
            if (isLiveParamValid) {
                syncConfig.signIn == 1
            } else {
                false
            }
        } else {
            syncConfig.signIn == 1
        }
    }

    /**
     * 全局主讲是否在开启
     */
    fun isSyncMode(): Boolean {
        return isSyncOn
    }

    /**
     * 是否是排序方式为用户名排序
     */
    fun isOrderByUserName(): Boolean {
        return getMeetingUserOrderType() == GNetUserComparator.NAME_ORDER
    }

    fun isMcuFollowMute(): Boolean {
        return syncConfig.mcuFollowMute == 1
    }

    /**
     * 红包控制
     */
    fun isRedPacketEnabled(): Boolean {
        return if (isLive()) {
            if (isLiveParamValid) {
                // This and isRedEnvelopEnabled read the same redEnvelope flag; this one also
                // requires the host or a joint host.
                syncConfig.redEnvelope == 1 && isHost()
            } else {
                false
            }
        } else {
            syncConfig.redEnvelope == 1 && isHost()
        }
    }

    /**
     * 抢红包
     */
    fun isRedEnvelopEnabled(): Boolean {
        return if (isLive()) {
            if (isLiveParamValid) {
                syncConfig.redEnvelope == 1
            } else {
                false
            }
        } else {
            syncConfig.redEnvelope == 1
        }
    }

    fun isSelfJointHost(): Boolean {
        return self?.isJointHost == true
    }

    /**
     * 自己是否为主持人
     */
    val isSelfMaster: Boolean
        get() = self?.isRoleMaster == true


    val isShowAllUsers: Boolean
        get() {
            // A full meeting hides the complete list from everyone, hosts included.
            if (isMeetingMax()) {
                return false
            }
            val value = syncConfig.showWholeAttendList
            // showWholeAttendList 0 shows the list only to the host, 1 to everyone, and 2 to the
            // host and joint hosts; null or any other value hides it. Example: value 2 gives true
            // for a joint host and false for an attendee.
            if (value != 0) {
                if (value == 1) {
                    return true
                }
                return value == 2 && (isSelfMaster || isSelfJointHost())
            }
            return isSelfMaster
        }

    /**
     * 是否有水印
     */
    val isWaterMarkEnabled: Boolean
        get() = syncConfig.watermark == 1

    /**
     * 是否要求必须打开视频
     */
    val isRequireVideoMustOpen: Boolean
        get() = false

    //是否显示入会退会提示
    fun shouldShowEnterQuitHint(): Boolean {
        // A null self gives false.
        return self?.hasShowTips() == true
    }

    /**
     * Receives the VIP id list on each setConferenceVipsResp that has non-null vips, and once on
     * registration when a list is cached.
     */
    interface ConferenceVipsCallback {
        fun onReceiveVips(vips: List<Long>)
    }

    /**
     * 会议控制回调
     */
    interface ConfigChangeCallback {
        /**
         * The default bodies do nothing, so implementers override only the events they need.
         */
        fun onMeetingMaxChanged(isMeetingMax: Boolean) {
            return
        }

        /**
         * Receives the mode before and after a change, from onSyncModeChanged or onRecoverMode.
         */
        fun onModeChanged(oldMode: SyncMode?, newMode: SyncMode?) {
            return
        }
    }

    /**
     * 会议设置回调
     */
    interface ConfigSyncCallBack : MeetingSyncConfig.SyncPropertyCallBack

    /**
     * 视频变更回调
     */
    interface VideoConfigChangeCallback {
        /**
         * Called after onMediaCountChanged replaces currentVideoResolution, with the new config.
         */
        fun onVideoResolutionChanged(videoResolution: VideoResolutionConfig) {
            return
        }

        /**
         * Called on every assignment to currentVideoDisplay.
         */
        fun onVideoDisplayChanged(videoDisplay: VideoDisplay) {
            return
        }
    }

    /**
     * 媒体数量变化时调整视频分辨率
     */
    fun onMediaCountChanged(mediaCount: Int, isTryOpenMobVideo: Boolean = false) {
        // Rising from 4 or fewer to more than 4 drops to 320x180; falling from more than 4 to 2–4
        // restores the default config; exactly 1 uses 960x540. Other moves keep the config.
        // Example: 2→6 gives 320x180, 6→3 the default, 6→1 960x540, and 1→3 keeps 960x540 with no
        // callback.
        if (mediaCount != currentMediaCount) {
            var needCallBack = false
            if (currentMediaCount <= 4 && mediaCount > 4) {
                LogUtil.i(TAG, "onMediaCountChanged(), $currentMediaCount -> $mediaCount")
                currentVideoResolution = VideoResolutionConfig(VideoResolution(320, 180), VideoResolution(320, 180))
                needCallBack = true
            } else if (currentMediaCount > 4 && mediaCount <= 4 && mediaCount > 1) {
                LogUtil.i(TAG, "onMediaCountChanged(), $currentMediaCount -> $mediaCount")
                currentVideoResolution = VideoResolutionConfig()
                needCallBack = true
            } else if (mediaCount == 1) {
                LogUtil.i(TAG, "onMediaCountChanged(), $currentMediaCount -> $mediaCount")
                currentVideoResolution = VideoResolutionConfig(VideoResolution(960, 540), VideoResolution(960, 540))
                needCallBack = true
            }
            // Stored even when no branch matched, so the next call compares against this count.
            currentMediaCount = mediaCount
            if (needCallBack) {
                for (config in videoConfigChangeCallbackList) {
                    config.onVideoResolutionChanged(currentVideoResolution)
                }
            }
        }
    }

    fun onMeetingMaxChanged(maxValue: String?) {
        // Only "1" or "2" mark the meeting full, and nothing here sets isMax back to false. With a
        // null cmdline the flag is not stored, but the callbacks still fire.
        if ("1" == maxValue || "2" == maxValue) {
            cmdline?.isMax = true
            for (configChangeCallback in configChangeCallbackList) {
                configChangeCallback.onMeetingMaxChanged(true)
            }
        }
    }

    fun onMuteAllChanged(isMute: Boolean) {
        // Lifting mute-all drops the user override, so canUnMuteSelf falls back to the sync
        // config.
        if (!isMute) {
            userUnMuteBySelfConfigInAllMute = null
        }
    }

    fun onRecoverMode() {
        // Swaps back to oldMode and reports (mode being left, oldMode). oldMode is kept, so a
        // second call finds the two equal and does nothing; confMode is not recomputed here.
        oldMode?.let {
            if (currentMode != it) {
                val currentMode = this.currentMode
                this.currentMode = this.oldMode
                for (callback in configChangeCallbackList) {
                    callback.onModeChanged(currentMode, this.oldMode)
                }
            }
        }
    }

    /**
     * 自定义权限都放在selfPowerConfig中，以分号分割。
     * 根据是否包含允许自己解除静音的权限更新设置。
     */
    fun onSelfPowerConfigChanged(selfPowerConfig: String?) {
        if (selfPowerConfig != null && selfPowerConfig.isNotEmpty()) {
            // Null or empty input is ignored. Otherwise the ";"-separated list must hold the
            // self-unmute role as an exact token to allow it, and any other non-empty list writes
            // "0".
            setCanUnMuteSelfInAllMute(selfPowerConfig.split(";").contains(UserCustomizedRole.ROLE_ENABLE_SELF_UNMUTE))
        }
    }

    /**
     * 会议同步配置变更
     */
    fun onSyncConfigChanged(isInit: Boolean, syncSetting: String?) {
        LogUtil.i(TAG, "sync config changed: $syncSetting")
        // Null or empty pushes are ignored silently.
        if (syncSetting.isNullOrEmpty()) return
        try {
            val config = gson.fromJson(syncSetting, MeetingSyncConfig::class.java)
            // On the initial load no listener is passed, so per-property callbacks stay silent and
            // subscribers get a single onSettingInitialed. Later pushes forward each property
            // change to every ConfigSyncCallBack.
            val setListener = if (isInit) null else object : MeetingSyncConfig.SyncPropertyCallBack {

                override fun onAttendSeqChanged() {
                    for (cb in syncCallBackList) {
                        cb.onAttendSeqChanged()
                    }
                }

                override fun onReliveMuteChanged(isRelieveMute: Boolean) {
                    for (cb in syncCallBackList) {
                        cb.onReliveMuteChanged(isRelieveMute)
                    }
                }

                override fun onShareChanged() {
                    for (cb in syncCallBackList) {
                        cb.onShareChanged()
                    }
                }

                override fun onShareNotesChanged() {
                    for (cb in syncCallBackList) {
                        cb.onShareNotesChanged()
                    }
                }

                override fun onShowAttendListChanged() {
                    for (cb in syncCallBackList) {
                        cb.onShowAttendListChanged()
                    }
                }

                override fun onWaterMarkChanged() {
                    for (cb in syncCallBackList) {
                        cb.onWaterMarkChanged()
                    }
                }

                // Scope changes are not forwarded from this path, unlike onSyncConfigChangedNew.
                override fun onMeetingInfoShowScopeChanged() {
                }
            }
            // Applied to the shared syncConfig instance, which is built from cmdline first if
            // needed.
            syncConfig.updateConfig(config, setListener)
            if (isInit) {
                for (cb in syncCallBackList) {
                    cb.onSettingInitialed()
                }
            }
            // Mirrors the new values into meetingSettings; onSyncConfigChangedNew does not take
            // this step.
            updateLocalMeetingSettings()
        } catch (e: JsonSyntaxException) {
            Log.e(TAG, e.message ?: "")
        }
    }

    /**
     * 会议同步配置推送
     */
    fun onSyncConfigChangedNew(isInit: Boolean, syncSetting: String?) {
        LogUtil.i(TAG, "sync config changed new: $syncSetting")
        if (syncSetting.isNullOrEmpty()) return
        try {
            // Parses the SettingBean format with the same listener pattern, forwarding more
            // properties.
            val config = gson.fromJson(syncSetting, SettingBean::class.java)
            val setListener = if (isInit) null else object : MeetingSyncConfig.SyncPropertyCallBack {

                override fun onAttendSeqChanged() {
                    for (cb in syncCallBackList) {
                        cb.onAttendSeqChanged()
                    }
                }

                override fun onReliveMuteChanged(isRelieveMute: Boolean) {
                    for (cb in syncCallBackList) {
                        cb.onReliveMuteChanged(isRelieveMute)
                    }
                }

                override fun onShareChanged() {
                    for (cb in syncCallBackList) {
                        cb.onShareChanged()
                    }
                }

                override fun onShareNotesChanged() {
                    for (cb in syncCallBackList) {
                        cb.onShareNotesChanged()
                    }
                }

                override fun onShowAttendListChanged() {
                    for (cb in syncCallBackList) {
                        cb.onShowAttendListChanged()
                    }
                }

                override fun onWaterMarkChanged() {
                    for (cb in syncCallBackList) {
                        cb.onWaterMarkChanged()
                    }
                }

                override fun onWaitingRoomControllerChanged(waitingRoomController: Int) {
                    for (cb in syncCallBackList) {
                        cb.onWaitingRoomControllerChanged(waitingRoomController)
                    }
                }

                override fun onSubtitlesChanged(isSubtitle: Boolean) {
                    for (cb in syncCallBackList) {
                        cb.onSubtitlesChanged(isSubtitle)
                    }
                }

                override fun onRedEnvelopeChanged(isRedEnvelope: Boolean) {
                    for (cb in syncCallBackList) {
                        cb.onRedEnvelopeChanged(isRedEnvelope)
                    }
                }

                override fun onLotteryChanged(isLottery: Boolean) {
                    for (cb in syncCallBackList) {
                        cb.onLotteryChanged(isLottery)
                    }
                }

                override fun onBarragePosChanged(barragePos: Int) {
                    // Maps 0 to rolling barrage and any other value to list before subscribers are
                    // told, so they read the updated barragePos.
                    this@ConfigService.barragePos =
                        if (barragePos == 0) LiveBarrageType.BARRAGE_ROLL else LiveBarrageType.BARRAGE_LIST
                    for (cb in syncCallBackList) {
                        cb.onBarragePosChanged(barragePos)
                    }
                }

                override fun onInteractiveCardChanged(isInteractiveCardOpen: Boolean) {
                    for (cb in syncCallBackList) {
                        cb.onInteractiveCardChanged(isInteractiveCardOpen)
                    }
                }

                override fun onSignInChanged(isSignInOpened: Boolean) {
                    for (cb in syncCallBackList) {
                        cb.onSignInChanged(isSignInOpened)
                    }
                }

                override fun onFreeChatChanged() {
                    for (cb in syncCallBackList) {
                        cb.onFreeChatChanged()
                    }
                }

                override fun onMeetingInfoShowScopeChanged() {
                    for (cb in syncCallBackList) {
                        cb.onMeetingInfoShowScopeChanged()
                    }
                }
            }
            syncConfig.updateConfig(config, setListener)
            if (isInit) {
                // On the initial load no listener runs, so barragePos is set here straight from
                // the sync config with the same 0 mapping.
                barragePos = if (syncConfig.barrageShowLocation == 0) {
                    LiveBarrageType.BARRAGE_ROLL
                } else {
                    LiveBarrageType.BARRAGE_LIST
                }
                for (cb in syncCallBackList) {
                    cb.onSettingInitialed()
                }
            }
        } catch (e: JsonSyntaxException) {
            Log.e(TAG, e.message ?: "")
        }
    }

    fun onSyncModeChanged(modeStr: String?) {
        modeStr?.let {
            try {
                val mode = gson.fromJson(modeStr, SyncMode::class.java)
                // Compared with equals: an equal mode is ignored, so repeats do not overwrite
                // oldMode.
                if (mode != currentMode) {
                    oldMode = currentMode
                    currentMode = mode
                    // confMode follows the same rule as in initMode.
                    if (currentMode?.isSyncMode() != true) {
                        confMode = if (currentMode?.isDataMode() == true) 1 else 0
                    }
                    // Callbacks run after currentMode and confMode are updated, so they can read
                    // the new state.
                    for (callback in configChangeCallbackList) {
                        callback.onModeChanged(oldMode, mode)
                    }
                }
            } catch (e: JsonSyntaxException) {
                Log.e(TAG, e.message ?: "")
                Unit
            }
        }
    }

    /**
     * 同步模式更新
     */
    fun onSyncModeChanged(mode: SyncMode) {
        // This overload takes an already parsed mode and leaves confMode unchanged.
        if (currentMode == mode) return
        oldMode = currentMode
        currentMode = mode
        for (cb in configChangeCallbackList) {
            cb.onModeChanged(oldMode, mode)
        }
    }

    fun release() {
        // Clears most per-meeting state but keeps cmdline, meetingInfo, meetingReq, oldMode,
        // confMode, the media count and resolution, the VIP cache, and the VIP and video callback
        // lists.
        configChangeCallbackList.clear()
        syncCallBackList.clear()
        meetingTempConfig = null
        meetingSyncConfig = null
        userUnMuteBySelfConfigInAllMute = null
        self = null
        isSelfOpenSync = false
        currentMode = null
        isKicked = false
        isCameraOn = false
        hasShownPoolModeTip = false
        isSyncOn = false
        syncLayoutType = 0
        // Assigns through the default setter; the getter's TeamService check runs only on reads.
        isBarrageOn = false
        barragePos = LiveBarrageType.BARRAGE_LIST
        meetingSettings = null
        liveUser = null
    }

    fun removeConferenceVipsCallback(callback: ConferenceVipsCallback) {
        conferenceVipsCallbackList.remove(callback)
    }

    fun removeConfigChangeCallback(callback: ConfigChangeCallback) {
        configChangeCallbackList.remove(callback)
    }

    fun removeSyncConfigCallback(callback: ConfigSyncCallBack) {
        syncCallBackList.remove(callback)
    }

    fun removeVideoConfigChangeCallback(callback: VideoConfigChangeCallback) {
        videoConfigChangeCallbackList.remove(callback)
    }

    fun setConferenceVipsResp(conferenceVipsResp: ConferenceVipsResp) {
        this.conferenceVipsResp = conferenceVipsResp
        // The response is cached even without vips, which stops later registrations from replaying
        // an older list.
        if (conferenceVipsResp.vips == null) {
            return
        }
        for (callback in conferenceVipsCallbackList) {
            callback.onReceiveVips(conferenceVipsResp.vips)
        }
    }

    fun setHasShowAllMuteTip() {
        // Each setter creates the temp config if needed, so a flag set before cmdline is assigned
        // is lost when cmdline is set.
        tempConfig.hasShowAllMuteTip = true
    }

    fun setHasShowShareTip() {
        tempConfig.hasShowShareTip = true
    }

    fun setHasShowUserListTip() {
        tempConfig.hasShowUserListTip = true
    }

    fun setHasShowVideoTip() {
        tempConfig.hasShowVideoTip = true
    }

    fun setHasShowVoiceTip() {
        tempConfig.hasShowVoiceTip = true
    }

    fun setHasWhiteBoardUnload() {
        tempConfig.hasWhiteBoardUnLoad = true
    }

    /**
     * 设置入会请求的自定义标识
     */
    fun setJoinTag(tag: String) {
        // Does nothing while meetingReq is null.
        meetingReq?.customstr = tag
    }


    fun setMeetingUserOrderType(type: Int) {
        // Persists the order type in DataStore under "meetingUserOrder".
        DataStore.put("meetingUserOrder", type)
    }

    /**
     * 将会议同步配置同步到服务器，仅自己的会议
     */
    fun syncConfigChanged() {
        // Writes only for the meeting's owner (isMyConf) and only while in a meeting, serializing
        // the whole current sync config into item 74.
        if (isInMeeting() && (cmdline?.isMyConf == true)) {
            //更新服务器会议设置
            //主会议的设置
            try {
                val value = gson.toJson(syncConfig)
                setConfigDataItem(74, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 用当前的同步配置更新本地保存的会议设置
     * 这里要同步更新配置的主要有：是否有水印，是否开启共享，是否允许批注，排序方式，
     * 是否显示完整参会人列表，是否控制聊天，会议信息显示范围，是否自己解除全体静音；
     */
    fun updateLocalMeetingSettings() {
        // Only keys already present under conferenceset are rewritten; missing keys are not added.
        // Values are written as strings from syncConfig, so a null field becomes the text "null".
        // relieveMute is written as the number 1 or 0, and only when a user override exists.
        meetingSettings?.let {
            try {
                if (it.isNotEmpty()) {
                    LogUtil.d(TAG, "updateLocalMeetingSettings old setting is $meetingSettings")
                    val settingsJson = JSONObject(it)
                    settingsJson.optJSONObject("conferenceset")?.let {
                        it.optJSONObject("watermark")?.let {
                            it.put("v", syncConfig.watermark.toString())
                        }
                        it.optJSONObject("share")?.let {
                            it.put("v", syncConfig.share.toString())
                        }
                        it.optJSONObject("shareNotes")?.let {
                            it.put("v", syncConfig.shareNotes.toString())
                        }
                        it.optJSONObject("attendeeSeq")?.let {
                            it.put("v", syncConfig.attendeeSeq.toString())
                        }
                        it.optJSONObject("showWholeAttendList")?.let {
                            it.put("v", syncConfig.showWholeAttendList.toString())
                        }
                        it.optJSONObject("isFreeChat")?.let {
                            it.put("v", syncConfig.isFreeChat.toString())
                        }
                        it.optJSONObject("meetingInfoShowScope")?.let {
                            it.put("v", syncConfig.meetingInfoShowScope.toString())
                        }
                        userUnMuteBySelfConfigInAllMute?.let { relieveMuteValue ->
                            it.optJSONObject("relieveMute")?.let {
                                it.put("v", if ("1" == relieveMuteValue) 1 else 0)
                            }
                        }
                    }
                    // Replaced only after every edit succeeds; a parse error is logged and leaves
                    // meetingSettings as it was.
                    meetingSettings = settingsJson.toString()
                    LogUtil.d(TAG, "updateLocalMeetingSettings new setting is $meetingSettings")
                }

            } catch (e: Throwable) {
                e.printStackTrace()
                LogUtil.e(TAG, "updateLocalMeetingSettings error, message: ${e.message}", e)
            }
        }
    }
}
