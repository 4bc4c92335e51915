/*
 * Connects the team service to the meeting UI. It registers itself as a listener of the shared
 * TeamService when constructed and unregisters in onCleared. User actions such as clickJoinTeam,
 * inviteHost and joinTeam, and service callbacks such as status changes, reassignment and join or
 * leave results, become either LiveData posts for the view or direct calls on teamListener.
 * initTeam is the main routine that recomputes button states and join prompts; status changes and
 * reassignments both run it again. teamInviteSet is filled by inviteHost and drained by the ignore
 * and join callbacks, so each invite produces at most one TeamInviteResult.
 */
package com.cydelix.meeting.team.vm

import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.meeting.bean.TeamInfoBean
import com.cydelix.meeting.dialog.ExitMeetingDialog
import com.cydelix.meeting.team.TeamService
import com.cydelix.meeting.team.TeamServiceListener
import com.cydelix.meeting.team.bean.AcceptStatus
import com.cydelix.meeting.team.bean.TeamBroadcastBean
import com.cydelix.meeting.team.bean.TeamInviteResult
import com.cydelix.meeting.team.bean.TeamJoinResult
import com.cydelix.meeting.team.bean.TeamJoinType
import com.cydelix.meeting.team.bean.TeamSetting
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.bean.GNetUser
import com.tang.meetingsdk.TeamsState
import com.tang.meetingsdk.TeamsType

class MeetingTeamViewModel : BaseViewModel(), TeamServiceListener {

    /**
     * Every callback reaches this listener through a safe call, so while it is null the forced
     * join, forced leave, ready end and result events are silently dropped.
     */
    var teamListener: OnTeamListener? = null

    /**
     * Looks up the process-wide TeamService in ServiceManager.serviceMap and creates it by
     * reflection through its no-arg constructor only when it is absent, so other holders of the
     * map share the same instance.
     */
    private val teamService by lazy {
        if (ServiceManager.serviceMap[TeamService::class.java] == null) {
            ServiceManager.serviceMap[TeamService::class.java] = TeamService::class.java.newInstance()
        }
        ServiceManager.serviceMap[TeamService::class.java] as TeamService
    }

