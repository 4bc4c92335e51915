/*
 * Wraps the SDK team manager for breakout-group meetings. A single callback object, registered
 * when the service is built, logs each SDK team event and passes it on to every registered
 * TeamServiceListener. On join, leave or stop success it also tears down the current
 * InMeetingActivity and its services and relaunches the meeting screen. The public methods forward
 * commands such as join, leave, invite, assign, start and stop to the manager, and turn SDK data
 * into TeamInfoBean and TeamSetting values, with the id "0" standing for the main meeting or no
 * team. The listener list and ServiceManager.serviceMap are the shared state, and release() must
 * run to detach the callback.
 */
package com.cydelix.meeting.team

import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.text.TextUtils
import com.sellelor.common.base.lifecycle.AppStateCallback
import com.sellelor.common.base.lifecycle.IAppStateListener
import com.sellelor.common.mvvm.common.ActivityManager
import com.sellelor.common.utils.LogUtil
import com.cydelix.TangSdkApp
import com.cydelix.api.API
import com.cydelix.interact.InteractionHelper
import com.cydelix.meeting.bean.TeamInfoBean
import com.cydelix.meeting.team.bean.TeamSetting
import com.cydelix.meeting.ui.InMeetingActivity
import com.cydelix.sdk.TangInterface
import com.cydelix.sdk.callback.TeamCallBack
import com.cydelix.sdk.manager.TangService
import com.cydelix.sdk.manager.TeamManager
import com.cydelix.service.AudioService
import com.cydelix.service.ConfigService
import com.cydelix.service.DesktopService
import com.cydelix.service.DeviceService
import com.cydelix.service.MeetingService
import com.cydelix.service.ServiceManager
import com.cydelix.service.StreamService
import com.cydelix.service.UserService
import com.cydelix.service.VideoService
import com.cydelix.service.WhiteboardService
import com.cydelix.service.base.BaseService
import com.tang.meetingsdk.IUser
import com.tang.meetingsdk.IUserPropertiesEvent
import com.tang.meetingsdk.InviteHostResult
import com.tang.meetingsdk.TeamInfo
import com.tang.meetingsdk.TeamMgrError
import com.tang.meetingsdk.TeamsInfo
import com.tang.meetingsdk.TeamsSettings
import com.tang.meetingsdk.TeamsState
import com.tang.meetingsdk.TeamsType

class TeamService : BaseService() {

    /**
     * The manager is fetched from the TangService singleton on first use, which is the init block
     * below, so that singleton must be ready before this service is constructed.
     */
    private val teamManager: TeamManager by lazy {
        TangService.getInstance().teamManager
    }

    /**
     * Events are dispatched to listeners in registration order; the list is filled by
     * addTeamServiceListener and emptied in release().
     */
    private val teamServiceListeners: MutableList<TeamServiceListener> = mutableListOf()

    companion object {
        const val TAG = "TeamService"
        // Aliases of the SDK states, so callers can compare the status passed to
        // onTeamStatusChanged without importing TeamsState.
        val TEAM_STATUS_OPEN = TeamsState.open
        val TEAM_STATUS_CLOSE = TeamsState.close
        val TEAM_STATUS_READY_CLOSE = TeamsState.closeWait
    }

