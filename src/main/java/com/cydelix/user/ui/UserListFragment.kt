/*
 * Drives a meeting's participant list shown in a bottom sheet. The user and team view models push
 * lists, counts, roles, mute state, hints and team events through LiveData, and the observers here
 * redraw the list, the title and two action bars: one for the main team and one for a split team.
 * Taps on list rows, the action bars and popup menus go back as calls on those view models, most
 * of them after a confirmation popup. The sheet is moved through the behavior of an outside view
 * given to newInstance: slideTop opens it, close hides it, and its state callback reloads users on
 * expand. Popups open only while the last slide offset is exactly 1, and margins and paddings are
 * reapplied on each orientation change.
 */
package com.cydelix.user.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sellelor.common.base.BaseMvmFragment
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.core.BasePopupView
import com.sellelor.common.popup.core.BottomPopupView
import com.sellelor.common.popup.interfaces.OnCheckConfirmListener
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.popup.interfaces.OnInputConfirmListener
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.ResUtils
import com.sellelor.common.widget.view.SheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.cydelix.TangSdkApp
import com.cydelix.chat.ui.ChatActivity
import com.cydelix.common.utils.UserNameFilter
import com.cydelix.components.QsToast
import com.cydelix.meeting.bean.SettingBean
import com.cydelix.meeting.channel.LiveChannelViewModel
import com.cydelix.meeting.pool.IPrizeView
import com.cydelix.meeting.team.bean.AcceptStatus
import com.cydelix.meeting.team.bean.TeamInviteResult
import com.cydelix.meeting.team.bean.TeamJoinType
import com.cydelix.meeting.team.ui.TeamSelectDialog
import com.cydelix.meeting.team.vm.MeetingTeamViewModel
import com.cydelix.meeting.team.vm.OnTeamListener
import com.cydelix.meeting.ui.InMeetingActivity
import com.cydelix.modules.customerservice.UrlParam
import com.cydelix.service.ConfigService
import com.cydelix.service.bean.GNetUser
import com.cydelix.service.bean.MeetingUserGroupBean
import com.cydelix.tangmeeting.R
import com.cydelix.user.adapter.UserListAdapter
import com.cydelix.user.bean.MeetingUsersHintResult
import com.cydelix.user.view.UserMenu
import com.cydelix.user.view.UserMenuDialog
import com.cydelix.user.view.UserSectionMenuAdapter
import com.cydelix.user.view.team.MainTeamActionLayout
import com.cydelix.user.view.team.SplitTeamActionLayout
import com.cydelix.user.vm.UserViewModel
import com.tang.meetingsdk.utils.TangLogUtil

import kotlin.Pair
import kotlin.math.abs

import kotlinx.coroutines.launch

/**
 * The fragment also exposes prize counters to the prize pool through IPrizeView, and lets related
 * classes run rename, kick-out and chat actions on a chosen user.
 */
class UserListFragment : BaseMvmFragment(),IPrizeView {
    /**
     * Request code compared in onActivityResult; only a result carrying this code and RESULT_OK is
     * handled.
     */
    private val callReqCode = 1

    companion object {
        private const val TAG = "UserListFragment"
        /**
         * The only way behaviorView gets set. getBehavior force-unwraps the behavior found on it,
         * so the sheet methods need a fragment built here.
         */
        fun newInstance(behaviorView: View): UserListFragment {
            return UserListFragment().apply {
                this.behaviorView = behaviorView
            }
        }
    }
    /**
     * View whose SheetBehavior is looked up each time the sheet is opened, closed or queried.
     */
    private var behaviorView: View? = null
    /**
     * Created in initView. The click listeners and LiveData observers use it, so they must not run
     * before initView.
     */
    private lateinit var userAdapter: UserListAdapter
    internal var stateChangeListener: StateChangeListener? = null

    /**
     * Set in onDestroy. It stops scroll updates and layout changes from touching views after the
     * fragment is destroyed.
     */
    private var isCurrentFragmentDestory = false

    /**
     * Last slide offset from the sheet callback. It starts at 1 so that dialogs are allowed before
     * any slide event, and showCustomDialog only shows a popup while it equals exactly 1F.
     */
    private var mSlideOffset = 1F



    /**
     * Section picker. It is kept so that a second tap on the title does nothing while it is still
     * showing.
     */
    private var sectionDialog: UserMenuDialog? = null
    /**
     * Operation menu for one user. It is kept so it can be dismissed when that user's role or the
     * local user's role changes.
     */
    private var dialog: BottomPopupView? = null

    @BindViewModel
    lateinit var userViewModel:UserViewModel

    @BindViewModel
    lateinit var teamViewModel:MeetingTeamViewModel

    @BindViewModel
    lateinit var liveChannelViewModel : LiveChannelViewModel

    /**
     * Held so the team view model's dismiss event can close the dialog opened by the last
     * JOIN_SELECT result.
     */
    private var teamSelectDialog: TeamSelectDialog? = null

    /**
     * Receives the team id when the team view model says the local user must join a team.
     */
    internal var teamBridgeListener: TeamBridgeListener? = null