    /**
     * Resolved the same way as teamService: reused from ServiceManager.serviceMap, or created
     * reflectively and stored there on first use.
     */
    private val userService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }

    /**
     * All LiveData here is updated with postValue, so callbacks may arrive on any thread; several
     * posts to one LiveData before the main thread runs deliver only the last value.
     */
    val broadcastLiveData by lazy { MutableLiveData<TeamBroadcastBean>() }

    val teamJoinEnableLiveData by lazy { MutableLiveData<Boolean>() }

    val teamInviteEnableLiveData by lazy { MutableLiveData<Boolean>() }

    val teamLeaveEnableLiveData by lazy { MutableLiveData<Boolean>() }

    val teamJoinLiveData by lazy { MutableLiveData<TeamJoinResult>() }

    val teamDismissDialogLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * IDs of users invited from this view model who have not yet answered; remove() returns true
     * only for such IDs, which stops callbacks about other users' invites from producing results.
     */
    private val teamInviteSet by lazy {
        mutableSetOf<@ParameterName("userID") Long>()
    }
    val teamInviteLiveData by lazy { MutableLiveData<TeamInviteResult>() }


    /**
     * Accessing teamService here forces the lazy lookup, so the service exists and this listener
     * is registered as soon as the view model is constructed.
     */
    init {
        teamService.addTeamServiceListener(this)
    }

    //分组会管理者id
    private val mainTeamHostId: Long?
        get() = teamService.hostUserID

    /**
     * Converts the SDK member record for userID into a GNetUser, used as the sender of broadcast
     * messages.
     */
    private fun getTeamUser(userID: Long): GNetUser {
        return userService.sdkUserToGNetUser(teamService.getTeamMember(userID))
    }

    // 同意或拒绝主持人邀请需传递成员对象
    // 被邀请者非所在会议成员，无法从成员列表获取到其信息，此处封装成员对象
    private fun sealUserById(userId: Long): GNetUser {
        // Only the ID is set, plus the master role when the ID matches the current host ID; a null
        // host ID never matches.
        val user = GNetUser()
        user.userId = userId
        if (userId == mainTeamHostId) {
            user.roles = GNetUser.Role.ROLE_MASTER
        }
        return user
    }

    //点击加入分组会按钮
    fun clickJoinTeam() {
        // Does nothing unless teams have started. In the main team, hosts, joint hosts and
        // custom-type members get a JOIN_SELECT prompt, a preset member of another type is forced
        // to its preset team, and a member with no preset gets nothing. In a sub team, being in
        // one's preset team or a custom type gives JOIN_SELECT; otherwise the user is forced to
        // the preset team.
        val settings = getTeamSettings()
        if (isStartTeam()) {
            if (isMainTeam()) {
                if (getSelfInfo().isRoleMaster || getSelfInfo().isJointHost) {
                    //会议代理主持人或主持人都弹出选择对话框
                    teamJoinLiveData.postValue(
                        TeamJoinResult(
                            TeamJoinType.JOIN_SELECT,
                            settings.mustJoin,
                            false
                        )
                    )
                } else {
                    if (getTeamSettings().teamsType == TeamsType.custom) {
                        //自定义自动分配分组会用户弹出选择对话框
                        teamJoinLiveData.postValue(
                            TeamJoinResult(
                                TeamJoinType.JOIN_SELECT,
                                settings.mustJoin,
                                false
                            )
                        )
                    } else if (isSelfPresented()) {
                        teamListener?.onMustJoin(getSelfPresetTeamId())
                    }
                }
            } else {
                if (getSelfCurrentTeamId() == getSelfPresetTeamId()) {
                    teamJoinLiveData.postValue(
                        TeamJoinResult(
                            TeamJoinType.JOIN_SELECT,
                            settings.mustJoin,
                            false
                        )
                    )
                } else {
                    if (settings.teamsType == TeamsType.custom) {
                        teamJoinLiveData.postValue(
                            TeamJoinResult(
                                TeamJoinType.JOIN_SELECT,
                                settings.mustJoin,
                                false
                            )
                        )
                    } else {
                        teamListener?.onMustJoin(getSelfPresetTeamId())
                    }
                }
            }
        }
    }


    fun getExitDialogConfig(): ExitMeetingDialog.Config {
        return ExitMeetingDialog.Config().apply {
            val self = userService.self
            // True only in the main team, and then for the master, or for the main speaker when no
            // master exists; for example, a main speaker in a sub team gets false even without a
            // master.
            canEndMeeting =
                (self.isRoleMaster && isMainTeam()) || (userService.getMaster() == null && self.isRoleMainSpeaker && isMainTeam())
        }
    }

    //获取自己所在分组会id
    fun getSelfCurrentTeamId(): String {
        // Read from the service each time, so it reflects the team the user is in at the moment of
        // the call.
        return teamService.currentTeamInfo.id
    }

    //获取我在哪个分组会
    fun getSelfCurrentTeamName(): String {
        return getTeamName(getSelfCurrentTeamId())
    }

    //获取自己的用户信息
    fun getSelfInfo(): GNetUser {
        return userService.self
    }

    //获取自己的预分配分组会id
    fun getSelfPresetTeamId(): String {
        return teamService.selfPresetTeamId
    }

    //获取自己的预分组会名
    fun getSelfPresetTeamName(): String {
        return getTeamName(getSelfPresetTeamId())
    }

    //获取所有分组会信息
    fun getTeamInfo(): List<TeamInfoBean> {
        return teamService.teamInfo
    }

    //通过teamid获取名字
    fun getTeamName(teamId: String): String {
        return teamService.getTeamName(teamId)
    }

    //获取配置信息
    fun getTeamSettings(): TeamSetting {
        return teamService.teamSettings
    }

    //主分组会内主持人可以查看直播按钮
    fun isShowLiveButton(): Boolean {
        // Only the master sees the live button, and only while in the main team.
        return if (teamService.isInMainTeam) {
            userService.self.isRoleMaster
        } else {
            false
        }
    }

    //分组会是否已开启
    fun isStartTeam(): Boolean {
        return teamService.isTeamStart
    }

    //判断主持人是否在自己当前所在分组会
    fun isHostInCurrentTeam(): Boolean {
        // True when the host's current team ID equals this user's current team ID.
        return getSelfCurrentTeamId() == teamService.hostCurrentTeamId
    }

    //判断是否是主分组会
    fun isMainTeam(): Boolean {
        return teamService.isInMainTeam
    }

    //判断指定分组会是否是主分组会
    fun isMainTeam(teamId: String): Boolean {
        return teamService.isMainTeam(teamId)
    }

    //判断自己是否在预分组中
    fun isSelfPresented(): Boolean {
        return teamService.isSelfPresented
    }

    //加入分组会
    fun joinTeam(teamId: String) {
        teamService.joinTeam(teamId)
    }

    //稍后加入分配组
    fun laterJoinTeam(
        selfPresetTeamId: Long,
        joinIfHasSelfPresetTeam: Boolean = true
    ) {
        // joinIfHasSelfPresetTeam defaults to true and is passed straight to the service.
        teamService.laterJoinTeam(selfPresetTeamId, joinIfHasSelfPresetTeam)
    }

    //离开分组会
    fun leaveTeam() {
        teamService.leaveTeam()
    }

    //初始化分组会内按钮
    fun initTeam(
        dismissDialog: Boolean = false,
        checkHasSelfPresetTeam: Boolean = true
    ) {
        // The dismiss signal is posted on every call; the dismissDialog parameter only decides
        // whether join prompts or forced joins are raised.
        teamDismissDialogLiveData.postValue(true)
        val settings = getTeamSettings()
        if (isStartTeam()) {
            if (isMainTeam()) {
                // Hosts and joint hosts in the main team always get the join button and never an
                // automatic prompt.
                if (getSelfInfo().isRoleMaster || getSelfInfo().isJointHost) { //主持人
                    teamJoinEnableLiveData.postValue(true)
                } else {
                    if (settings.teamsType == TeamsType.custom) { //自定义
                        // Custom type: the join button is enabled either way; when prompting, a
                        // preset user is forced in (mustJoin) or offered a JOIN_DIALOG for the
                        // preset team, and a user with no preset gets JOIN_SELECT_DIALOG.
                        if (dismissDialog) {
                            if (isSelfPresented()) {
                                if (settings.mustJoin) {
                                    teamListener?.onMustJoin(getSelfPresetTeamId())
                                } else {
                                    teamJoinLiveData.postValue(
                                        TeamJoinResult(
                                            TeamJoinType.JOIN_DIALOG,
                                            settings.mustJoin,
                                            checkHasSelfPresetTeam,
                                            getSelfPresetTeamId()
                                        )
                                    )
                                }
                            } else {
                                //弹出选择对话框
                                teamJoinLiveData.postValue(
                                    TeamJoinResult(
                                        TeamJoinType.JOIN_SELECT_DIALOG,
                                        settings.mustJoin,
                                        checkHasSelfPresetTeam
                                    )
                                )
                            }
                        }
                        teamJoinEnableLiveData.postValue(true)
                    } else {
                        // Other types: with no preset team, joining is disabled and no prompt
                        // appears. Example: started, main team, regular member, preset, mustJoin
                        // false, dismissDialog true gives a JOIN_DIALOG with the preset ID and the
                        // join button enabled.
                        if (isSelfPresented()) {
                            if (dismissDialog) {
                                if (settings.mustJoin) {
                                    teamListener?.onMustJoin(getSelfPresetTeamId())
                                } else {
                                    teamJoinLiveData.postValue(
                                        TeamJoinResult(
                                            TeamJoinType.JOIN_DIALOG,
                                            settings.mustJoin,
                                            checkHasSelfPresetTeam,
                                            getSelfPresetTeamId()
                                        )
                                    )
                                }
                            }
                            teamJoinEnableLiveData.postValue(true)
                        } else {
                            teamJoinEnableLiveData.postValue(false)
                        }
                    }
                }
            } else {
                // Inside a sub team the master may leave but not invite; other users may invite,
                // and may leave only if allowReturn is set or they are a joint host.
                if (getSelfInfo().isRoleMaster) {
                    teamLeaveEnableLiveData.postValue(true)
                    teamInviteEnableLiveData.postValue(false)
                } else {
                    teamLeaveEnableLiveData.postValue(getTeamSettings().allowReturn || getSelfInfo().isJointHost)
                    teamInviteEnableLiveData.postValue(true)
                }
                // Joining another team from a sub team is allowed only for the custom type.
                teamJoinEnableLiveData.postValue(settings.teamsType == TeamsType.custom)
            }
        } else { //分组会未开启，按钮均不可用，不在主会议则离开
            // All three buttons are turned off; a user who is still outside the main team is told
            // to leave.
            teamJoinEnableLiveData.postValue(false)
            teamInviteEnableLiveData.postValue(false)
            teamLeaveEnableLiveData.postValue(false)
            if (!isMainTeam()) {
                teamListener?.onMustLeave()
            }
        }
    }

    //邀请主会议主持人加入分组会
    fun inviteHost() {
        // No-op when the host ID is null. The ID is recorded before the invite is sent, so a reply
        // that arrives quickly still finds it in the set.
        mainTeamHostId?.also {
            teamInviteSet.add(it)
            teamService.inviteUserToTeam(it, getSelfCurrentTeamId())
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Pairs with the registration in init; without it the shared service would keep calling
        // into a cleared view model.
        teamService.removeTeamServiceListener(this)
    }

    override fun onIgnoreUserInviteReceived(userID: Long) {
        // Reported only for an invite issued from here, and the ID is removed, so a repeated
        // ignore produces no second result.
        if (teamInviteSet.remove(userID)) {
            teamInviteLiveData.postValue(
                TeamInviteResult(
                    sealUserById(userID),
                    AcceptStatus.IGNORE
                )
            )
        }
    }

    override fun onJoinTeamFailed(team: Long) {
        super.onJoinTeamFailed(team)
        // The failed team value is not forwarded; the listener only learns that joining failed.
        teamListener?.onJoinResult(false)
    }

    override fun onJoinTeamSucceed() {
        super.onJoinTeamSucceed()
        teamListener?.onJoinResult(true)
    }

    override fun onLeaveTeamFailed(reason: Long) {
        super.onLeaveTeamFailed(reason)
        // Only the outcome is forwarded, not the reason code.
        teamListener?.onLeaveResult(false)
    }

    override fun onLeaveTeamSucceed() {
        super.onLeaveTeamSucceed()
        teamListener?.onLeaveResult(true)
    }


    override fun onSwitchAssignedUserToTeamReceived(
        reason: Long,
        fromTeamId: String?,
        toTeamId: String?
    ) {
        super.onSwitchAssignedUserToTeamReceived(reason, fromTeamId, toTeamId)
        // A null target team is ignored entirely, and no dismiss signal is posted.
        if (toTeamId != null) {
            teamDismissDialogLiveData.postValue(true)
            val settings = getTeamSettings()
            if (isMainTeam()) {
                // In the main team the whole button and prompt state is rebuilt with prompts
                // enabled and checkHasSelfPresetTeam left at its default of true.
                initTeam(true)
            } else {
                // From a sub team, moving to the main team forces a leave when mustJoin is set;
                // otherwise a JOIN_MAIN_TEAM prompt is posted.
                if (isMainTeam(toTeamId)) { //被分配到主会议，必须加入则直接离开分组会，否则弹出提示框
                    if (settings.mustJoin) {
                        teamListener?.onMustLeave()
                    } else {
                        teamJoinLiveData.postValue(
                            TeamJoinResult(
                                TeamJoinType.JOIN_MAIN_TEAM,
                                settings.mustJoin,
                                true
                            )
                        )
                    }
                } else {
                    // Reassignment to a different sub team forces the join or offers a JOIN_DIALOG
                    // for it; reassignment to the team the user is already in only disables
                    // joining.
                    if (toTeamId != getSelfCurrentTeamId()) {
                        if (settings.mustJoin) {
                            teamListener?.onMustJoin(toTeamId)
                        } else {
                            teamJoinLiveData.postValue(
                                TeamJoinResult(
                                    TeamJoinType.JOIN_DIALOG,
                                    settings.mustJoin,
                                    true,
                                    toTeamId
                                )
                            )
                            teamJoinEnableLiveData.postValue(true)
                        }
                    } else {
                        teamJoinEnableLiveData.postValue(false)
                    }
                }
            }
        }
    }

    override fun onTeamChatMessageReceived(sendUserID: Long, message: String?) {
        // Null messages are dropped; the sender is resolved through the team member lookup before
        // the message is posted.
        message?.also {
            broadcastLiveData.postValue(TeamBroadcastBean(getTeamUser(sendUserID), it))
        }
    }

    override fun onTeamStatusChanged(status: TeamsState) {
        super.onTeamStatusChanged(status)
        // Opening or closing teams rebuilds the state with prompts on but checkHasSelfPresetTeam
        // false; the ready-to-close status only notifies the listener, and any other status
        // reaches just the super implementation.
        if (status == TeamService.TEAM_STATUS_OPEN || status == TeamService.TEAM_STATUS_CLOSE) {
            initTeam(dismissDialog = true, checkHasSelfPresetTeam = false)
        } else if (status == TeamService.TEAM_STATUS_READY_CLOSE) {
            teamListener?.onReadyEnd()
        }
    }

    override fun onUserJoinedTeam(userID: Long, teamId: String?) {
        // An invited user who joins this user's current team counts as ACCEPT; joining any other
        // team counts as JOINOTHER. For example, the host is invited to team A but joins team B,
        // so the result is JOINOTHER.
        if (teamInviteSet.remove(userID)) {
            teamInviteLiveData.postValue(TeamInviteResult(sealUserById(userID), if (teamId == getSelfCurrentTeamId()) AcceptStatus.ACCEPT else AcceptStatus.JOINOTHER))
        }
    }
}