    /**
     * The same instance is added in init and removed in release(), so it must stay one object for
     * removal to match.
     */
    private val teamCallback = object : TeamCallBack {
        override fun onUserJoinedTeam(user: IUser?, teamId: String?) {
            // 主动加入组触发，其他没有参会的会议方接收到事件
            LogUtil.i(TAG, "user ${user?.ID()?: 0} join team $teamId")
            for (listener in teamServiceListeners) {
                listener.onUserJoinedTeam(user?.ID()?: 0, teamId)
            }
        }

        override fun onJoinTeamSucceed() {
            // 主动加入组触发，已经参会的会议方接收到
            LogUtil.i(TAG, "join team succeed")
            for (listener in teamServiceListeners) {
                listener.onJoinTeamSucceed()
            }
            // Listeners hear of the success first, then the old meeting screen and services are
            // released before toNewMeeting recreates services and launches the team screen;
            // reversing these would let the release wipe the freshly created services.
            releasePreviousMeeting()
            toNewMeeting()
        }

        override fun onJoinTeamFailed(errorCode: Long) {
            LogUtil.i(TAG, "join team failed $errorCode")
            for (listener in teamServiceListeners) {
                listener.onJoinTeamFailed(errorCode)
            }
        }

        override fun onLeaveTeamSucceed() {
            // 主动离开组触发
            LogUtil.i(TAG, "leave team succeed")
            for (listener in teamServiceListeners) {
                listener.onLeaveTeamSucceed()
            }

            // 释放正常会议临时数据
            releasePreviousMeeting()

            // 初始化分组临时缓存service
            initService()

            // Services are rebuilt before the foreground check, and toNewMeeting calls initService
            // again, which leaves existing map entries alone. In the background, launching waits
            // until the app is back in front.
            if (isForeground()) {
                LogUtil.i(TAG, "Application is in foreground")
                toNewMeeting()
            } else {
                LogUtil.i(TAG, "Application is not in foreground")
                // 如果会议不是前台运行,等待返回前台触发
                AppStateCallback.registerListener(object : IAppStateListener {
                    // The listener removes itself after its first launch, so returning to the
                    // front later does not open the screen again.
                    override fun onFront() {
                        toNewMeeting()
                        // 切到前台需要注销监听, 防止内存泄漏
                        AppStateCallback.unRegisterListener(this)
                    }

                    // Going to the background again keeps the listener registered and still
                    // waiting.
                    override fun onBack() {}
                })
            }
        }

        override fun onLeaveTeamFailed(errorCode: Long) {
            LogUtil.i(TAG, "leave team failed, errorCode: $errorCode")
            for (listener in teamServiceListeners) {
                listener.onLeaveTeamFailed(errorCode)
            }
        }

        override fun onUserLeftTeam(userId: Long, teamId: String?) {
            LogUtil.i(TAG, "user $userId leave team $teamId")
            for (listener in teamServiceListeners) {
                listener.onUserLeftTeam(userId, teamId)
            }
        }

        override fun onInviteUserToTeamReceived(userId: Long, teamId: String?) {
            // 邀请分组触发
            LogUtil.i(TAG, "user $userId has been invited to team $teamId")
            for (listener in teamServiceListeners) {
                listener.onInviteUserToTeamReceived(userId, teamId)
            }
        }

        // Only forwarded; no screen change happens here.
        override fun onAcceptUserInviteReceived(userId: Long) {
            // 主持人，同时接收到
            LogUtil.i(TAG, "user $userId accept invite")
            for (listener in teamServiceListeners) {
                listener.onAcceptUserInviteReceived(userId)
            }
        }

        override fun onIgnoreUserInviteReceived(userId: Long) {
            LogUtil.i(TAG, "user $userId ignore invite")
            for (listener in teamServiceListeners) {
                listener.onIgnoreUserInviteReceived(userId)
            }
        }

        override fun onAssignUserToTeamReceived(userId: Long, teamId: String?) {
            LogUtil.i(TAG, "move user $userId to team $teamId")
            for (listener in teamServiceListeners) {
                listener.onAssignUserToTeamReceived(userId,teamId)
            }
        }

        // Both the old and the new team ids are passed through unchanged, either of which may be
        // null.
        override fun onSwitchAssignedUserToTeamReceived(userId: Long, fromTeamId: String?, toTeamId: String?) {
            LogUtil.i(TAG, "switch user $userId from $fromTeamId to $toTeamId")
            for (listener in teamServiceListeners) {
                listener.onSwitchAssignedUserToTeamReceived(userId, fromTeamId, toTeamId)
            }
        }

        override fun onRemoveUserFromTeamReceived(userId: Long, teamId: String?) {
            LogUtil.i(TAG, "remove user $userId from team $teamId")
            for (listener in teamServiceListeners) {
                listener.onRemoveUserFromTeamReceived(userId, teamId)
            }
        }

        // The result object is forwarded as is, including null.
        override fun onInviteResultReceived(userId: Long, result: InviteHostResult?) {
            LogUtil.i(TAG, "user $userId, invite result $result")
            for (listener in teamServiceListeners) {
                listener.onInviteResultReceived(userId, result)
            }
        }

        // Starting teams only notifies listeners; moving into a team happens later through the
        // join callbacks.
        override fun onStartTeamsSucceed() {
            LogUtil.i(TAG, "start team succeed")
            for (listener in teamServiceListeners) {
                listener.onStartTeamSucceed()
            }
        }

        override fun onStartTeamsFailed(error: TeamMgrError?) {
            LogUtil.i(TAG, "start team failed")
            for (listener in teamServiceListeners) {
                listener.onStartTeamFailed(error)
            }
        }

        override fun onStopTeamsSucceed() {
            LogUtil.i(TAG, "stop team succeed")
            for (listener in teamServiceListeners) {
                listener.onStopTeamSucceed()
            }
            // 如果分组进行中主持人点击关闭分组将收到此回调
            if (!isInMainTeam) {
                //释放分组临时缓存
                releasePreviousMeeting()

                // isInMainTeam returns true whenever isTeamStart is false, so this relaunch runs
                // only while the SDK still reports teams started and a current team id other than
                // "0".
                toNewMeeting()
            }

        }

        override fun onStopTeamsFailed() {
            LogUtil.i(TAG, "stop team failed")
            for (listener in teamServiceListeners) {
                listener.onStopTeamFailed()
            }
        }

        // Listeners can compare the status against TEAM_STATUS_OPEN, TEAM_STATUS_CLOSE and
        // TEAM_STATUS_READY_CLOSE.
        override fun onTeamsStatusChanged(status: TeamsState) {
            LogUtil.i(TAG, "team status: $status")
            for (listener in teamServiceListeners) {
                listener.onTeamStatusChanged(status)
            }
        }

        // The info argument is dropped; listeners have to re-read it through teamInfo.
        override fun onTeamsInfoChanged(info: TeamsInfo?) {
            LogUtil.i(TAG, "team info changed")
            for (listener in teamServiceListeners) {
                listener.onTeamsInfoChanged()
            }
        }

        // Only logged, with nothing forwarded to listeners.
        override fun onUserLeaveMeeting(userId: Long) {
            // 离开会议一般会收到离开组的回调
            LogUtil.i(TAG, "user $userId leave meeting")
        }

        override fun onTeamChatMessageReceived(userId: Long, message: String?) {
            // 组内消息其他成员收到
            LogUtil.i(TAG, "teamMessage userId: $userId message: $message")

            for (listener in teamServiceListeners) {
                listener.onTeamChatMessageReceived(userId, message)
            }
        }

        override fun onMainUserPropertiesChanged(userId: Long, event: IUserPropertiesEvent?) {
        }
    }

