/*
 * Backs the meeting participant screen: it turns events from the meeting services into LiveData
 * that the UI observes, builds the action menu for each participant, and passes the user's actions
 * on to the services. The list path runs from initUsers through the ordering service, which calls
 * back onUserOrderChanged; that callback filters the list and counts people for userListResult and
 * userChangeResult. Each menu entry appears only when one of the has*Entry checks passes, and
 * those checks combine the local user's role, the target's role and device type, and the meeting
 * config. Services come from the shared ServiceManager map. Callbacks registered in init must be
 * removed in onCleared.
 */
package com.cydelix.user.vm

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellelor.common.utils.LiveDataUtils
import com.cydelix.TangSdkApp
import com.cydelix.data.UserMuteEvent
import com.cydelix.meeting.handup.HandUpServiceExt
import com.cydelix.meeting.role.RoleHelper
import com.cydelix.meeting.team.TeamService
import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.message.CustomMessageService
import com.cydelix.modules.customerservice.UrlParam
import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp
import com.cydelix.sdk.IInviteSDKImpl
import com.cydelix.sdk.TangInterface
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.AudioService
import com.cydelix.service.ChatService
import com.cydelix.service.ConfigService
import com.cydelix.service.InviteService
import com.cydelix.service.ServiceManager
import com.cydelix.service.SyncService
import com.cydelix.service.UserExtService
import com.cydelix.service.VideoService
import com.cydelix.service.base.IInviteService
import com.cydelix.service.base.IUserExtService
import com.cydelix.service.base.IVideoService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.MeetingUserGroupBean
import com.cydelix.service.bean.UserCustomizedRole
import com.cydelix.tangmeeting.R
import com.cydelix.user.bean.MeetingUserChangeResult
import com.cydelix.user.bean.MeetingUserListResult
import com.cydelix.user.bean.MeetingUserPropertyResult
import com.cydelix.user.bean.MeetingUsersHintResult
import com.cydelix.user.view.UserMenu
import com.tang.meetingsdk.bean.MeetingStatus
import com.tang.meetingsdk.utils.TangLogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Receives events from the config, chat, invitee and user-ordering services through the five
 * callback interfaces it implements, and also inherits the user and meeting services from
 * BaseUserViewModel.
 */