    /**
     * Last state reported by the sheet callback, recorded only while the slide model is 1.
     * isUserListShowing reads it, and it starts at 0 so the list counts as not showing until an
     * expanded state arrives.
     */
    private var currentState = 0

    /**
     * Rebuilt from each user list emission. It keeps only GNetUser items whose userType is 1, in
     * list order.
     */
    internal val inviteList = mutableListOf<GNetUser>();

    fun setTeamBridgeListener(bridgeListener: TeamBridgeListener) {
        this.teamBridgeListener = bridgeListener
    }

    fun setStateChangeListener(stateChangeListener: StateChangeListener) {
        this.stateChangeListener = stateChangeListener
    }

    /**
     * Reapplies orientation-dependent spacing. Portrait uses 20dp side margins, no list side
     * padding and a 64dp bottom margin on the indicator. Landscape hides the status bar and uses
     * 40dp margins, 20dp list padding on each side (margins/2) and a 20dp indicator margin. Both
     * action bars are told the orientation. Needs a created view, since requireView throws
     * otherwise.
     */
    private fun adapterUi(){
        activity?.apply act@{
            if(this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                //竖屏
                val margins = DensityUtils.dp2px(this,20f)
                // In portrait the status bar is shown again, undoing the landscape branch.
                activity?.let { com.gyf.immersionbar.ImmersionBar.showStatusBar(it.window) }
                requireView().findViewById<TextView>(R.id.gnet_user_list_close).setPadding(DensityUtils.dp2px(this, 20F),
                    requireView().findViewById<TextView>(R.id.gnet_user_list_close).paddingTop,requireView().findViewById<TextView>(R.id.gnet_user_list_close).paddingRight,
                    requireView().findViewById<TextView>(R.id.gnet_user_list_close).paddingBottom)
                (requireView().findViewById<ImageView>(R.id.gnet_user_list_hint_icon).layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = margins
                }.run {
                    requireView().findViewById<ImageView>(R.id.gnet_user_list_hint_icon).layoutParams = this
                }
                (requireView().findViewById<ImageView>(R.id.gnet_user_list_hint_close).layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginEnd = margins
                }.run {
                    requireView().findViewById<ImageView>(R.id.gnet_user_list_hint_close).layoutParams = this
                }
                requireView().findViewById<RecyclerView>(R.id.gnet_user_list_rv).setPadding(0, requireView().findViewById<RecyclerView>(R.id.gnet_user_list_rv).paddingTop,0,requireView().findViewById<RecyclerView>(R.id.gnet_user_list_rv).paddingBottom)
                requireView().findViewById<MainTeamActionLayout>(R.id.gnet_main_team_action).onOrientationChanged(true)
                requireView().findViewById<SplitTeamActionLayout>(R.id.gnet_split_team_action).onOrientationChanged(true)
                (requireView().findViewById<FrameLayout>(R.id.gnet_user_bottom_indicator_container).layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = DensityUtils.dp2px(this@act,64f)
                }.run {
                    requireView().findViewById<FrameLayout>(R.id.gnet_user_bottom_indicator_container).layoutParams = this
                }
            } else {
                //横屏
                val margins = DensityUtils.dp2px(this,40f)
                activity?.let { com.gyf.immersionbar.ImmersionBar.hideStatusBar(it.window) }
                requireView().findViewById<TextView>(R.id.gnet_user_list_close).setPadding(margins,
                    requireView().findViewById<TextView>(R.id.gnet_user_list_close).paddingTop,
                    requireView().findViewById<TextView>(R.id.gnet_user_list_close).paddingRight,
                    requireView().findViewById<TextView>(R.id.gnet_user_list_close).paddingBottom
                )
                (requireView().findViewById<ImageView>(R.id.gnet_user_list_hint_icon).layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = margins
                }.run {
                    requireView().findViewById<ImageView>(R.id.gnet_user_list_hint_icon).layoutParams = this
                }
                (requireView().findViewById<ImageView>(R.id.gnet_user_list_hint_close).layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginEnd = margins
                }.run {
                    requireView().findViewById<ImageView>(R.id.gnet_user_list_hint_close).layoutParams = this
                }
                requireView().findViewById<RecyclerView>(R.id.gnet_user_list_rv).setPadding(margins/2, requireView().findViewById<RecyclerView>(R.id.gnet_user_list_rv).paddingTop,margins/2,requireView().findViewById<RecyclerView>(R.id.gnet_user_list_rv).paddingBottom)
                requireView().findViewById<MainTeamActionLayout>(R.id.gnet_main_team_action).onOrientationChanged(false)
                requireView().findViewById<SplitTeamActionLayout>(R.id.gnet_split_team_action).onOrientationChanged(false)
                (requireView().findViewById<FrameLayout>(R.id.gnet_user_bottom_indicator_container).layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = DensityUtils.dp2px(this@act,20f)
                }.run {
                    requireView().findViewById<FrameLayout>(R.id.gnet_user_bottom_indicator_container).layoutParams = this
                }
            }
        }
        // Posted so that the bottom bar colour is checked after the list has been laid out with
        // its new padding.
        requireView().findViewById<RecyclerView>(R.id.gnet_user_list_rv).post {
            updateWhenScroll()
        }
    }


