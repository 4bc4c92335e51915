/*
 * Copies meeting details to the clipboard from the meeting info dialog and confirms with a toast.
 * The link or text that is copied depends on meeting mode flags read from the activity's meeting
 * control view model and on ConfigService.
 */
package com.cydelix.meeting.ui

import com.sellelor.common.utils.SystemUtils
import com.cydelix.components.QsToast
import com.cydelix.meeting.dialog.MeetingInfoDialog
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R

/**
 * MeetingInformation Dialog copyMeetingInfo  callback
 * 会议信息dialog 复制数据
 */
class MeetingInfoClickListener(private val activity: InMeetingActivity): MeetingInfoDialog.OnClickListener {

    override fun onCopyInfoClicked() {
        // Runs once the meeting info text arrives. The checks run in order, so a
        // cloud-work-only-live meeting copies the pull link even if isCloudWork also holds, and
        // only a non-live ordinary meeting copies the fetched text.
        activity.meetingControlViewModel.getMeetingInfo {
            val copyText: String = when {
                activity.meetingControlViewModel.isCloudWorkOnlyLive -> {
                    activity.meetingControlViewModel.meetingPullLink
                }
                activity.meetingControlViewModel.isCloudWork -> {
                    activity.meetingControlViewModel.meetingAudienceLink
                }
                ConfigService.isLive() -> {
                    activity.meetingControlViewModel.meetingPullLink
                }
                else -> {
                    it
                }
            }
            SystemUtils.copyText(activity, copyText)
            QsToast.show(activity, activity.getString(R.string.gnet_meeting_conf_info_copied))
        }
    }

    override fun onCopyLinkClicked() {
        // Cloud-work meetings copy the guest link; the live branch and the default branch both
        // copy the invite link.
        val copyText: String = when {
            activity.meetingControlViewModel.isCloudWork -> {
                activity.meetingControlViewModel.meetingGuestLink
            }
            ConfigService.isLive() -> {
                activity.meetingControlViewModel.meetingInviteLink
            }
            else -> {
                activity.meetingControlViewModel.meetingInviteLink
            }
        }
        SystemUtils.copyText(activity, copyText)
        QsToast.show(activity, activity.getString(R.string.gnet_meeting_conf_info_copied))
    }
}