    /**
     * The conference id and host user id default to 0 when ConfigService.cmdline is null. They go
     * to setServerInfo together with the uniform host URL before the callback is added.
     */
    init {
        var cid:Long = 0
        var huid:Long = 0
        ConfigService.cmdline?.run {
            cid = this.cid.toLong()
            huid = this.huid.toLong()
        }

        // Registers this service with the interaction helper; release() sets it back to null.
        InteractionHelper.setTeamService(this)
        setSelfMeetingTag()
        teamManager.run {
            setServerInfo(API.uniformHostUrl, cid, huid)
            // 信令回调
            addUserCallBackList(teamCallback)
        }

        // isInMainTeam queries the manager, so this check must follow the server setup. When the
        // service is built inside a team, the main meeting's setting string is pushed through
        // ConfigService with the flag true.
        if (!isInMainTeam){
            // 初始化分组
            ConfigService.onSyncConfigChangedNew(true, mainTeamSetting)
        }
    }

    /**
     * 初始化分组会议临时缓存service
     */
    internal fun initService() {
        // Each of the eight service classes is created by reflection only when missing from
        // ServiceManager.serviceMap, so repeated calls keep existing instances. newInstance needs
        // a public no-argument constructor and throws if one is absent.
        var meetingService = ServiceManager.serviceMap[MeetingService::class.java]
        if (meetingService == null) {
            meetingService = MeetingService::class.java.newInstance()
            ServiceManager.serviceMap[MeetingService::class.java] = meetingService
        }
        var whiteboardService = ServiceManager.serviceMap[WhiteboardService::class.java]
        if (whiteboardService == null) {
            whiteboardService = WhiteboardService::class.java.newInstance()
            ServiceManager.serviceMap[WhiteboardService::class.java] = whiteboardService
        }
        var audioService = ServiceManager.serviceMap[AudioService::class.java]
        if (audioService == null) {
            audioService = AudioService::class.java.newInstance()
            ServiceManager.serviceMap[AudioService::class.java] = audioService
        }
        var userService = ServiceManager.serviceMap[UserService::class.java]
        if (userService == null) {
            userService = UserService::class.java.newInstance()
            ServiceManager.serviceMap[UserService::class.java] = userService
        }
        var deviceService = ServiceManager.serviceMap[DeviceService::class.java]
        if (deviceService == null) {
            deviceService = DeviceService::class.java.newInstance()
            ServiceManager.serviceMap[DeviceService::class.java] = deviceService
        }
        var videoService = ServiceManager.serviceMap[VideoService::class.java]
        if (videoService == null) {
            videoService = VideoService::class.java.newInstance()
            ServiceManager.serviceMap[VideoService::class.java] = videoService
        }
        var desktopService = ServiceManager.serviceMap[DesktopService::class.java]
        if (desktopService == null) {
            desktopService = DesktopService::class.java.newInstance()
            ServiceManager.serviceMap[DesktopService::class.java] = desktopService
        }
        var streamService = ServiceManager.serviceMap[StreamService::class.java]
        if (streamService == null) {
            streamService = StreamService::class.java.newInstance()
            ServiceManager.serviceMap[StreamService::class.java] = streamService
        }
    }

