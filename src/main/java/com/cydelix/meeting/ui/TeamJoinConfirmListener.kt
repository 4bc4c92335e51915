/*
 * Accepts a team join prompt by opening the team loading screen to join the team whose id is in
 * the join result.
 */
package com.cydelix.meeting.ui

import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.cydelix.meeting.team.bean.TeamJoinResult
import com.cydelix.meeting.team.ui.TeamLoadingActivity

class TeamJoinConfirmListener(
    private val observer: TeamJoinObserver,
    private val result: TeamJoinResult,
) : OnConfirmListener {

    override fun onConfirm() {
        TeamLoadingActivity.join(observer.activity, result.teamId)
    }
}
