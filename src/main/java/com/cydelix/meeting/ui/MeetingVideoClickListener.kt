/*
 * Handles a click on the video button by toggling the user's own camera share. The toolbar
 * auto-hide delay is restarted first, even when the click is then dropped because the meeting is
 * disconnecting or the toolbar is not touch-enabled. Turning video off and on both require
 * canControlSelfVideo; otherwise a toast explains the refusal. Starting is also refused at the
 * meeting's video maximum, and it runs only after checkCamera calls back.
 */
package com.cydelix.meeting.ui

import android.view.View
import com.cydelix.components.QsToast
import com.cydelix.meeting.view.MeetingToolBar
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R

class MeetingVideoClickListener(private val activity: InMeetingActivity) : ((View) -> Unit) {
    override fun invoke(it: View) {
        activity.delayHideBar()
        if (activity.meetingControlViewModel.isDisconnecting()) {
            return
        }

        val canTouch = activity.findViewById<MeetingToolBar>(R.id.meeting_toolBar).TOUCH_ENABLE
        if (!canTouch) {
            return
        }

        if (activity.meetingControlViewModel.userVideoStatus) {
            if (activity.meetingControlViewModel.canControlSelfVideo()) {
                activity.meetingControlViewModel.stopVideoShare()
                // isVideoClose is set right after stopVideoShare is requested.
                activity.meetingControlViewModel.isVideoClose = true
            } else {
                activity.showToast(R.string.gnet_video_control_disabled)
            }
        } else {
            // A main speaker may start video even when the meeting is at its video maximum.
            if (ConfigService.isMeetingMax() && !ConfigService.isSelfMainSpeaker()) {
                QsToast.show(activity, activity.getString(R.string.gnet_video_conf_max))
            } else {
                if (activity.meetingControlViewModel.canControlSelfVideo()) {
                    // Only the first argument is given; the second keeps its default value
                    activity.checkCamera({
                        activity.meetingControlViewModel.startVideoShare()
                    })
                } else {
                    activity.showToast(R.string.gnet_video_control_disabled)
                }
            }
        }
    }
}