    /**
     * 判断程序是否运行在前台
     */
    internal fun isForeground(): Boolean {
        // Scans the running processes for one whose name equals the app package with importance
        // FOREGROUND or VISIBLE. For example, a process at IMPORTANCE_VISIBLE counts as
        // foreground, while one at IMPORTANCE_SERVICE does not.
        val context = TangSdkApp.appContext
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses
        // 前台或可见状态视为在前台
        val foregroundImportances = listOf(RunningAppProcessInfo.IMPORTANCE_FOREGROUND, RunningAppProcessInfo.IMPORTANCE_VISIBLE)
        var isForeground = false
        // 枚举进程
        for (appProcessInfo in runningAppProcesses) {
            // Only the process named exactly like the package matches, so a process named with a
            // suffix such as ":remote" never counts.
            if ((appProcessInfo.processName != null) && (appProcessInfo.processName == context.packageName)
                && foregroundImportances.contains(appProcessInfo.importance)) {
                isForeground = true
            }
        }
        return isForeground
    }

    /**
     * 释放正常会议临时缓存
     */
    internal fun releasePreviousMeeting() {
        LogUtil.i(TAG, "release previous meeting")
        // Does nothing, not even the ServiceManager release, when no InMeetingActivity is in the
        // activity stack. Otherwise it frees the activity's resources, then releases all services,
        // then finishes that activity and those below it.
        ActivityManager.findActivity(InMeetingActivity::class.java)?.apply {
            if (this is InMeetingActivity) {
                this.releaseResources()
                ServiceManager.release()
                ActivityManager.finishTargetAndBefore(InMeetingActivity::class.java)
            }
        }
    }

    private fun setSelfMeetingTag() {
        // The meeting request's custom string is written as the self user's "joinTag" attribute.
        // It is skipped when that string is null or empty, and a missing self user yields id 0.
        val customstr = ConfigService.meetingReq?.customstr
        if (!TextUtils.isEmpty(customstr)) {
            with(TangService.getInstance().userManager) {
                updateUserStoreAttribute(self()?.ID() ?: 0L, "joinTag", customstr)
            }
        }
    }

    /**
     * Must be called to detach the SDK callback. Afterward, no events reach listeners and the
     * interaction helper no longer points here.
     */
    override fun release() {
        super.release()
        LogUtil.i(TAG, "teamService released")
        teamManager.removeUserCallBackList(teamCallback)
        InteractionHelper.setTeamService(null)
        teamServiceListeners.clear()
    }

    // 启动新的会议页面
    internal fun toNewMeeting() {
        // 会议已经结束
        if (!TangInterface.isConferenceCreated) {
            // Once the conference is gone, neither the services nor the screen are recreated.
            LogUtil.i(TAG, "meeting is finished")
            return
        }

        LogUtil.i(TAG, "toNewMeeting")
        // Services are created before the launch, so the new InMeetingActivity finds them in the
        // map.
        initService()
        // With no top activity, nothing is launched, but the services created above remain.
        ActivityManager.getTopActivity()?.apply { InMeetingActivity.launchFromTeam(this) }
    }

    /**
     * 接收用户邀请函
     */
    fun acceptUserInvite(userId: Long) {
        LogUtil.i(TAG, "user $userId accept invite")
        teamManager.acceptUserInvite(userId)
    }

