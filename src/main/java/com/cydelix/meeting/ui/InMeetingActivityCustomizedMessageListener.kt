/*
 * Reacts to custom meeting messages by parsing their JSON payloads and driving the in-meeting
 * activity: it shows toasts and dialogs, stops or flags video, mutes, and stores an invitee id.
 * Each handler reads what it needs from the activity's meetingControlViewModel and from
 * ConfigService, then calls back into the activity's UI helpers. Several handlers catch parse
 * errors and fall back to defaults. liveReplaced and moveUserToTeam do not catch, so JSONObject
 * exceptions pass to their caller.
 */
package com.cydelix.meeting.ui

import com.sellelor.common.utils.LogUtil
import com.cydelix.components.QsToast
import com.cydelix.meeting.view.MeetingToolBar
import com.cydelix.message.CustomizedMessageListener
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R
import org.json.JSONObject

class InMeetingActivityCustomizedMessageListener(private val activity: InMeetingActivity): CustomizedMessageListener() {
    override fun inviteSpeaking(data: String) {
        val content = activity.getString(R.string.gnet_host_invite_speaking_hint)
        activity.showInviteSpeakingTip(content)
    }

    override fun liveReplaced(data: String) {
        val json = JSONObject(data)
        val fromId = json.getLong("from")
        val toId = json.getLong("to")
        // With no current user the id falls back to 0.
        val selfId = ConfigService.self?.userId ?: 0L
        LogUtil.i("InMeeting", "liveReplaced, $data self: $selfId")
        // The toast shows only when this user was replaced by someone else, so a message from 5 to
        // 5 shows nothing.
        if (fromId == selfId && fromId != toId) {
            val toUser = activity.meetingControlViewModel.findUserById(toId)
            QsToast.show(activity, activity.getString(R.string.gnet_live_replace_tip2, toUser.userName))
        }
    }

    override fun openVideoForShare(data: String) {
        LogUtil.i("InMeeting", "openVideoForShare: data=$data")

        // The request is ignored when video is already on or the configuration does not allow
        // sharing video.
        if (activity.meetingControlViewModel.userVideoStatus || !ConfigService.canShareVideo()) {
            return
        }

        // Both stay null if data is not valid JSON. inviter also stays null if fromUserId is
        // missing or not an Int, but type has already been set by then.
        var inviter: Int? = null
        var type: Int? = null
        try {
            JSONObject(data).run {
                type = optInt("type")
                inviter = get("fromUserId") as Int
            }

        } catch (e: Exception) {
        }

        // optInt gives 0 for a missing type, so only type 1 selects the speaking-plus-video hint.
        // A type of 0 or 2, or a parse failure, shows the generic host invite.
        if (type == null || type!! != 1) {
            val text = activity.getString(R.string.gnet_host_invite_video)
            val confirm = activity.getString(R.string.gnet_open_video)
            activity.showRequireVideoDialog(inviter, text, confirm)
        } else {
            val text = activity.getString(R.string.gnet_host_invite_speaking_video_hint)
            val confirm = activity.getString(R.string.gnet_open_video)
            activity.showRequireVideoDialog(inviter, text, confirm)
        }
    }

    override fun closeVideoForShare(data: String) {
        LogUtil.i("InMeeting", "closeVideoForShare: data=$data")
        if (activity.meetingControlViewModel.userVideoStatus) {
            activity.showToast(R.string.gnet_video_control_closed_by_host)
            // The flag passed to stopVideoShare is the inverse of isJumpBeauty: false while it is
            // set, true otherwise.
            if (activity.isJumpBeauty) {
                activity.meetingControlViewModel.stopVideoShare(false)
            } else {
                activity.meetingControlViewModel.stopVideoShare(true)
            }
            // This is set only when video was on, and only after the share has been stopped.
            activity.meetingControlViewModel.isVideoClose = true
        }
    }

    override fun laterOpenVideo(data: String) {
        try {
            val json = JSONObject(data)
            // A userId that is not an Int throws ClassCastException, which is caught below, so
            // nothing is shown.
            val userId = json.get("userId") as Int
            // Ids of zero or below are ignored, and a blank name also suppresses the toast.
            if (userId > 0) {
                val userName = activity.meetingControlViewModel.getUserNameByUserId(userId.toLong())
                if (userName.isNotBlank()) {
                    activity.showToast(activity.getString(R.string.gnet_user_open_camera_later, userName))
                }
            }
        } catch (e: Exception) {
            LogUtil.e("InMeeting", "replaceYourShare:$e")
        }
    }

    override fun replaceYourShare(data: String) {
        LogUtil.d("InMeeting", "replaceYourShare: data=$data")
        try {
            val json = JSONObject(data)
            val userId = json.get("userId") as Int
            if (userId > 0) {
                val userName = activity.meetingControlViewModel.getUserNameByUserId(userId.toLong())
                // The activity is raised first and the toast is posted 200 ms later through the
                // toolbar view, so it appears after the activity comes to the front.
                activity.bringActivityToFront()

                activity.findViewById<MeetingToolBar>(R.id.meeting_toolBar).postDelayed({
                    if (userName.isNotBlank()) {
                        QsToast.show(activity, activity.getString(R.string.gnet_share_replaced, userName))
                    }
                }, 200)
            }
        } catch (e: Exception) {
            LogUtil.e("InMeeting", "replaceYourShare:$e")
        }
    }

    override fun onMuteChange(data: String) {
        // The payload is the toast text itself, so an empty string shows nothing.
        if (data.isNotEmpty()) {
            activity.showToast(data)
        }
    }

    override fun stopUserSpeak(msg: String) {
        // Any open require-video dialog is closed and the toast is shown before the payload is
        // parsed.
        activity.requireVideoDialog?.dismiss()
        activity.showToast(activity.getString(R.string.gnet_meeting_handup_close_by_host))
        // This stays null when the JSON is invalid or the flag is missing or not a Boolean, and in
        // those cases muteBySelf is skipped.
        var isMuteBySelf: Boolean? = null
        try {
            val json = JSONObject(msg)
            isMuteBySelf = json.get("isMuteBySelf") as Boolean
        } catch (e: Exception) {
        }
        if (isMuteBySelf == true) {
            activity.meetingControlViewModel.muteBySelf()
        }
    }

    override fun moveUserToTeam(data: String) {
        // getLong throws if inviteeId is absent or not numeric, and in that case the stored id
        // keeps its old value.
        val json = JSONObject(data)
        activity.inviteeId = json.getLong("inviteeId")
    }
}
