/*
 * Confirming starts the team loading screen's leave flow from the activity held by the join
 * observer.
 */
package com.cydelix.meeting.ui

import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.cydelix.meeting.team.ui.TeamLoadingActivity

class TeamLeaveConfirmListener(private val observer: TeamJoinObserver) : OnConfirmListener {

    override fun onConfirm() {
        TeamLoadingActivity.leave(observer.activity)
    }
}