    /**
     * 新增团队
     * @param teamId 小组Id
     * @return true 成功 false 失败
     */
    fun addTeam(teamId: String, teamName: String): Boolean {
        // Returns the SDK result directly.
        return teamManager.addTeam(teamId, teamName)
    }

    /**
     * 添加团队监听器
     */
    fun addTeamServiceListener(listener: TeamServiceListener) {
        // Duplicates are rejected by equals, so adding the same listener twice delivers each event
        // once.
        if (!this.teamServiceListeners.contains(listener)) {
            this.teamServiceListeners.add(listener)
        }
    }

    /**
     * 把一个用户分配到某个团队
     *
     * @param userId uid
     * @param teamId “0”代表未分组
     */
    fun assignUserToTeam(userId: Long, teamId: String): Boolean {
        // Returns the SDK result directly.
        return teamManager.assignUserToTeam(userId, teamId)
    }

    /**
     * 用户当前所在团队
     */
    val currentTeamInfo: TeamInfoBean
        get() {
            val teamInfo = teamManager.currentTeamInfo
            // A null team from the SDK maps to id "0" and an empty name, which the rest of this
            // service reads as the main meeting.
            return TeamInfoBean(teamInfo?.m_strTeamID ?: "0", teamInfo?.m_strTeamName ?: "")
        }

    /**
     * 主持人当前所在团队ID
     */
    val hostCurrentTeamId: String
        get() {
            // Returns "0" without asking the SDK while teams are not started.
            return if (!isTeamStart) "0"
                else teamManager.hostCurrentTeamId
        }

    /**
     * 获取主持人ID
     */
    val hostUserID: Long?
        get() {
            return teamManager.hostUserID
        }

    /**
     * 获取主会场主持人
     */
    val mainTeamHost: IUser?
        get() {
            return teamManager.mainMeetingHost
        }

    /**
     * 获取主会场配置
     */
    val mainTeamSetting: String?
        get() {
            // The raw string is logged and returned; init passes it to ConfigService.
            val mainSetting = teamManager.mainMeetingSetting
            LogUtil.i(TAG, "mainSetting: $mainSetting")
            return mainSetting
        }

    /**
     * 获取自己的预设团队ID
     */
    val selfPresetTeamId: String
        get() {
            LogUtil.i(TAG, "selfPresetTeamId: ${teamManager.selfPresetTeamId}")
            // A null preset maps to "0", meaning no preset. The log line above queries the SDK a
            // second time.
            return teamManager.selfPresetTeamId?: "0"
        }

