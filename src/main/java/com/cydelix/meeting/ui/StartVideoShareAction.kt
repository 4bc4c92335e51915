/*
 * Starts video sharing through the view model, then clears isVideoClose so video counts as open.
 */
package com.cydelix.meeting.ui

/**
 * @description 开启视频共享
 */
class StartVideoShareAction(private val activity: InMeetingActivity) : (() -> Unit) {

    override fun invoke() {
        activity.meetingControlViewModel.startVideoShare()
        activity.meetingControlViewModel.isVideoClose = false
    }
}