    /**
     * Looks up the sheet behavior on behaviorView and installs a new callback object on each call,
     * then makes the sheet hideable. The force unwrap throws when behaviorView has no behavior;
     * close catches that, slideTop does not.
     */
    private fun getBehavior(): SheetBehavior<View> {
        val sheetBehavior = SheetBehavior.from(behaviorView)!!
        sheetBehavior?.setSheetCallback(object : SheetBehavior.SheetCallback() {
            override fun onSlide(sheet: View, slideOffset: Float) {
                // abs keeps alpha non-negative when the offset is negative. For example, an offset
                // of -0.4 gives alpha 0.4.
                sheet.alpha = abs(slideOffset)
                mSlideOffset = slideOffset
                stateChangeListener?.onSlideChanged(slideOffset)
            }

            override fun onStateChanged(sheet: View, state: Int) {
                // State changes are handled only in slide model 1, which slideTop sets before
                // expanding. In any other model currentState is not updated and the listener is
                // not told.
                if (sheetBehavior.getSlideModel() == 1) {
                    currentState = state
                    LogUtil.i(TAG, "new state: $state")
                    when (state) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // On each expand the users are reloaded and the role-dependent action
                            // bars rebuilt, so the list is fresh whenever it is opened.
                            userViewModel.initUsers()
                            onMyUserRoleChanged(userViewModel.self)
                            stateChangeListener?.onStateChanged(true)
                        }
                        BottomSheetBehavior.STATE_COLLAPSED,
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            stateChangeListener?.onStateChanged(false)
                        }
                    }
                }
            }
        })
        // Set back to hideable so that close can hide the sheet; slideTop turns this off again
        // before expanding.
        sheetBehavior.setHideable(true)
        return sheetBehavior
    }

    override fun getLayoutId(): Int {
        return R.layout.gnet_fragment_user_list_sheet
    }

    /**
     * First load. It fetches users and team data, then configures the action bars for the local
     * user's current role.
     */
    override fun initData() {
        userViewModel.initUsers()
        teamViewModel.initTeam(false)
        onMyUserRoleChanged(userViewModel.self)
    }

    /**
     * Connects each view model stream to its view update. The observers are tied to this
     * fragment's lifecycle, and release removes two of them early.
     */
    override fun dataObserver() {
        userViewModel.userChangeResult.observe(this) { data ->
            updateUserCount(data.unjoin, data.total)
        }
        userViewModel.userListResult.observe(this) { data ->
            inviteList.clear()
            // Items that are not GNetUser, and users with any other userType, are left out of
            // inviteList but still reach the adapter.
            for(item in data.users){
                if(item is GNetUser){
                    if(item.userType == 1L){
                        inviteList.add(item)
                    }
                }
            }
            // topSet is passed along with the full list; how it is used is up to the adapter.
            userAdapter.setData(data.users, data.topSet)
        }
        userViewModel.userPropertyResult.observe(this) { data ->
            userAdapter.setUser(data.user)
        }
        userViewModel.masterChangeResult.observe(this) { data ->
            onMyUserRoleChanged(data)
        }
        userViewModel.userRoleChangeResult.observe(this) { data ->
            onUserRoleChanged(data)
        }
        userViewModel.muteAllResult.observe(this) { data ->
            onMeetingMuteStateChanged(data)
        }
        // Any quit event hides the sheet; the emitted value is not read.
        userViewModel.quitResult.observe(this) { data ->
            close()
        }
        userViewModel.userListHintResult.observe(this) { data ->
            updateListHint(data)
        }
        teamViewModel.teamInviteLiveData.observe(this) { data ->
            onTeamInviteResult(data)
        }
        // The join-enable flag goes to whichever action bar fits the current team: the main bar's
        // join button, or the split bar's join-new-team button.
        teamViewModel.teamJoinEnableLiveData.observe(this) { data ->
            if(teamViewModel.isMainTeam()){
                requireView().findViewById<MainTeamActionLayout>(R.id.gnet_main_team_action).showJoinTeam(data)
            } else {
                requireView().findViewById<SplitTeamActionLayout>(R.id.gnet_split_team_action).showJoinNewTeam(data)
            }
        }
        teamViewModel.teamLeaveEnableLiveData.observe(this) { data ->
            if(data){
                requireView().findViewById<SplitTeamActionLayout>(R.id.gnet_split_team_action).showGoBack(data)
            }
        }
        teamViewModel.teamInviteEnableLiveData.observe(this) { data ->
            if(data){
                requireView().findViewById<SplitTeamActionLayout>(R.id.gnet_split_team_action).showInviteHost(data)
            }
        }
        teamViewModel.teamDismissDialogLiveData.observe(this) { data ->
            teamSelectDialog?.dismissAllowingStateLoss()
        }
        teamViewModel.teamJoinLiveData.observe(this) { result ->
            if(result.type == TeamJoinType.JOIN_SELECT){
                teamSelectDialog = TeamSelectDialog()
                teamSelectDialog?.show(parentFragmentManager,"TeamSelectDialog")
            }
        }
        // Of the team callbacks, only onMustJoin does anything here: it hands the team id to
        // teamBridgeListener, if one is set.
        teamViewModel.teamListener = (object : OnTeamListener{
            override fun onReadyEnd() {

            }

            override fun onJoinResult(success: Boolean) {

            }

            override fun onLeaveResult(success: Boolean) {
            }

            override fun onMustLeave() {

            }

            override fun onMustJoin(teamId: String) {
                teamBridgeListener?.joinTeam(teamId)
            }
        })
    }

    /**
     * Wires the scroll, click and action-bar callbacks. It uses userAdapter, so initView must have
     * run first.
     */
    override fun initListener() {
        // Every scroll step rechecks whether the last row is fully visible, to pick the bottom bar
        // colour.
        requireView().findViewById<RecyclerView>(R.id.gnet_user_list_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateWhenScroll()
            }
        })
        requireView().findViewById<TextView>(R.id.gnet_unjoin_text).setOnClickListener {
            startActivity(Intent(context, UserUnJoinActivity::class.java))
        }
        userAdapter.setItemClickListener(object : UserListAdapter.OnUserItemClickListener {

            override fun onGroupToggled(group: MeetingUserGroupBean) {
                super.onGroupToggled(group)
            }

            override fun onCloseUserVideo(user: GNetUser) {
                userViewModel.closeUserVideo(user)
            }

            override fun onToggleUserMic(user: GNetUser) {
                userViewModel.muteOrUnMuteUser(user)
            }

            // A tap on a row opens that user's operation menu, subject to the guards in
            // showUserOperationPop.
            override fun onUserSelected(user: GNetUser) {
                showUserOperationPop(user)
            }

        })
        requireView().findViewById<TextView>(R.id.gnet_user_list_close).setOnClickListener {
            close()
        }
        requireView().findViewById<MainTeamActionLayout>(R.id.gnet_main_team_action).actionCallBack = (object : MainTeamActionLayout.MainTeamCallActionCallBack{
            override fun goUnJoin(view: View) {
                startActivity(Intent(context, UserUnJoinActivity::class.java))
            }

            override fun inviteUser(view: View) {
                goInvitee()
            }

            override fun muteMeeting(view: View) {
                doMeetingMute()
            }

            override fun joinTeam(view: View) {
                teamViewModel.clickJoinTeam()
            }

            override fun lockMeeting(view: View) {
                doMeetingLock()
            }
        })
        requireView().findViewById<SplitTeamActionLayout>(R.id.gnet_split_team_action).actionCallBack = (object : SplitTeamActionLayout.SplitTeamActionCallBack{
            override fun muteTeam(view: View) {
                doMeetingMute()
            }

            override fun joinNewTeam(view: View) {
                teamViewModel.clickJoinTeam()
            }

            override fun inviteHost(view: View) {
                toInviteHost()
            }

            override fun goMainTeam(view: View) {
                toGotoMainTeam()
            }


        })
        // Closing the hint hides it and records through ConfigService that the tip has been shown.
        requireView().findViewById<ImageView>(R.id.gnet_user_list_hint_close).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.gnet_user_list_hint).visibility = View.GONE
            ConfigService.setHasShowUserListTip()
        }
        requireView().findViewById<ConstraintLayout>(R.id.gnet_user_title_container).setOnClickListener {
            showSection()
        }
    }

    /**
     * Hides the sheet first, then runs the invite step in a coroutine launched from this fragment.
     */
    private fun goInvitee(){
        close()
        launch {
            inviteAfterDelay()
        }
    }

    /**
     * If the host is already in this team, only a toast is shown. Otherwise a confirmation popup
     * sends the invite on confirm.
     */
    fun toInviteHost(){
        if(isHostInTeam()){
            showToast(R.string.gnet_invite_host_in_team)
        } else {
            GNetPopup.Builder(context).asConfirm(getString(R.string.gnet_prompt),
                getString(R.string.gnet_invite_host_tip),
                object : OnConfirmListener{
                    override fun onConfirm() {
                        inviteHost()
                    }

                })?.show()
        }
    }

    /**
     * Asks before going back to the main team. The prompt names the current team, and the listener
     * built from the context handles the confirmation.
     */
    private fun toGotoMainTeam(){
        context?.let { ctx ->
            GNetPopup.Builder(ctx).asConfirm(ctx.getString(R.string.gnet_prompt),
                ctx.getString(R.string.gnet_go_main_team_hint, teamViewModel.getSelfCurrentTeamName()),
                TeamLeaveConfirmListener(ctx))?.show()
        }
    }

    /**
     * Opens the section picker only when there is a context, the picker is not already showing and
     * the view model has at least one section. Choosing an entry passes its menu to changeSection.
     */
    private fun showSection() {
        val ctx = context ?: return
        if (sectionDialog?.isShow == true) {
            return
        }
        val sections = userViewModel.userSection
        if (sections.isEmpty()) {
            return
        }
        sectionDialog = UserMenuDialog(ctx, sections).apply {
            setAdapter(UserSectionMenuAdapter())
            menuChoseCallback = object : UserMenuDialog.MenuChoseCallback {
                override fun onMenuChose(userMenu: UserMenu, groupIndex: Int, itemIndex: Int) {
                    userViewModel.changeSection(userMenu)
                }
            }
        }
        sectionDialog?.let {
            showCustomDialog(it)
        }
    }

    /**
     * Builds the menu from the operations the view model allows for this user. No menu opens when
     * the list is null or empty, or while another one is showing. Choices go to a
     * UserMenuChoseListener bound to this fragment and the user.
     */
    private fun showUserOperationPop(user: GNetUser) {
        context?.let { ctx ->
            val operations = userViewModel.getUserOperations(ctx, user)
            if (operations.isNullOrEmpty()) {
                return
            }
            if (dialog?.isShow == true) {
                return
            }
            dialog = UserMenuDialog(ctx,operations, user.userId).apply {
                menuChoseCallback = UserMenuChoseListener(this@UserListFragment, user)
            }
            dialog?.let {
                if(!it.isShow) showCustomDialog(it)
            }
        }
    }

    /**
     * Returns false when this call hid an expanded sheet. It returns true when the sheet was in
     * any other state, or when looking up the behavior threw; in that case the exception is
     * printed and swallowed.
     */
    fun close(): Boolean {
        return try {
            getBehavior()?.run {
                val state = this.state
                LogUtil.i(TAG, "sheet state: $state")
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    hidden()
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * Same result as close: false means an expanded sheet was just hidden.
     */
    fun onBackPressed(): Boolean {
        return close()
    }

    /**
     * True only after the last recorded callback state was STATE_EXPANDED.
     */
    fun isUserListShowing(): Boolean {
        return currentState == BottomSheetBehavior.STATE_EXPANDED
    }

    private fun isHostInTeam(): Boolean = teamViewModel.isHostInCurrentTeam()

    /**
     * Rebuilds role-dependent controls. A user without master role loses any open operation menu.
     * Mute state is refreshed, both action bars are hidden, and then one of them is configured. In
     * a started split team the split bar gets team mute. Otherwise the main bar gets invite and
     * mute-all. Team data is then reloaded.
     */
    private fun onMyUserRoleChanged(user: GNetUser) {
        // 是否有管理权限
        if(!user.isRoleMaster){
            dialog?.dismiss()
        }
        onMeetingMuteStateChanged(userViewModel.isAllMuted())
        requireView().findViewById<MainTeamActionLayout>(R.id.gnet_main_team_action).visibility = View.GONE
        requireView().findViewById<SplitTeamActionLayout>(R.id.gnet_split_team_action).visibility = View.GONE
        if(teamViewModel.isStartTeam() && !teamViewModel.isMainTeam()){
            requireView().findViewById<SplitTeamActionLayout>(R.id.gnet_split_team_action).showTeamMute(user.isRoleMaster)
        } else {
            requireView().findViewById<MainTeamActionLayout>(R.id.gnet_main_team_action).showInvite(userViewModel.canInviteInMeeting())
            requireView().findViewById<MainTeamActionLayout>(R.id.gnet_main_team_action).showMuteAll(user.isRoleMaster)
        }
        teamViewModel.initTeam(false, false)
    }
    /**
     * Mirrors the mute state on both bars and updates the customer-service module, if one exists.
     * When muted, the status is set to normal. When unmuted, it is set to unread only if the
     * online count exceeds the module's maxUnMuteCount (30 when no value comes back) and the
     * service is active. For example, 31 online with an active service and no limit gives unread;
     * 30 online gives no update.
     */
    private fun onMeetingMuteStateChanged(isMuted: Boolean) {
        requireView().findViewById<MainTeamActionLayout>(R.id.gnet_main_team_action).setMeetingMuted(isMuted)
        requireView().findViewById<SplitTeamActionLayout>(R.id.gnet_split_team_action).setTeamMuted(isMuted)
        TangLogUtil.d("is muteAll $isMuted, onlineUserCount: ${userViewModel.getOnlineUserCount()}, isActiveService: ${TangSdkApp.modules.customerService()?.isActiveService()}")
        if(isMuted){
            TangSdkApp.modules.customerService()?.updateMessage(UrlParam.CsSource.unMute.source,UrlParam.CsSource.unMute.sourceName,UrlParam.Status.normal.state)
        } else {
            if(userViewModel.getOnlineUserCount() > (TangSdkApp.modules.customerService()?.maxUnMuteCount()?:30) && TangSdkApp.modules.customerService()?.isActiveService() == true){
                TangSdkApp.modules.customerService()?.updateMessage(UrlParam.CsSource.unMute.source,UrlParam.CsSource.unMute.sourceName,UrlParam.Status.unRead.state)
            }
        }
    }

    /**
     * Captures the lock state before showing the popup. The hint text and the action on confirm
     * both follow that captured value, so confirming toggles from the state the user was shown.
     */
    private fun doMeetingLock() {
        val locked = userViewModel.isMeetingLocked()
        val hint = getString(if (locked) {
            R.string.gnet_unlock_meeting_hint
        } else {
            R.string.gnet_lock_meeting_hint
        }
        )
        GNetPopup.Builder(context).asConfirm(
            getString(R.string.gnet_prompt), hint,
            object : OnConfirmListener {
                override fun onConfirm() {
                    if (locked) {
                        userViewModel.unLockMeeting()
                    } else {
                        userViewModel.lockMeeting()
                    }
                }
            }
        )?.show()
    }
    /**
     * If all are muted, everyone is unmuted at once with no popup. Otherwise the meeting settings
     * JSON picks the popup. If relieveMute is present and its l is true, the fixed popup is used,
     * with self-unmute set by whether v equals "1". In every other case, the checkbox popup is
     * used. A parse error is printed and no popup is shown.
     */
    private fun doMeetingMute() {
        if (userViewModel.isAllMuted()) {
            userViewModel.unMuteAll()
            return
        }
        try {
            val settings = Gson().fromJson(ConfigService.meetingSettings, SettingBean::class.java)
            if (settings?.conferenceset?.relieveMute != null) {
                if (settings.conferenceset?.relieveMute?.l == true) {
                    // 解除全体静音是否可用
                    val enableRelieveMute = settings.conferenceset?.relieveMute?.v == "1"
                    showLockMuteAllDialog(enableRelieveMute)
                } else {
                    showCheckBoxMuteAllDialog()
                }
            } else {
                showCheckBoxMuteAllDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Fixed-choice mute-all: the host cannot change the self-unmute flag, which comes from the
     * meeting settings.
     */
    private fun showLockMuteAllDialog(enableRelieveMute: Boolean) {
        val builder = GNetPopup.Builder(context)
        builder.asConfirm(getString(R.string.gnet_prompt),
            getString(R.string.gnet_meeting_mute_all_hint),
            object : OnConfirmListener {
                override fun onConfirm() {
                    userViewModel.muteAll(enableRelieveMute)
                }
            })?.show()
    }

    /**
     * Mute-all with a checkbox that starts at the current self-unmute setting. The checked value
     * on confirm becomes the self-unmute flag.
     */
    private fun showCheckBoxMuteAllDialog() {
        val builder = GNetPopup.Builder(context)
        builder.asCheckConfirm(
            getString(R.string.gnet_prompt),
            getString(R.string.gnet_meeting_mute_all_hint),
            getString(R.string.gnet_meeting_enable_self_unmute),
            userViewModel.isEnableSelfUnMute(),
            object : OnCheckConfirmListener {
                override fun onConfirm(isChecked: Boolean) {
                    userViewModel.muteAll(isChecked)
                }
            })?.show()
    }

    /**
     * Closes an open operation menu when the changed user is the local user or the menu's target.
     * Null users and other kinds of dialog are ignored.
     */
    private fun onUserRoleChanged(
        user: GNetUser?
    ) {
        if (user != null && dialog?.isShow == true &&
            dialog is UserMenuDialog) {
            if(user.isMySelf ||
                (user.userId == (dialog as UserMenuDialog).targetUserId)){
                dialog?.dismiss()
            }
        }
    }

    /**
     * Sets the title from the counts. In a started split team, the title shows the shortened team
     * name with total, and the unjoined badge is hidden. Otherwise, with all users shown, unjoin 0
     * gives the role title with total. For example, total 8 and unjoin 2 give a title with 8 and
     * 10, plus a badge of 2. Without all users, a fixed title is shown and no badge.
     */
    private fun updateUserCount(unjoin: Long, total: Long) {
        if(teamViewModel.isStartTeam() && !teamViewModel.isMainTeam()){
            requireView().findViewById<TextView>(R.id.gnet_user_list_title).text = getString(R.string.gnet_user_list_team_title,getTeamName(),total.toString())
            updateUnJoinCount(0)
        } else {
            if(ConfigService.isShowAllUsers){
                if(unjoin == 0L){
                    requireView().findViewById<TextView>(R.id.gnet_user_list_title).text = getString(R.string.gnet_user_list_title_role,total.toString())
                }else {
                    requireView().findViewById<TextView>(R.id.gnet_user_list_title).text = getString(R.string.gnet_user_list_title, total.toString(), (total + unjoin).toString())
                }
                updateUnJoinCount(unjoin)
            } else {
                requireView().findViewById<TextView>(R.id.gnet_user_list_title).text = getString(R.string.gnet_user_list_title_only)
                updateUnJoinCount(0)
            }
        }
    }

    /**
     * Names longer than 10 characters keep their first and last 5 around "...". For example,
     * "ABCDEFGHIJKL" becomes "ABCDE...HIJKL". A name of exactly 10 characters is returned
     * unchanged.
     */
    private fun getTeamName(): String {
        val name = teamViewModel.getSelfCurrentTeamName()
        if(name.length > 10){
            return StringBuffer().apply {
                append(name.substring(0, 5)).append("...").append(name.substring(name.length - 5, name.length))
            }.toString()
        }
        return name
    }

    /**
     * Zero makes the badge group INVISIBLE, so it still takes up layout space. Counts above 99
     * show as "99+". For example, 100 gives "99+" and 99 gives "99".
     */
    private fun updateUnJoinCount(unjoin: Long) {
        if (unjoin == 0L) {
            requireView().findViewById<Group>(R.id.gnet_unjoin_group).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<Group>(R.id.gnet_unjoin_group).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.gnet_unjoin_count).text = if (unjoin > 99) {
                "99+"
            } else {
                unjoin.toString()
            }
        }
    }



    /**
     * Only replies about a master-role user are handled. IGNORE offers to send the invite again,
     * and it cannot be dismissed by touching outside. JOINOTHER only informs the user. All other
     * statuses do nothing.
     */
    private fun onTeamInviteResult(result: TeamInviteResult){
        if(result.user.isRoleMaster){
            when(result.result){
                AcceptStatus.IGNORE -> {
                    GNetPopup.Builder(context).asConfirm(
                        getString(R.string.gnet_prompt),
                        getString(R.string.gnet_host_busy_hint),
                        getString(R.string.gnet_team_invite_later),
                        getString(R.string.gnet_team_invite_again),
                        object : OnConfirmListener{
                            override fun onConfirm() {
                                inviteHost()
                            }
                        },null,false).show()
                }
                AcceptStatus.JOINOTHER -> {
                    GNetPopup.Builder(context).asConfirm(
                        getString(R.string.gnet_prompt),
                        getString(R.string.gnet_host_in_other_team),
                        getString(R.string.gnet_dialog_cancel),
                        getString(R.string.gnet_alert_dialog_confirm),
                        null,null,true).show()
                }
                else -> {}
            }
        }
    }

    /**
     * Sends the host invite and confirms it at once with a toast; no result is awaited here.
     */
    private fun inviteHost(){
        teamViewModel.inviteHost()
        showToast(R.string.gnet_invite_host_sent)
    }

    private fun updateListHint(data: MeetingUsersHintResult){
        // Hint visibility and text both come from the view model, so a hidden hint can still carry
        // text.
        requireView().findViewById<ConstraintLayout>(R.id.gnet_user_list_hint).visibility = if(data.show) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.gnet_user_list_hint_text).text = data.hint
    }

    /**
     * Resolves the string resource and sends it through the text overload, so both overloads show
     * the same kind of toast.
     */
    override fun showToast(strRes: Int) {
        val text = getString(strRes)
        showToast(text)
    }

    /**
     * 根据列表是否已滚动到最后一项切换底部栏背景色
     */
    private fun updateWhenScroll(){
        // Compares the last fully visible position with the last adapter index. With an empty
        // adapter, both are -1: RecyclerView.NO_POSITION and itemCount - 1. The bar is then
        // transparent.
        if(!isCurrentFragmentDestory && requireView().findViewById<RecyclerView>(R.id.gnet_user_list_rv) != null){
            (requireView().findViewById<RecyclerView>(R.id.gnet_user_list_rv).layoutManager as? LinearLayoutManager)?.run {
                val last = findLastCompletelyVisibleItemPosition()
                if (last == userAdapter.itemCount - 1) {
                    requireView().findViewById<FrameLayout>(R.id.gnet_user_list_bottom_container).setBackgroundColor(
                        ResUtils.getColor(context, R.color.gnet_transparent))
                } else {
                    requireView().findViewById<FrameLayout>(R.id.gnet_user_list_bottom_container).setBackgroundColor(
                        ResUtils.getColor(context, R.color.gnet_skin_user_toolbar_bgColor))
                }
            }
        }
    }


    /**
     * Sets up the list and its adapter, shows the section arrow only when groups can be chosen,
     * then applies orientation spacing. This must run before initListener and before any observer
     * fires, since both use userAdapter.
     */
    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.gnet_user_list_rv).run {

            layoutManager = LinearLayoutManager(this@UserListFragment.context)
            // With no item animator, adapter updates apply at once, so the last-row check below
            // runs on final positions.
            itemAnimator = null
            userAdapter = UserListAdapter().apply {
                this.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver(){
                    // A full data change can move the last row, so the bottom bar colour is
                    // rechecked.
                    override fun onChanged() {
                        updateWhenScroll()
                    }
                })
            }
        }
        userAdapter.bindToRecyclerView(requireView().findViewById(R.id.gnet_user_list_rv))
        requireView().findViewById<View>(R.id.gnet_user_list_arrow).visibility = if (userViewModel.canSelectGroup()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        adapterUi()
    }


    /**
     * Posted so that the behavior is read after layout. Slide model 1 is set first so the state
     * callback reacts, and hiding is turned off while opening. It expands only from collapsed or
     * hidden; any other state is logged and left alone.
     */
    fun slideTop() {
        requireView().findViewById<FrameLayout>(R.id.gnet_user_bottom_indicator_container).post {
            getBehavior()?.run {
                this.setSlideModel(1)
                this.isHideable = false
                if (this.state == BottomSheetBehavior.STATE_COLLAPSED ||
                    this.state == BottomSheetBehavior.STATE_HIDDEN) {
                    LogUtil.i(TAG, "slideTop")
                    this.expand()
                } else {
                    LogUtil.w(TAG, "invalid slide state: ${this.state}")
                }
            }
        }
    }
    /**
     * Shows the popup only when the last slide offset is exactly 1. While the sheet is mid-slide,
     * the call does nothing. Popups open with a shadow background and no dragging.
     */
    private fun showCustomDialog(customPopupView: BasePopupView) {
        LogUtil.i(TAG, "showCustomDialog: ${mSlideOffset}")
        if (mSlideOffset == 1F) {
            GNetPopup.Builder(context)
                .hasShadowBg(true)
                .enableDrag(false)
                .asCustom(customPopupView)
                .show()
        }
    }

    /**
     * Opens an input popup seeded with the current name. Touching outside does not close it, and a
     * UserNameFilter built with 50 is added. The force unwrap throws when userName is null. The
     * confirmed text goes to the view model unchanged.
     */
    internal fun doRenameUser(user: GNetUser) {
        GNetPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asInputConfirm(
                getString(R.string.gnet_meeting_change_user_name),
                "",
                user.userName!!, "",
                object : OnInputConfirmListener {
                    override fun onConfirm(newText: String) {
                        userViewModel.renameUser(user, newText)
                    }
                })?.apply {
                addInputFilter(UserNameFilter(50))
            }?.show()
    }


    /**
     * Only an InMeetingActivity host can answer. Any other host, or no host, gives false.
     */
    internal fun isUserStartLive(userId : Long):Boolean{
        return if(activity is InMeetingActivity){
            (activity as InMeetingActivity).isUserStartLive(userId)
        } else {
            false
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        isCurrentFragmentDestory = true
    }

    /**
     * Spacing is redone for the new orientation unless the fragment is already destroyed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isCurrentFragmentDestory) {
            adapterUi()
        }
    }

    /**
     * Stops only the user-count and master-change observers; all other observers stay until the
     * lifecycle ends them.
     */
    fun release() {
        userViewModel.userChangeResult.removeObservers(this)
        userViewModel.masterChangeResult.removeObservers(this)
    }


    /**
     * Both methods have empty defaults, so implementers override only the events they need.
     */
    interface StateChangeListener {
        fun onStateChanged(isShow: Boolean) {}
        fun onSlideChanged(slideOffset: Float) {}
    }


    /**
     * Handles only an OK result for callReqCode. It reads the "PhoneNum" extra and, when that is
     * present and not empty, opens UserUnJoinActivity with it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == Activity.RESULT_OK && requestCode == callReqCode){
            val phoneStr = data?.getStringExtra("PhoneNum")
            if(phoneStr.isNullOrEmpty()){
                return
            }
            UserUnJoinActivity.start(context, phoneStr)
        }
    }

    override fun showToast(msg: String) {
        QsToast.showLastShort(context, msg)
    }

    /**
     * Returns the prize container and the star image for the prize pool to use.
     */
    override fun getPrizeLayout(roomId: Long): Pair<View, View> {
        return Pair(requireView().findViewById(R.id.prize_layout),
            requireView().findViewById(R.id.star_img))
    }

    /**
     * The container is always made visible. Type 1 drives the star pair and type 2 the crown pair.
     * A count of 0 hides that pair, and any other count shows it with the number. Other types
     * change only the container.
     */
    override fun updatePrize(prizeType: Int, count: Int) {
        requireView().findViewById<ConstraintLayout>(R.id.prize_layout).visibility = View.VISIBLE
        if(prizeType == 1){
            if (count == 0) {
                requireView().findViewById<TextView>(R.id.star_text).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.star_img).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.star_text).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.star_img).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.star_text).text = count.toString()
            }
        } else if (prizeType == 2){
            if (count == 0) {
                requireView().findViewById<TextView>(R.id.crown_text).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.crown_img).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.crown_text).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.crown_img).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.crown_text).text = count.toString()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.i(TAG, "hidden: $hidden")
    }

    /**
     * Asks for confirmation with the user's name before kicking them out through the view model.
     */
    internal fun doKickUserOut(user: GNetUser)  {
        val dialog = GNetPopup.Builder(context)
            .asConfirm(
                getString(R.string.gnet_prompt),
                getString(R.string.gnet_kick_out_tip,user.userName),
                object : OnConfirmListener {

                    override fun onConfirm() {
                        userViewModel.kickOutUser(user)
                    }
                })
        dialog?.show()
    }

    /**
     * Opens chat with this user; whether chatting is allowed is decided by the view model and
     * passed along.
     */
    internal fun goConfChat(user: GNetUser){
        context?.let {
            ChatActivity.openChat(it,user.userId,userViewModel.isChatAllowed(user))
        }
    }

    /**
     * Implemented by the host to carry out a team join that the team view model requires.
     */
    interface TeamBridgeListener {

        fun joinTeam(teamId: String)
    }

}