    /**
     * 获取团队列表
     */
    val teamInfo: List<TeamInfoBean>
        get() {
            val teamInfoList: MutableList<TeamInfoBean> = ArrayList()
            // Any exception discards the whole result. For example, if the third entry throws, the
            // two entries already collected are dropped and an empty list is returned.
            try {
                val teamsInfo = teamManager.teamsInfo
                for (teamInfo: TeamInfo in teamsInfo) {
                    val id: String = teamInfo.m_strTeamID
                    val name: String = teamInfo.m_strTeamName
                    teamInfoList.add(TeamInfoBean(id, name))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return emptyList()
            }

            return teamInfoList
        }

    /**
     * 获取分组成员对象
     *
     * @param userId 分组成员已有uid
     * @return 分组成员对象
     */
    fun getTeamMember(userId: Long): IUser? {
        // Scans every member and returns the first whose ID equals userId, or null when none
        // matches.
        val teamMemberlist = teamManager.teamMembers
        val userList: MutableList<IUser> = ArrayList()
        teamMemberlist.forEach {
            if (it.ID() == userId) userList.add(it)
        }

        return if (userList.isEmpty()) null else userList[0]
    }

    /**
     * 获取团队成员列表
     * @return 分组成员对象
     */
    val teamMemberList: List<IUser>
        get() = teamManager.teamMembers ?: emptyList()

    /**
     * 获取团队名称
     *
     * @return 团队名
     */
    fun getTeamName(teamId: String): String {
        // The name is read from the SDK twice, once for the log and once for the result.
        LogUtil.i(TAG, "teamId: $teamId, teamName: ${teamManager.getTeamName(teamId)}")
        return teamManager.getTeamName(teamId)
    }

    /**
     * 获取分组属性
     *
     * @return 分组数据结构
     */
    val teamSettings: TeamSetting
        get() {
            val teamsProperty = teamManager.teamsProperty
            val teamsStatus = teamManager.teamsStatus

            // Parsed only when the string is non-empty and all digits, so "123456" gives 123456,
            // while "12.5", "-5" or a missing status give 0.
            val startTimeStamp = teamsStatus?.let {
                if (!it.m_strTimeStamp.isNullOrEmpty() && TextUtils.isDigitsOnly(it.m_strTimeStamp)) {
                    it.m_strTimeStamp.toLong()
                } else {
                    0L
                }
            } ?: 0L

            val currTimeStamp = System.currentTimeMillis()
            // The larger of the start and the current time. For example, start 5000 and now 3000
            // give 5000, while a start of 0 always gives the current time.
            val systemTime =
                if (startTimeStamp > currTimeStamp) startTimeStamp else currTimeStamp

            val teamsSetting = teamsProperty?.m_teamsSetting
            LogUtil.i(TAG, "platfrom setting: allowNotJoinGroupMeeting:${teamsSetting?.allowNotJoinGroupMeeting}, " +
                    "allowReturnToMain:${teamsSetting?.allowReturnToMainMeeting}, " +
                    "custdownOfEndOpen:${teamsSetting?.custdownOfEndOpen}, " +
                    "custdownOfEnd:${teamsSetting?.custdownOfEnd}, " +
                    "groupMeetingdurationOpen:${teamsSetting?.groupMeetingdurationOpen}, " +
                    "groupMeetingduration:${teamsSetting?.groupMeetingduration}, " +
                    "notifyTimeOfEndOpen:${teamsSetting?.notifyTimeOfEndOpen}, " +
                    "notifyTimeOfEnd:${teamsSetting?.notifyTimeOfEnd}")

            // A missing property falls back to TeamsType.none.
            val teamType = teamsProperty?.m_teamsType ?: TeamsType.none
            // True only when allowNotJoinGroupMeeting is exactly 0; a missing setting gives false.
            val endTeamLock = if (teamsSetting != null) teamsSetting.allowNotJoinGroupMeeting == 0L else false
            // True only when allowReturnToMainMeeting is exactly 1.
            val allowReturnMainTeam = if (teamsSetting != null) teamsSetting.allowReturnToMainMeeting == 1L else false
            // The value is used only when its open flag is 1. For example, open 1 with
            // custdownOfEnd 60 gives 60, while open 0 gives 0 whatever the value.
            val countdownTime = if ((teamsSetting?.custdownOfEndOpen ?:0L) == 1L) {
                if (teamsSetting != null) teamsSetting.custdownOfEnd else 0
            } else 0L
            // Same rule as the countdown: groupMeetingduration counts only when
            // groupMeetingdurationOpen is 1.
            val duration = if ((teamsSetting?.groupMeetingdurationOpen ?: 0L) == 1L) {
                if (teamsSetting != null) teamsSetting.groupMeetingduration else 0
            } else 0L
            // notifyTimeOfEnd is used when its open flag is 1; otherwise the result is 0.
            val notifyBeforeCloseTime = if ((teamsSetting?.notifyTimeOfEndOpen ?: 0L) == 1L) {
                teamsSetting?.notifyTimeOfEnd ?: 5 // 默认值5
            } else 0L

            // Arguments are positional, so their order must match TeamSetting's constructor;
            // startTimeStamp fills both the fourth and the eighth slot.
            return TeamSetting(teamType,
                    endTeamLock,
                    allowReturnMainTeam,
                    startTimeStamp,
                    systemTime,
                    countdownTime,
                    duration,
                    startTimeStamp,
                    notifyBeforeCloseTime)
                    .apply { LogUtil.i(TAG, this.toString()) }
        }

    /**
     * 忽略邀请函
     *
     * @param userId uid
     */
    fun ignoreUserInvite(userId: Long) {
        LogUtil.i(TAG, "user $userId ignore invite")
        // Forwarded to the SDK; the inviter learns of it through onIgnoreUserInviteReceived.
        teamManager.ignoreUserInvite(userId)
    }

    /**
     * 邀请某个用户进入某个团队
     *
     * @param userId uid
     * @param teamId 团队id
     */
    fun inviteUserToTeam(userId: Long, teamId: String): Boolean {
        LogUtil.i(TAG, "invite user $userId into team $teamId")
        // Returns the SDK result; the invitee receives onInviteUserToTeamReceived.
        return teamManager.inviteUserToTeam(userId, teamId)
    }

    /**
     * 是否处于主会场
     */
    val isInMainTeam: Boolean
        get() {
            // When teams are not started this is always true. Otherwise the id is compared to "0",
            // and since a null current team maps to "0", missing team info also counts as the main
            // meeting.
            if (!isTeamStart) return true
            val isMainTeam = this.currentTeamInfo.id == "0"
            LogUtil.i(TAG, "isMainTeam: $isMainTeam")
            return isMainTeam
        }

    /**
     * 是否为主会场
     */
    fun isMainTeam(teamId: String): Boolean {
        // A plain string comparison, with no SDK query.
        return teamId == "0"
    }

    /**
     * 自己是否有预设团队
     */
    val isSelfPresented: Boolean
        get() {
            // False only when the preset id, after null maps to "0", equals "0".
            return this.selfPresetTeamId != "0"
        }

    /**
     * 是否已经开始分组
     */
    val isTeamStart: Boolean
        get() {
            // This logs on every read, and isInMainTeam and hostCurrentTeamId read it too.
            LogUtil.i(TAG, "team start: ${teamManager.isTeamsStart}")
            return teamManager.isTeamsStart
        }

    /**
     * 加入团队
     *
     * @param teamId 团队id
     * @return true成功 false 失败
     */
    fun joinTeam(teamId: String): Boolean {
        LogUtil.i(TAG, "join team: $teamId")
        // When already in the team, no SDK call is made, so no onJoinTeamSucceed arrives and the
        // screen is not relaunched. With no current team, joinTeam("0") returns true this way.
        if (this.currentTeamInfo.id == teamId) {
            LogUtil.i(TAG, "already in team $teamId, do not duplicate join")
            return true
        }

        return teamManager.joinTeam(teamId)
    }

    fun laterJoinTeam(userId: Long, isJoin: Boolean = true) {
        // For example, isJoin true builds "userJoinTeamLater,laterJoinTeam" and false builds
        // "userJoinTeamLater,laterLeaveTeam".
        val command = "userJoinTeamLater," + if (isJoin) "laterJoinTeam" else "laterLeaveTeam"
        // Sent to the given user, or to hostUserID when userId is 0.
        teamManager.teamSendCustomMessage(listOf(if (userId != 0L) userId else hostUserID ), command)
    }

    /**
     * 离开团队
     *
     * @return true成功 false 失败
     */
    fun leaveTeam(): Boolean {
        LogUtil.i(TAG, "leave team")
        // The screen switch happens later in onLeaveTeamSucceed, not on this return value.
        return teamManager.leaveTeam()
    }

    /**
     * 重命名用户
     */
    fun renameUser(userId: Long, newName: String) {
        LogUtil.i(TAG, "update user $userId to $newName")
        // The new name is passed to the SDK as the user's raw data.
        teamManager.updateUserRawData(userId, newName)
    }

    /**
     * 移除团队监听器
     */
    fun removeTeamServiceListener(listener: TeamServiceListener) {
        // Removing a listener that is not in the list leaves the list unchanged.
        this.teamServiceListeners.remove(listener)
    }

    /**
     * 开始分组
     * @return true成功 false 失败
     */
    fun startTeam(): Boolean {
        // Returns true without touching the SDK when teams are already started.
        if (isTeamStart) {
            LogUtil.i(TAG, "has started team, jump this action")
            return true
        }
        // Two fixed teams are built, "1" named "team 1" and "2" named "team 2", and written
        // through updateTeamsInfo before starting.
        val teamInfo1 = TeamInfo()
        teamInfo1.m_strTeamID = "1"
        val teamInfo2 = TeamInfo()
        teamInfo2.m_strTeamID = "2"
        teamInfo1.m_strTeamName = "team 1"
        teamInfo2.m_strTeamName = "team 2"
        teamManager.updateTeamsInfo(listOf(teamInfo1, teamInfo2))
        // Starts custom teams with default TeamsSettings, and the result comes back through
        // onStartTeamsSucceed or onStartTeamsFailed.
        return teamManager.startTeams(
            TeamsType.custom,
            TeamsSettings(),
            listOf(teamInfo1, teamInfo2)
        )
    }

    /**
     * 停止分组
     */
    fun stopTeam(): Boolean {
        // When the SDK reports success, onStopTeamsSucceed may move this user back to the main
        // meeting screen.
        return teamManager.stopTeams()
    }
}
