/*
 * Binds one meeting participant into a list row: avatar, display name with a role label, device
 * icon, mic and video state, share and new-message markers, and a "front" marker. `bindData` first
 * copies the optional id set into the holder's own `topSet`, then runs every update step, so
 * `updateFront` sees the newest set. `updateUserDiff` always refreshes message, front, share,
 * audio and video. It refreshes avatar/name, device or role only when the diff name matches that
 * `UserDiff` constant's name. It never touches `topSet`, so the front marker there uses the set
 * from the last `bindData`.
 */
package com.cydelix.user.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.utils.LogUtil
import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.components.UserAvatarLayout
import com.cydelix.meeting.role.RoleHelper
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R
import com.cydelix.user.view.EllipsisTextView
import com.cydelix.user.vm.UserListDiffCallBack

/**
 * 会议用户列表item ViewHolder
 */
class UserListVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        val TAG = "UserListVH"
    }

    var context: Context = itemView.context

    var frontIv: ImageView = itemView.findViewById(R.id.gnet_user_list_item_front)

    var avatarLayout: UserAvatarLayout = itemView.findViewById(R.id.gnet_user_list_item_avatar)

    var deviceIv: ImageView = itemView.findViewById(R.id.gnet_user_list_item_device)

    var videoIv: ImageView = itemView.findViewById(R.id.gnet_user_list_item_video)

    var micIv: ImageView = itemView.findViewById(R.id.gnet_user_list_item_mic)

    var displayTxt: EllipsisTextView = itemView.findViewById(R.id.gnet_user_list_item_display)

    var messageView: View = itemView.findViewById(R.id.gnet_user_list_item_new_message)

    var shareIv: View = itemView.findViewById(R.id.gnet_user_list_item_share)

    /**
     * User ids copied from the last non-null set given to `bindData`; `updateFront` only tests
     * membership in it.
     */
    private val topSet: MutableSet<Long> = mutableSetOf()

    /**
     * Checks run in order and the first match wins, so a user flagged both master and joint host
     * gets the host label; users with no role get an empty string.
     */
    private fun getRoleText(user: GNetUser): String {
        return when {
            user.isRoleMaster -> context.getString(R.string.gnet_user_list_host)
            user.isJointHost -> context.getString(R.string.gnet_user_role_joint_host,
                    RoleHelper.getJointHostTitle())
            user.isGuest -> context.getString(R.string.gnet_user_role_guest)
            else -> ""
        }
    }

    private fun updateAudioState(user: GNetUser) {
        // The mic icon appears only for open audio on a non-old-MCU user; `INVISIBLE` rather than
        // `GONE` keeps its slot so the row layout does not shift.
        if (user.isAudioOpen && !user.isOldMcu()) {
            // A muted user never counts as speaking, even if `isSpeaking_2` reports true.
            val isSpeaking = !user.isAudioMute && user.isSpeaking_2()
            micIv.visibility = View.VISIBLE
            // If neither the VoIP nor the PSTN flag is set, no image is set here, so the icon
            // keeps whatever image the holder showed before while visibility and selection still
            // update.
            if (user.isAudioVoip) {
                if (isSpeaking) {
                    micIv.setImageResource(R.drawable.gnet_ic_user_speaking)
                } else {
                    micIv.setImageResource(R.drawable.gnet_user_mic_selector)
                }
            } else if (user.isAudioPstn) {
                if (isSpeaking) {
                    micIv.setImageResource(R.drawable.gnet_ic_user_pstn_speaking)
                } else {
                    micIv.setImageResource(R.drawable.gnet_user_call_selector)
                }
            }
            // Selection mirrors the mute flag and is applied after whichever image was chosen,
            // including the speaking icons.
            micIv.isSelected = user.isAudioMute
        } else {
            micIv.visibility = View.INVISIBLE
        }
    }

    private fun updateAvatarAndName(user: GNetUser) {
        UserAvatarHelper.updateUserAvatar(user, avatarLayout)
        updateRoleName(user)
    }

    private fun updateFront(user: GNetUser) {
        // Master, main speaker, self and joint host never show the front marker, whatever `topSet`
        // holds.
        when {
            user.isRoleMaster || user.isRoleMainSpeaker || user.isMySelf ||
                    user.isJointHost -> {
                frontIv.visibility = View.GONE
            }
            else -> {
                // Any other user shows it only if their `userId` is in `topSet`, e.g. `topSet` {5}
                // shows it for user 5 and hides it for user 6.
                frontIv.visibility = if (topSet.contains(user.userId)) View.VISIBLE else View.GONE
            }
        }
    }

    private fun updateMessage(user: GNetUser) {
        messageView.visibility = if (user.isNewMessage) View.VISIBLE else View.GONE
    }

    private fun updateRoleName(user: GNetUser) {
        //用户名以+86开头时，去掉其中的+86
        val displayName: String? = if ((user.userName ?: "").startsWith("+86")) {
            // `replace` strips every occurrence of the text, not just the leading one: "+86abc"
            // gives "abc". A null name stays null.
            user.userName?.replace("+86", "")
        } else {
            user.userName
        }
        displayTxt.setup(displayName, getRoleText(user))
    }

    private fun updateShare(user: GNetUser) {
        // A main speaker who is not master shows the icon even when not sharing; selection follows
        // only `isShare`, so that case shows it unselected.
        val showShare = user.isShare || (user.isRoleMainSpeaker && !user.isRoleMaster)
        shareIv.visibility = if (showShare) View.VISIBLE else View.GONE
        shareIv.isSelected = user.isShare
    }

    private fun updateTypeAndClient(user: GNetUser) {
        // Phone users get no device icon; `setImageResource(0)` also clears any image left from a
        // recycled row.
        if (user.isPhoneUser) {
            deviceIv.setImageResource(0)
            deviceIv.visibility = View.GONE
        } else {
            deviceIv.visibility = View.VISIBLE
            // Checks go box, pad, phone or mini program, then PC or web; the first match wins and
            // an unmatched client hides and clears the icon.
            when {
                user.isBox() -> {
                    deviceIv.setImageResource(R.drawable.gnet_ic_user_box)
                }
                user.isPad() -> {
                    deviceIv.setImageResource(R.drawable.gnet_ic_user_ipad)
                }
                user.isPhone() || user.isMiniProgram() -> {
                    deviceIv.setImageResource(R.drawable.gnet_ic_user_phone)
                }
                user.isPC() || user.isWeb() -> {
                    deviceIv.setImageResource(R.drawable.gnet_ic_hardware)
                }
                else -> {
                    deviceIv.visibility = View.GONE
                    deviceIv.setImageResource(0)
                }
            }
        }
    }

    private fun updateVideoState(user: GNetUser) {
        // Like the mic icon, the video icon is hidden with `INVISIBLE` so its space stays
        // reserved; selection reflects `isShowVideo`.
        if (user.isVideoShare() && !user.isOldMcu()) {
            videoIv.visibility = View.VISIBLE
            videoIv.isSelected = user.isShowVideo
        } else {
            videoIv.visibility = View.INVISIBLE
        }
    }

    /**
     * A null `topSet` keeps the previous set; a null user leaves the row showing whatever was last
     * bound.
     */
    fun bindData(user: GNetUser?, topSet: Set<Long>?) {
        topSet?.apply {
            // The set is cleared and refilled rather than replaced, so later changes to the
            // caller's set do not reach this row until the next bind.
            this@UserListVH.topSet.clear()
            this@UserListVH.topSet.addAll(topSet)
        }
        user?.apply {
            updateMessage(this)
            updateFront(this)
            updateAvatarAndName(this)
            updateTypeAndClient(this)
            updateAudioState(this)
            updateVideoState(this)
            updateShare(this)
        }
    }

    fun updateUserDiff(diffName: String, user: GNetUser) {
        LogUtil.i(TAG, "updateUserDiff=[diffName:$diffName, user:$user]")
        updateMessage(user)
        updateFront(user)
        updateShare(user)
        updateAudioState(user)
        updateVideoState(user)
        // `diffName` is compared with enum constant names; any other value gets only the
        // always-run updates above. `ROLE` refreshes name and role text but not the avatar.
        when (diffName) {
            UserListDiffCallBack.UserDiff.AVATAR.name,
            UserListDiffCallBack.UserDiff.NAME.name -> {
                updateAvatarAndName(user)
            }
            UserListDiffCallBack.UserDiff.TYPE.name,
            UserListDiffCallBack.UserDiff.CLIENT.name -> {
                updateTypeAndClient(user)
            }
            UserListDiffCallBack.UserDiff.ROLE.name -> {
                updateRoleName(user)
            }
        }
    }
}