class UserViewModel : BaseUserViewModel(), ConfigService.ConfigChangeCallback, ChatService.ChatServiceCallBack,
    ConfigService.ConfigSyncCallBack, IInviteService.InviteeServiceCallBack, IUserExtService.UserExtCallback {

    companion object {
        val TAG = "UserViewModel"
    }


    /**
     * Every service field below follows the same pattern: look the class up in the shared
     * ServiceManager.serviceMap, create it by reflection and store it there if it is missing, then
     * cast the stored entry. Other code that reads the same map gets the same instance. Creation
     * happens on first access of the field, not when this view model is built.
     */
    private val mAudioService: AudioService by lazy { // 音频服务
        if (ServiceManager.serviceMap[AudioService::class.java] == null) {
            ServiceManager.serviceMap[AudioService::class.java] = AudioService::class.java.newInstance()
        }
        ServiceManager.serviceMap[AudioService::class.java] as AudioService
    }

    private val mVideoService: IVideoService by lazy { // 视频服务
        if (ServiceManager.serviceMap[VideoService::class.java] == null) {
            ServiceManager.serviceMap[VideoService::class.java] = VideoService::class.java.newInstance()
        }
        ServiceManager.serviceMap[VideoService::class.java] as VideoService
    }

    private val mChatService: ChatService by lazy { // 聊天服务
        if (ServiceManager.serviceMap[ChatService::class.java] == null) {
            ServiceManager.serviceMap[ChatService::class.java] = ChatService::class.java.newInstance()
        }
        ServiceManager.serviceMap[ChatService::class.java] as ChatService
    }

    private val mTeamService: TeamService by lazy { // 团队服务
        if (ServiceManager.serviceMap[TeamService::class.java] == null) {
            ServiceManager.serviceMap[TeamService::class.java] = TeamService::class.java.newInstance()
        }
        ServiceManager.serviceMap[TeamService::class.java] as TeamService
    }

    private val mWaitingRoomService: WaitingRoomService by lazy { // 等候室服务
        if (ServiceManager.serviceMap[WaitingRoomService::class.java] == null) {
            ServiceManager.serviceMap[WaitingRoomService::class.java] = WaitingRoomService::class.java.newInstance()
        }
        ServiceManager.serviceMap[WaitingRoomService::class.java] as WaitingRoomService
    }

    private val mInviteService: InviteService by lazy {
        if (ServiceManager.serviceMap[InviteService::class.java] == null) {
            ServiceManager.serviceMap[InviteService::class.java] = InviteService::class.java.newInstance()
        }
        ServiceManager.serviceMap[InviteService::class.java] as InviteService
    }

    private val mUserExtService: UserExtService by lazy {
        if (ServiceManager.serviceMap[UserExtService::class.java] == null) {
            ServiceManager.serviceMap[UserExtService::class.java] = UserExtService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserExtService::class.java] as UserExtService
    }

    /**
     * Used only for the invite-to-speak and stop-speaking actions; this view model does not
     * register any callback with it.
     */
    private val mHandUpService: HandUpServiceExt by lazy {
        if (ServiceManager.serviceMap[HandUpServiceExt::class.java] == null) {
            ServiceManager.serviceMap[HandUpServiceExt::class.java] = HandUpServiceExt::class.java.newInstance()
        }
        ServiceManager.serviceMap[HandUpServiceExt::class.java] as HandUpServiceExt
    }

    /**
     * Holds the visible list and the set of pinned user ids; getUserOperations reads the topSet
     * back from here to choose between the pin and unpin labels.
     */
    val userListResult = MutableLiveData<MeetingUserListResult>()
    val userListHintResult = MutableLiveData<MeetingUsersHintResult>()
    var userChangeResult = MutableLiveData<MeetingUserChangeResult>()
    /**
     * One shared mutable object whose unjoin and total fields are filled by different callbacks,
     * so each post to userChangeResult carries the latest value of both counts.
     */
    private val userChangeData = MeetingUserChangeResult()
    var userPropertyResult = MutableLiveData<MeetingUserPropertyResult>()

    var masterChangeResult = MutableLiveData<GNetUser>()
    var userRoleChangeResult = MutableLiveData<GNetUser>()
    var muteAllResult = MutableLiveData<Boolean>()
    var meetingLockResult = MutableLiveData<Boolean>()
    val unreadMessageCountResult = MutableLiveData<Long>()

    /**
     * Registration order does not matter, but every callback added here has a matching removal in
     * onCleared; without it the services keep a reference to a cleared view model.
     * updatePublicUnRead asks the chat service to report the unread count so the badge gets a
     * value at start.
     */
    init {
        mUserExtService.addUserExtCallback(this)
        ConfigService.addConfigChangeCallback(this)
        ConfigService.addSyncConfigCallback(this)
        mChatService.addChatCallback(this)
        mChatService.updatePublicUnRead()
        mInviteService.addInviteeServiceCallBack(this)
        if (ConfigService.isMeetingMax()) {
            // Uses setValue rather than postValue, so the view model has to be built on the main
            // thread; the flag is true only when the local user is not the host.
            userListHintResult.value = MeetingUsersHintResult(
                TangSdkApp.appContext.getString(R.string.gnet_hide_participants_max_common),
                !isSelfMaster
            )
        }
    }

    private fun getMainSpeaker(): GNetUser? = mUserService.getMainSpeaker()


    private fun getMaster(): GNetUser? = mUserService.getMaster()

    /**
     * 获取当前登录的用户信息
     */
    val self: GNetUser
        get() = mUserService.self

    /**
     * Any user who is not already a joint host may be offered the add entry; whether they can
     * actually accept it is checked later through isSupportToBeJointHost.
     */
    private fun canMakeUserJointHost(user: GNetUser): Boolean {
        return !user.isJointHost
    }

    /**
     * A user muted by the host may unmute only when the config allows self-unmute; a user who
     * muted themselves can always unmute.
     */
    private fun canSelfUnMute(user: GNetUser): Boolean {
        if (user.isAudioMuteByHost) {
            return ConfigService.canUnMuteSelf()
        }
        return true
    }

    /**
     * Pinning is offered only for other users who hold no host, main speaker or joint host role,
     * and only while the local user is in the main team.
     */
    private fun hasBringTopEntry(user: GNetUser): Boolean {
        return (!user.isMySelf && !user.isRoleMaster && !user.isRoleMainSpeaker && !user.isJointHost
                && mTeamService.isInMainTeam)
    }

    /**
     * Private chat requires chat to be enabled in the launch parameters. It then also needs free
     * chat, or a target who is host or joint host, or a local user who is host, and the target
     * must be on a phone, PC, pad or web client and must not be the local user.
     */
    private fun hasChatWithUserEntry(user: GNetUser): Boolean {
        if (!hasChatPower()) {
            return false
        }
        val isTargetMasterOrJointHost = (user.isRoleMaster || user.isJointHost)
        return (ConfigService.isFreeChat() || isTargetMasterOrJointHost || self.isRoleMaster) && (!user.isMySelf) && (user.isPhone() || user.isPC() || user.isPad() || user.isWeb())
    }

    /**
     * Host and joint host may invite others to speak, which also controls the video request entry
     * through hasRequireVideoEntry.
     */
    private fun hasInviteUserEntry(user: GNetUser): Boolean {
        val pc = self
        return (pc.isRoleMaster || pc.isJointHost) && (!user.isMySelf) && mTeamService.isInMainTeam
    }

    private fun hasJointHostEntry(user: GNetUser): Boolean {
        return isSelfMaster && ConfigService.enableJointHost() && (!user.isMySelf) && mTeamService.isInMainTeam
    }

    private fun hasKickUserEntry(user: GNetUser): Boolean {
        return isSelfMaster && (!user.isMySelf)
    }

    /**
     * When joint host control of the waiting room is enabled, joint hosts are also protected from
     * being moved; otherwise only the host is protected.
     */
    private fun hasMoveWaitingRoomEntry(user: GNetUser): Boolean {
        return mWaitingRoomService.hasControlWaitingRoomPermission() && !user.isMySelf && (if (mWaitingRoomService.enableJointHostControl()) !user.isRoleMaster && !user.isJointHost else !user.isRoleMaster)
    }

    /**
     * Self-rename is allowed for anyone, and renaming others only for the host, in both cases only
     * when the config permits renaming.
     */
    private fun hasRenameUserEntry(user: GNetUser): Boolean {
        return ConfigService.canRename() && (user.isMySelf || isSelfMaster)
    }

    /**
     * Phone-only users get no video entry. In a data meeting whose current mode is data mode the
     * entry is hidden; with a null current mode it stays visible.
     */
    private fun hasRequireVideoEntry(user: GNetUser): Boolean {
        if (!user.isPhoneUser && hasInviteUserEntry(user)) {
            if (ConfigService.isDataMeetingMode()) {
                val currMode = ConfigService.currentMode
                if (currMode != null && currMode.isDataMode()) {
                    return false
                }
            }
            return true
        }
        return false
    }

    private fun hasSwitchMasterEntry(user: GNetUser): Boolean {
        return ConfigService.enableTransferHost() && isSelfMaster && !user.isMySelf && mTeamService.isInMainTeam
    }

    /**
     * The host or the current main speaker may hand the main speaker role to anyone who does not
     * already hold it, except phone-only users.
     */
    private fun hasSwitchSpeakerEntry(user: GNetUser): Boolean {
        return (isSelfMaster || self.isRoleMainSpeaker) && !user.isRoleMainSpeaker && !user.isPhoneUser
    }

    /**
     * Offered only to the real host, and only when the target is the current host on a different
     * account rather than another client of the same user, and the local user has no other client
     * in the meeting.
     */
    private fun hasTakeBackHostEntry(user: GNetUser): Boolean {
        return mUserService.isSelfRealHost() && user.isRoleMaster && !mUserService.isSelfOtherClient(user) && !user.isMySelf && !isHasOtherClient()
    }

    private fun isHasOtherClient(): Boolean {
        return mUserService.isHasOtherClient()
    }

    private fun isUserInFront(userId: Long): Boolean {
        return mUserExtService.isUserInFront(userId)
    }

    /**
     * postValue lets the callbacks run on any thread; several posts made before the main thread
     * runs are merged and only the last is delivered.
     */
    private fun postUserChange() {
        userChangeResult.postValue(userChangeData)
    }

    private fun showAllUsers(userCount: Long): Boolean {
        return ConfigService.isShowAllUsers
    }

    /**
     * 添加联席主持人
     */
    fun addJointHost(user: GNetUser): Boolean {
        return mUserService.addJointHost(user.userId)
    }

    /**
     * 将用户置顶
     *
     */
    fun bringUserToFront(user: GNetUser) {
        // Pinning while sync is on first breaks the sync, so the local view stops following the
        // synced layout before the pin is applied.
        if (ConfigService.isSyncOn) {
            if (ServiceManager.serviceMap[SyncService::class.java] == null) {
                ServiceManager.serviceMap[SyncService::class.java] = SyncService::class.java.newInstance()
            }
            val mSyncService = ServiceManager.serviceMap[SyncService::class.java] as SyncService
            mSyncService.breakSync()
        }
        mUserExtService.bringUserToFront(user)
    }

    /**
     * The config must allow in-meeting invites. The host can then always invite; other users can
     * invite only when joiner invites are open and the invite handler is not an IInviteSDKImpl.
     */
    fun canInviteInMeeting(): Boolean {
        return ConfigService.canHostInviteInMeeting() && (isSelfMaster || (!(TangInterface.invitationCall is IInviteSDKImpl) && TangInterface.openJoinerInvite))
    }

    fun canSelectGroup(): Boolean {
        return mUserExtService.isGroupEnabled() && mTeamService.isInMainTeam
    }

    /**
     * 取消置顶
     *
     */
    fun cancelFrontUser(user: GNetUser) {
        mUserExtService.cancelFrontUser(user)
    }

    /**
     * 撤销联席主持人
     */
    fun cancelJointHost(user: GNetUser): Boolean {
        return mUserService.cancelJointHost(user.userId)
    }

    /**
     * 方法名 cancelSpeaker
     * 功能作用 取消发言人
     */
    fun cancelSpeaker(user: GNetUser): Boolean {
        // Returns the main speaker role to the host by switching from the given user to the
        // master; nothing happens when there is no master.
        val master = getMaster()
        master?.let { mUserService.switchSpeaker(user, it) }
        return false
    }

    fun changeSection(menu: UserMenu) {
        // While sync is on, grouping is not changed; a toast explains why, and the message depends
        // on whether the tapped entry was selected.
        if (ConfigService.isSyncOn) {
            if (menu.selected) {
                showToast(R.string.gnet_sync_group_tag_unselected)
            } else {
                showToast(R.string.gnet_sync_group_tag_selected)
            }
            return
        }
        // Tapping the selected entry passes null, which turns grouping off; otherwise the entry's
        // extra value (1 from userSection) becomes the group mode.
        mUserExtService.notifyGroupChanged(if (menu.selected) null else menu.extra as Int?)
    }

    /**
     * 停止自己视频
     *
     */
    fun closeUserVideo(user: GNetUser) {
        // Only the local user's own video can be stopped here. A non-host also needs the config to
        // allow self video control.
        if (!user.isMySelf) {
            return
        }
        if (!isSelfMaster && !ConfigService.canControlSelfVideo()) {
            showToast(R.string.gnet_video_control_close_disabled)
            return
        }
        mVideoService.stopShare()
    }

    fun formatCount(count: Long): String {
        // Caps badge text: 100 gives "99+", 99 gives "99", 0 gives "0".
        if (count > 99) {
            return "99+"
        }
        return count.toString()
    }

    /**
     * 获取客服链接的参数
     *
     */
    val customerServiceParam: UrlParam
        get() {
            // Fields taken from the launch parameters stay null when the cmdline is missing, while
            // the name, email and phone always come from the current user.
            val cmdlineBean = ConfigService.cmdline
            val param = UrlParam()
            param.uid = cmdlineBean?.puid
            param.userName = self.userName
            param.email = self.email
            param.phone = self.mobile
            param.customerCode = cmdlineBean?.customerCode
            param.company = ""
            param.env = cmdlineBean?.deployment
            param.source = UrlParam.CsSource.inMeeting.source
            param.sourceName = UrlParam.CsSource.inMeeting.sourceName
            param.subConfId = cmdlineBean?.cid
            param.confId = cmdlineBean?.confId
            return param
        }

    fun getOnlineUserCount(): Long {
        return mUserService.onlineUserCount
    }

    /**
     * 获取用户操作菜单
     */
    fun getUserOperations(context: Context, user: GNetUser): List<List<UserMenu>> {
        // Old MCU endpoints get at most one group holding the pin entry. That entry is disabled
        // whenever sync is on, even for the host, unlike the entry for other users further down.
        if (user.isOldMcu()) {
            //旧版MCU仅支持置顶和取消置顶
            val bringFrontMenu =
                if (hasBringTopEntry(user)) {
                    val isTop = userListResult.value?.topSet?.contains(user.userId) ?: false
                    val t = context.getString(if (isTop) R.string.gnet_meeting_cancel_front else R.string.gnet_meeting_bring_front)
                    UserMenu(t).apply {
                        enabled = !mUserService.isSyncOn
                        disableHint = context.getString(if (isTop) R.string.gnet_sync_cancel_front_error else R.string.gnet_sync_bring_front_error)
                    }
                } else {
                    null
                }
            // Returns an empty list when pinning is not allowed, so the caller shows no menu at
            // all.
            val groupTag = mutableListOf<List<UserMenu>>()
            arrayOf(bringFrontMenu).filterNotNull().run {
                if (isNotEmpty()) {
                    groupTag.add(this)
                }
            }
            return groupTag
        } else {
            // Menus come in up to three groups: role transfer, speaking and video, then general
            // actions. Empty groups are dropped at the end so the UI draws no empty section.
            val groupTag0 = mutableListOf<UserMenu>()
            val groupTag1 = mutableListOf<UserMenu>()
            val groupTag2 = mutableListOf<UserMenu>()

            // 切换主持人
            val switchMasterMenu =
                if (hasSwitchMasterEntry(user)) {
                    UserMenu(context.getString(R.string.gnet_meeting_switch_host)).apply {
                        // The entry stays visible but disabled, with a hint, when the target
                        // cannot become host, is phone-only or is an MCU.
                        if (mUserService.isSupportToBeMaster(user.userId) && !user.isPhoneUser && !user.isMcu()) {
                            enabled = true
                            icon = R.drawable.gnet_ic_menu_host
                        } else {
                            enabled = false
                            icon = R.drawable.gnet_ic_menu_host_disable
                            textColor = R.color.gnet_color_disable
                            disableHint = context.getString(R.string.gnet_not_support_host)
                        }
                    }
                } else {
                    null
                }
            groupTag0.addAll(
                arrayOf(
                    switchMasterMenu
                ).filterNotNull()
            )

            // 联席主持人
            val jointHostMenu = if (hasJointHostEntry(user)) {
                // Exactly one of add or cancel is shown, depending on the target's current joint
                // host state.
                if (canMakeUserJointHost(user)) {
                    UserMenu(context.getString(R.string.gnet_meeting_add_joint_host,RoleHelper.getJointHostTitle())).apply {
                        if (mUserService.isSupportToBeJointHost(user.userId)) {
                            // At most five joint hosts: with 5 already assigned, enabled is false
                            // and the text turns grey. The hint is set in both cases but is only
                            // relevant when the entry is disabled.
                            val max = 5
                            enabled = mUserService.jointHosts.size < max
                            textColor = if (!enabled) R.color.gnet_color_disable else null
                            disableHint = context.getString(R.string.gnet_max_joint_host_exceed, max,RoleHelper.getJointHostTitle())
                        } else {
                            enabled = false
                            textColor = R.color.gnet_color_disable
                            disableHint = context.getString(R.string.gnet_not_support_joint_host, RoleHelper.getJointHostTitle())
                        }
                    }

                } else if (user.isJointHost) {
                    UserMenu(context.getString(R.string.gnet_meeting_cancel_joint_host,RoleHelper.getJointHostTitle()))
                } else {
                    null
                }
            } else {
                null
            }
            groupTag0.addAll(
                arrayOf(
                    jointHostMenu
                ).filterNotNull()
            )

            // 切换演讲人
            val switchSpeakerMenu =
                if (hasSwitchSpeakerEntry(user)) {
                    UserMenu(
                        context.getString(R.string.gnet_meeting_switch_speaker),
                        R.drawable.gnet_ic_menu_speaker
                    )
                } else {
                    null
                }
            // 邀请发言
            val inviteSpeakMenu =
                if (hasInviteUserEntry(user)) {
                    // The label toggles between stop and invite based on whether the target is
                    // already invited to speak, so one entry serves both actions.
                    UserMenu(
                        context.getString(
                            if (user.isInviteSpeaking()) R.string.gnet_meeting_stop_speaking else R.string.gnet_meeting_invite_speaking
                        )
                    )
                } else {
                    null
                }
            // 邀请打开视频 or 关闭视频
            val needVideoMenu =
                if (hasRequireVideoEntry(user)) {
                    // For a target who is already sharing video the entry becomes a request to
                    // close it; otherwise it requests the camera to be opened.
                    UserMenu(
                        context.getString(
                            if (user.isVideoShare()) R.string.gnet_meeting_close_user_video else R.string.gnet_meeting_require_video
                        )
                    )
                } else {
                    null
                }
            groupTag1.addAll(arrayOf(switchSpeakerMenu, inviteSpeakMenu, needVideoMenu).filterNotNull())

            val renameMenu = if (hasRenameUserEntry(user)) {
                UserMenu(context.getString(R.string.gnet_meeting_change_user_name))
            } else {
                null
            }
            val bringFrontMenu = if (hasBringTopEntry(user)) {
                val isTop = userListResult.value?.topSet?.contains(user.userId) ?: false
                val t = context.getString(if (isTop) R.string.gnet_meeting_cancel_front else R.string.gnet_meeting_bring_front)
                UserMenu(t).apply {
                    // Unlike the old MCU path, the host may pin or unpin even while sync is on;
                    // for everyone else the entry is disabled during sync and shows the hint.
                    enabled = !mUserService.isSyncOn || self.isRoleMaster
                    disableHint = context.getString(if (isTop) R.string.gnet_sync_cancel_front_error else R.string.gnet_sync_bring_front_error)
                }
            } else {
                null
            }
            val privateChatMenu = if (hasChatWithUserEntry(user)) {
                UserMenu(context.getString(R.string.gnet_meeting_private_chat))
            } else {
                null
            }
            //移入等候室
            val shiftWaitingRoom = if (hasMoveWaitingRoomEntry(user)) {
                UserMenu(context.getString(R.string.gnet_meeting_put_back_waiting_room))
            } else {
                null
            }

            //收回主持人
            val takeBackHostMenu = if (hasTakeBackHostEntry(user)) {
                UserMenu(context.getString(R.string.gnet_take_back_host))
            } else {
                null
            }
            val kickOutMenu = if (hasKickUserEntry(user)) {
                // Red text marks removal as a destructive action; the null argument leaves out any
                // icon.
                UserMenu(context.getString(R.string.gnet_meeting_kick_out), null, R.color.gnet_common_red_color)
            } else {
                null
            }
            //查看Web参会人
            if (user.isLiveWeb()) return listOf(listOfNotNull(bringFrontMenu, kickOutMenu))
            // Live web attendees have already returned above with a single group of pin and kick
            // entries; all other users get the full third group in this order.
            groupTag2.addAll(
                arrayOf(
                    renameMenu,
                    bringFrontMenu,
                    privateChatMenu,
                    takeBackHostMenu,
                    shiftWaitingRoom,
                    kickOutMenu
                ).filterNotNull()
            )
            val groups = listOf(
                groupTag0,
                groupTag1,
                groupTag2,
            )
            // Keeps the group order 0, 1, 2 while skipping any empty group, so the result holds
            // zero to three lists.
            return mutableListOf<List<UserMenu>>().also {
                groups.forEach { group ->
                    if (group.isNotEmpty()) it.add(group)
                }
            }
        }
    }

    /**
     * 方法名 getUserSection
     * 功能作用 获取用户分组菜单
     */
    val userSection: List<List<UserMenu>>
        get() {
            // Returns no menu when grouping is disabled or the user is outside the main team.
            if (!canSelectGroup()) {
                return listOf()
            }
            val groupTag = listOf<List<UserMenu>>(
                listOf(
                    UserMenu(TangSdkApp.appContext.getString(R.string.gnet_user_group_by_tag))
                        .apply {
                            // Group mode 1 is the only mode offered; the entry is marked selected
                            // when the user service already uses that mode, which is what
                            // changeSection toggles.
                            extra = 1
                        }
                ).map {
                    it.apply {
                        selected = it.extra == mUserExtService.getGroupMode()
                    }
                }
            )
            return groupTag
        }

    /**
     * 权限检测：是否具有聊天功能
     */
    fun hasChatPower(): Boolean {
        // Both the show-chat flag and the chat flag must be set; a missing cmdline means no chat,
        // which also zeroes the unread badge in onPublicUnReadChanged.
        val cmdlineBean = ConfigService.cmdline
        return cmdlineBean != null && cmdlineBean.isShowChat() && cmdlineBean.isChat
    }

    /**
     * 初始化参会人员
     */
    fun initUsers() {
        // Rebuilds the ordered list, which ends in onUserOrderChanged, then refreshes the unjoined
        // invitee count from the current list.
        mUserExtService.initOrderedUsers()
        onInviteeUnJoinChanged(mInviteService.getUnJoinList())
    }

    /**
     * 邀请发言
     *
     */
    fun inviteSpeaking(user: GNetUser) {
        // Inviting someone to speak needs their audio channel open; otherwise only a toast is
        // shown.
        if (!user.isAudioOpen) {
            showToast(R.string.gnet_invite_speaking_error)
        } else {
            mHandUpService.inviteSpeak(user)
        }
    }

    fun isAllMuted(): Boolean {
        return mAudioService.isAllMuted
    }

    fun isChatAllowed(destUser: GNetUser): Boolean {
        val sourceUser = self
        val master = getMaster()
        //主持人先
        if (sourceUser.isRoleMaster || (sourceUser.umsUserId > 0 && sourceUser.umsUserId == master?.umsUserId) || destUser.isRoleMaster || (destUser.umsUserId > 0 && destUser.umsUserId == master?.umsUserId)) {
            return true
        }
        //自由聊天
        return if (destUser.umsUserId > 0 && sourceUser.umsUserId == destUser.umsUserId) {
            true
        } else if (destUser.isJointHost) {
            true
        } else if (ConfigService.isMeetingMax() && (destUser.userId == 0L || destUser.isRoleCommon)) {
            // 超大会议中无法与普通参会人自由聊天
            false
        } else {
            ConfigService.isFreeChat()
        }
    }

    fun isEnableSelfUnMute(): Boolean {
        return ConfigService.enableSelfUnMute
    }

    fun isInviteeHistoryEmpty(): Boolean {
        // Compares outgoing call history with the users of the current team. An empty history
        // counts as empty (all on an empty list is true), and so does a history whose invitees
        // have all joined.
        val attendees = ArrayList<GNetUser>()
        attendees.addAll(mUserService.getTeamUserList())
        val invitees = mInviteService.getOutCallHistory()
        return invitees.all {
            mInviteService.isInviteeInMeeting(it, attendees)
        }
    }

    fun isMeetingLocked(): Boolean {
        return TangService.getInstance().isMeetingLocked
    }

    /**
     * Computed on every read, so it follows host changes without caching; with no master it is
     * false.
     */
    val isSelfMaster: Boolean
        get() {
            val master = mUserService.getMaster()
            return master != null && master.isMySelf
        }

    /**
     * 踢用户
     *
     */
    fun kickOutUser(user: GNetUser): Boolean {
        // Phone-only users are removed by hanging up their number (an empty string when the number
        // is null); other users are removed by id.
        return if (user.isPhoneUser) {
            mAudioService.hangup(user.mobile.orEmpty())
        } else {
            mUserService.kickOutUser(user.userId)
        }
    }

    /**
     * 锁定会议
     */
    fun lockMeeting(): Boolean {
        return mMeetingService.lockMeeting()
    }

    fun log(msg: String) {
        TangLogUtil.d("$TAG, $msg")
    }

    /**
     * 全员静音
     *
     * @param enableUnmuteBySelf 全员静音后，是否允许参会人自行解除静音
     */
    fun muteAll(enableUnmuteBySelf: Boolean) {
        // Mutes through the audio service, records the self-unmute choice with the user service,
        // then rewrites the local user's role list so the config reflects that choice.
        mAudioService.muteAll()
        mUserService.muteAll(enableUnmuteBySelf)

        // The roles string is split on ';'. A null string gives an empty list, and an empty string
        // gives a single empty entry.
        val curRoleList: MutableList<String> = arrayListOf()
        self.userCustomizedRoles?.apply {
            val splitString = this.split(";")
            for (role in splitString) {
                curRoleList.add(role)
            }
        }
        // Host and speaker roles are removed before the list is written back, so they never appear
        // in the stored value.
        curRoleList.remove(UserCustomizedRole.ROLE_HOST)
        curRoleList.remove(UserCustomizedRole.ROLE_SPEAKER)
        // Adds the self-unmute role once when enabled, never twice, and removes it when disabled.
        // For example, roles [A, host] with enable true become [A, self-unmute].
        val isContains = curRoleList.contains(UserCustomizedRole.ROLE_ENABLE_SELF_UNMUTE)
        if (enableUnmuteBySelf) {
            if (!isContains) {
                curRoleList.add(UserCustomizedRole.ROLE_ENABLE_SELF_UNMUTE)
            }
        } else {
            curRoleList.remove(UserCustomizedRole.ROLE_ENABLE_SELF_UNMUTE)
        }

        val newRoleString = TextUtils.join(";", curRoleList)
        // 配置项 4：角色列表
        mMeetingService.setConfigDataItem(4L, newRoleString)
        // 配置项 40：全员静音标记
        mMeetingService.setConfigDataItem(40L, "1")
    }

    /**
     * 方法名 muteOrUnMuteUser
     * 功能作用 静音用户
     */
    fun muteOrUnMuteUser(user: GNetUser) {
        val userIds = longArrayOf(
            user.userId
        )
        // The host toggles any user. The target flag is true for everyone but the host themselves,
        // and other users are also sent a UserMuteEvent with the new state.
        if (isSelfMaster) {
            if (user.isAudioMute) {
                unMuteUser(userIds, !user.isMySelf)
                if(user.userId !=self.userId) {
                    val unMuteUserEvent = UserMuteEvent(false).toString()
                    // The event text is sent only when it is not empty, as a private custom
                    // message to that one user.
                    if (!TextUtils.isEmpty(unMuteUserEvent)) {
                        mMeetingService.sendCustomMessage(arrayListOf(user.userId), unMuteUserEvent)
                    }
                }
            } else {
                muteUser(userIds, !user.isMySelf)
                if(user.userId !=self.userId) {
                    val muteUserEvent = UserMuteEvent(true).toString()
                    if (!TextUtils.isEmpty(muteUserEvent)) {
                        mMeetingService.sendCustomMessage(arrayListOf(user.userId), muteUserEvent)
                    }
                }
            }
        } else {
            // Non-hosts can change only their own state; taps on other users do nothing.
            if (user.isMySelf) {
                if (user.isAudioMute) {
                    if (canSelfUnMute(user)) {
                        unMuteUser(userIds, false)
                    } else {
                        // The refusal message depends on whether a mute-all is active: during
                        // mute-all the user is pointed to raising a hand, otherwise told that
                        // self-unmute is not allowed.
                        showToast(if (isAllMuted()) R.string.gnet_master_control_handup_tip else R.string.gnet_not_allowpv_unmute_tip)
                    }
                } else {
                    muteUser(userIds, false)
                }
            }
        }
    }

    fun muteUser(userids: LongArray, showInfo: Boolean) {
        mAudioService.muteUsers(userids.toList())
    }

    /**
     * A change in attendee order rebuilds the list from scratch instead of patching it.
     */
    override fun onAttendSeqChanged() {
        initUsers()
    }

    /**
     * Removes every callback registered in init; viewModelScope is also cancelled at this point,
     * which drops any pending delayed quit.
     */
    override fun onCleared() {
        super.onCleared()
        ConfigService.removeConfigChangeCallback(this)
        ConfigService.removeSyncConfigCallback(this)
        mUserExtService.removeUserExtCallback(this)
        mChatService.removeChatCallback(this)
        mInviteService.removeInviteeServiceCallBack(this)
    }

    /**
     * 主持人发生变化
     *
     */
    override fun onHostChanged(previousHost: GNetUser?, currentHost: GNetUser?) {
        // The master LiveData fires when the local user becomes host (unless they already were,
        // with the same id) or stops being host, so the UI can refresh host-only controls. The
        // role LiveData always gets the new host, even when it is null.
        if (currentHost != null && currentHost.isMySelf) {
            if (previousHost == null || previousHost.userId != currentHost.userId) {
                LiveDataUtils.updateLiveData(masterChangeResult, currentHost)
            }
        } else {
            if (previousHost != null && previousHost.isMySelf) {
                LiveDataUtils.updateLiveData(masterChangeResult, previousHost)
            }
        }
        LiveDataUtils.updateLiveData(userRoleChangeResult, currentHost)
    }

    override fun onInviteeUnJoinChanged(inviteeList: List<MeetingInviteeInfoResp.MeetingInvitee>) {
        // Only the host sees the unjoined invitee count; for others it is reported as 0.
        val unJoinCount = if (isSelfMaster) inviteeList.size.toLong() else 0L
        userChangeData.unjoin = unJoinCount
        postUserChange()
    }

    /**
     * 联席主持人改变
     *
     */
    override fun onJointHostChanged(user: GNetUser, isNewJointHoster: Boolean) {
        LiveDataUtils.updateLiveData(userRoleChangeResult, user)
    }

    override fun onLockChanged(isLocked: Boolean?) {
        // A null lock state is ignored, so observers keep the last known value.
        isLocked?.apply {
            meetingLockResult.postValue(this)
        }
    }

    /**
     * 主要演讲人发生变化
     *
     */
    override fun onMainSpeakerChanged(lastSpeaker: GNetUser?, currentSpeaker: GNetUser?) {
        LiveDataUtils.updateLiveData(userRoleChangeResult, currentSpeaker)
    }

    override fun onMeetingMaxChanged(meetingMax: Boolean) {
        //最大人数发生变化
        initUsers()
    }

    /**
     * 全员静音发生变化
     *
     * @param isAllMuted
     */
    override fun onMuteAllChanged(isAllMuted: Boolean) {
        // The toast is shown for every mute-all change, including one started by the local user.
        showToast(if (isAllMuted) R.string.gnet_meeting_all_muted_hint else R.string.gnet_meeting_all_unmuted_hint)
        muteAllResult.postValue(isAllMuted)
    }

    override fun onNewMessageReceived(sender: GNetUser) {
        LiveDataUtils.updateLiveData(userPropertyResult, MeetingUserPropertyResult(sender))
    }

    /**
     * 公共聊天未读消息数量发生变化
     */
    override fun onPublicUnReadChanged(sessionId: String, previousUnReadCount: Long) {
        // The badge is forced to 0 when chat is disabled, whatever count the chat service reports.
        LiveDataUtils.updateLiveData(unreadMessageCountResult, if (!hasChatPower()) 0L else previousUnReadCount)
    }

    override fun onShowAttendListChanged() {
        // 全部人员查看列表发生变化
        initUsers()
    }

    override fun onStatusChanged(status: MeetingStatus?) {
        when (status) {
            // After a disconnect a toast is shown, and 1500 ms later the meeting is left. The
            // delay runs in viewModelScope, so it is skipped if the view model is cleared first.
            MeetingStatus.STATUS_DISCONNECTED -> {
                showToast(R.string.gnet_meeting_network_connecting)
                viewModelScope.launch {
                    delay(1500)
                    onQuit(null)
                }
            }
            else -> {
            }
        }
    }

    //用户变化监听
    override fun onUserOrderChanged(users: List<Any>, topSet: Set<Long>, changed: Boolean) {
        val showList = mutableListOf<Any>()
        // When not all users may be shown, the list given by the callback is replaced by the user
        // service's specific users, and the topSet from the callback is kept.
        val isShowAllUsers = showAllUsers(users.size.toLong())
        if (isShowAllUsers) {
            showList.addAll(users)
        } else {
            showList.addAll(mUserService.getSpecificUsers())
        }
        userListResult.postValue(MeetingUserListResult(showList, topSet))
        //参会人数提示红点
        var userCount = 0
        // The count covers the filtered list, and each group bean adds the size of its users. For
        // example, [user, group of 3, user] gives 5.
        val usersIterator = showList.iterator()
        while (usersIterator.hasNext()) {
            val next = usersIterator.next()
            if (next is MeetingUserGroupBean) {
                userCount += next.users.size
            } else {
                userCount++
            }


        }
        userChangeData.total = userCount.toLong()
        postUserChange()

        val hasShowUserListTip = ConfigService.hasShowUserListTip()
        // The hidden-participants hint is cleared when everyone is visible or the tip has already
        // been shown; otherwise it is posted with the visible flag true.
        if (isShowAllUsers || hasShowUserListTip) {
            userListHintResult.postValue(MeetingUsersHintResult("", false))
        } else {
            // 获取到用户列表后，显示参会人隐藏文案
            userListHintResult.postValue(
                MeetingUsersHintResult(
                    TangSdkApp.appContext.getString(R.string.gnet_hide_participants), true
                )
            )
        }
    }

    override fun onUserPropertiesChanged(user: GNetUser) {
        // A role change on the local user also updates the master LiveData, since it may mean host
        // rights were lost.
        if (user.propertyChangeType == GNetUser.PropertyChangeType.chgUserRoles) {
            // 如果是当前的用户角色修改了，可能是取消了主持人
            if (user.isMySelf) {
                // 修改用户显示的文字
                LiveDataUtils.updateLiveData(masterChangeResult, user)
            }
        }
        LiveDataUtils.updateLiveData(userPropertyResult, MeetingUserPropertyResult(user))
    }

    override fun onUserShareChanged(user: GNetUser, isShared: Boolean) {
        LiveDataUtils.updateLiveData(userPropertyResult, MeetingUserPropertyResult(user))
    }

    override fun onUsersInitialed(users: List<GNetUser>) {
        // Publishes the local user once the list is ready, so observers can set up the
        // host-dependent UI.
        masterChangeResult.postValue(self)
    }

    /**
     * 放入等候室
     *
     */
    fun putBackWaitingRoom(user: GNetUser) {
        mWaitingRoomService.dropUserToWaitingRoom(listOf(user.userId))
    }

    /**
     * 名字修改
     *
     * @param name 新的用户名称
     */
    fun renameUser(user: GNetUser, name: String?) {
        // A null or empty name is rejected with a toast and nothing is sent.
        if (name.isNullOrEmpty()) {
            showToast(R.string.gnet_user_rename_empty)
            return
        }
        // During team sessions the team service handles renames for every user, phone users
        // included; otherwise phone and data users go through different calls.
        if (mTeamService.isTeamStart) {
            // 分组会议进行中，通过分组服务改名
            mTeamService.renameUser(user.userId, name)
        } else if (user.isPhoneUser) {
            mUserService.renamePhoneUser(user, name)
        } else {
            mUserService.renameDataUser(user, name)
        }
    }

    /**
     * 通知该用户关闭摄像头(若是自己，则关闭自己的视频)
     */
    fun requireCloseVideo(user: GNetUser) {
        // Stops each of the target's streams through the video service first, then sends the close
        // request; a null stream list skips only the first step.
        val streamIds = user.streamIds
        if (streamIds != null) {
            streamIds.map {
                mVideoService.stopShare(it)
            }
        }
        CustomMessageService.requireCloseVideo(user)
    }

    /**
     * 通知该用户打开摄像头
     */
    fun requireOpenVideo(user: GNetUser) {
        CustomMessageService.requireOpenVideo(user)
    }

    /**
     * 方法名 stopSpeaking
     * 功能作用 停止演讲人
     *
     */
    fun stopSpeaking(user: GNetUser) {
        mHandUpService.stopSpeak(user)
    }

    /**
     * 方法名 switchHost
     * 功能作用 切换主持人
     */
    fun switchHost(user: GNetUser): Boolean {
        val master = getMaster()
        // Returns false when there is no master or the switch is refused.
        return master?.let { mUserService.switchMaster(it, user) } == true
    }

    /**
     * 方法名 switchSpeaker
     * 功能作用 切换为发言人
     */
    fun switchSpeaker(user: GNetUser): Boolean {
        // The current main speaker may be null and is passed as it is.
        val mainSpeaker = getMainSpeaker()
        return mUserService.switchSpeaker(mainSpeaker, user)
    }

    fun tackBackHost(userId: Long) {
        // Takes the master role back for the given user id; the entry is offered through
        // hasTakeBackHostEntry.
        mUserService.recoverPower(userId, GNetUser.Role.ROLE_MASTER)
    }

    fun unLockMeeting(): Boolean {
        return mMeetingService.unlockMeeting()
    }

    /**
     * 解除全员静音
     */
    fun unMuteAll() {
        // Unmutes through the audio service, then clears the mute-all flag in config item 40.
        // Unlike muteAll, it does not change the role list.
        mAudioService.unMuteAll()
        // 配置项 40：全员静音标记
        mMeetingService.setConfigDataItem(40L, "0")
    }

    fun unMuteUser(userids: LongArray, showInfo: Boolean) {
        // Only the ids are used: the showInfo argument, like in muteUser, does not affect the
        // call.
        mAudioService.unMuteUsers(userids.toList())
    }
}
