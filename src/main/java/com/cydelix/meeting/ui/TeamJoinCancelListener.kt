/*
 * Handles declining a team join prompt. It shows the team tip only while in the main team, and
 * when the prompt came from a switch, it asks for a later join for the invitee.
 */
package com.cydelix.meeting.ui

import com.sellelor.common.popup.interfaces.OnCancelListener
import com.cydelix.meeting.team.bean.TeamJoinResult

class TeamJoinCancelListener(
    private val observer: TeamJoinObserver,
    private val result: TeamJoinResult,
) : OnCancelListener {

    override fun onCancel() {
        if (observer.activity.teamViewModel.isMainTeam()) {
            observer.activity.mTeamView.showTip()
        }
        if (result.invokeBySwitch) {
            observer.activity.teamViewModel.laterJoinTeam(observer.activity.inviteeId)
        }
    }
}
