/*
 * Cancel handler that stops the meeting through the ready view model when it was given a stop
 * request, and otherwise just cancels the join.
 */
package com.cydelix.ready.ui

import com.sellelor.common.popup.interfaces.OnCancelListener
import com.cydelix.data.StopMeetingRequest

class DataObserver6StopMeetingOnCancel(
    private val stopMeetingRequest: StopMeetingRequest?,
    private val observer: ReadyMeetingActivityDataObserver6
) : OnCancelListener {

    override fun onCancel() {
        // Checking the stored val for null smart-casts it to non-null for stopMeeting.
        if (stopMeetingRequest != null) {
            observer.activity.readyViewModel.stopMeeting(stopMeetingRequest)
        } else {
            observer.activity.cancelJoin()
        }
    }
}
