/*
 * On cancel, asks for a later join for the invitee with the second argument set to false.
 */
package com.cydelix.meeting.ui

import com.sellelor.common.popup.interfaces.OnCancelListener

class TeamLaterJoinCancelListener(private val observer: TeamJoinObserver) : OnCancelListener {
    override fun onCancel() {
        observer.activity.teamViewModel.laterJoinTeam(observer.activity.inviteeId, false)
    }
}
