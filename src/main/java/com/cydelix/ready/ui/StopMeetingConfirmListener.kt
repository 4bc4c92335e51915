/*
 * On confirm, asks the view model to stop the meeting when a stop request was supplied; with a
 * null request it cancels the join instead.
 */
package com.cydelix.ready.ui

import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.cydelix.data.StopMeetingRequest

internal class StopMeetingConfirmListener(private val stopMeetingRequest: StopMeetingRequest?, private val activity: ReadyMeetingActivity) : OnConfirmListener {

    override fun onConfirm() {
        if (stopMeetingRequest != null) {
            activity.readyViewModel.stopMeeting(stopMeetingRequest)
        } else {
            activity.cancelJoin()
        }
    }

}
