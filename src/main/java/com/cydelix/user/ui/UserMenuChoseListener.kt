/*
 * Turns a choice from a member's popup menu into an action on that member. Disabled items only
 * show their hint. Enabled items are matched by title against localized strings and mostly
 * forwarded to the fragment's userViewModel. Switching host, cancelling joint host and taking back
 * host first ask for confirmation when a live stream was started, and pause the live through a
 * shared MeetingService. Because matching is by title text, menu titles must be built from the
 * same string resources and format arguments.
 */
package com.cydelix.user.ui

import com.sellelor.common.popup.GNetPopup
import com.cydelix.meeting.role.RoleHelper
import com.cydelix.service.ConfigService
import com.cydelix.service.MeetingService
import com.cydelix.service.ServiceManager
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R
import com.cydelix.user.view.UserMenu
import com.cydelix.user.view.UserMenuDialog

/**
 * 成员弹出菜单选择回调
 */
internal class UserMenuChoseListener(private val userListFragment: UserListFragment, private val user: GNetUser) :
    UserMenuDialog.MenuChoseCallback {
    override fun onMenuChose(menu: UserMenu, position: Int, extra: Int) {
        if (!menu.enabled) {
            // A null disableHint produces an empty toast rather than skipping it.
            userListFragment.showToast(menu.disableHint ?: "")
            return
        }
        with(userListFragment){
            // Titles are compared by string equality in order, and the first match wins; an
            // unmatched title falls to the empty else branch.
            when (menu.title) {
                // This checks whether the local user started the live (userId 0L when self is
                // null), not the target user. Without a live, the host switches with no prompt and
                // no pause.
                getString(R.string.gnet_meeting_switch_host) -> if (isUserStartLive(ConfigService.self?.userId ?: 0L)) {
                    GNetPopup.Builder(requireContext())
                        .asConfirm("",
                            getString(R.string.gnet_live_switch_host_tip)){
                            // The live is paused only if switchHost returns true.
                            if (userViewModel.switchHost(user)){
                                pauseMeetingLive()
                            }
                        }.show()
                 }else {
                       userViewModel.switchHost(user)
                }
                getString(R.string.gnet_meeting_switch_speaker) -> when {
                   // Presenter changes are refused while a parent live exists and this client is
                   // in the parent channel.
                   liveChannelViewModel.hasParentLive() && liveChannelViewModel.isInChannelParent() ->
                      showToast(getString(R.string.gnet_live_channle_switch_presenter_disable))
                   else -> userViewModel.switchSpeaker(user)
               }
                getString(R.string.gnet_meeting_cancel_speaker) -> when {
                    liveChannelViewModel.hasParentLive() && liveChannelViewModel.isInChannelParent() ->
                        showToast(getString(R.string.gnet_live_channle_switch_presenter_disable))
                    else -> userViewModel.cancelSpeaker(user)
                }
                getString(R.string.gnet_meeting_change_user_name) -> doRenameUser(user)
                getString(R.string.gnet_meeting_bring_front) -> userViewModel.bringUserToFront(user)
                getString(R.string.gnet_meeting_cancel_front) -> userViewModel.cancelFrontUser(user)
                getString(R.string.gnet_meeting_require_video) -> userViewModel.requireOpenVideo(user)
                getString(R.string.gnet_meeting_close_user_video) -> userViewModel.requireCloseVideo(user)
                getString(R.string.gnet_meeting_private_chat) -> goConfChat(user)
                // Asks for confirmation, showing the member's name formatted into the message,
                // before returning them to the waiting room.
                getString(R.string.gnet_meeting_put_back_waiting_room) -> GNetPopup.Builder(requireContext()).asConfirm(getString(R.string.gnet_prompt),getString(R.string.gnet_dialog_confirm_join,user.userName)){ userViewModel.putBackWaitingRoom(user) }.show()
                getString(R.string.gnet_meeting_kick_out) -> doKickUserOut(user)
                // The title is formatted with RoleHelper.getJointHostTitle(), so it matches only
                // if the menu used the same argument.
                getString(R.string.gnet_meeting_add_joint_host, RoleHelper.getJointHostTitle()) -> userViewModel.addJointHost(user)
                // Unlike the host switch, this checks the target member's live, and after
                // confirmation it cancels and pauses unconditionally.
                getString(R.string.gnet_meeting_cancel_joint_host, RoleHelper.getJointHostTitle()) -> if (isUserStartLive(user.userId)
                                ) {
                                    GNetPopup.Builder(requireContext())
                                        .asConfirm("",getString(R.string.gnet_live_joint_tip)){
                                            userViewModel.cancelJointHost(user)
                                            pauseMeetingLive()
                                        }.show()

                                } else {
                                    userViewModel.cancelJointHost(user)
                                }
                getString(R.string.gnet_meeting_invite_speaking) -> userViewModel.inviteSpeaking(user)
                getString(R.string.gnet_meeting_stop_speaking) -> userViewModel.stopSpeaking(user)
                getString(R.string.gnet_take_back_host) -> {
                    if (isUserStartLive(user.userId)) {
                        GNetPopup.Builder(requireContext())
                            .asConfirm("",getString(R.string.gnet_live_recycle_host_tip)){
                                // Takes back host by userId alone, then pauses the live; without a
                                // live started by that user it acts with no prompt.
                                userViewModel.tackBackHost(user.userId)
                                pauseMeetingLive()
                            }.show()
                    } else {
                        userViewModel.tackBackHost(user.userId)
                    }
                }
                else -> {}
            }
        }
    }

    // Creates the MeetingService on first use, then pauses the live stream
    private fun pauseMeetingLive() {
        // newInstance needs an accessible no-argument constructor and throws otherwise. The stored
        // instance is reused by every later lookup of MeetingService in ServiceManager.serviceMap.
        if (ServiceManager.serviceMap[MeetingService::class.java] == null) {
            ServiceManager.serviceMap[MeetingService::class.java] = MeetingService::class.java.newInstance()
        }
        (ServiceManager.serviceMap[MeetingService::class.java] as MeetingService).pauseLive()
    }
}
