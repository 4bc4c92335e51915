/*
 * Unlike TeamJoinCancelListener, it always shows the team tip on cancel, then asks for a later
 * join for the invitee only when the result came from a switch.
 */
package com.cydelix.meeting.ui

import com.sellelor.common.popup.interfaces.OnCancelListener
import com.cydelix.meeting.team.bean.TeamJoinResult

/**
 * 点击【稍后加入】，需要进一步处理后续 autoSwitch 逻辑
 */
class TeamJoinTipCancelListener(private val observer: TeamJoinObserver, private val result: TeamJoinResult)
    : OnCancelListener {

    override fun onCancel() {
        observer.activity.mTeamView.showTip()
        if (result.invokeBySwitch) {
            observer.activity.teamViewModel.laterJoinTeam(observer.activity.inviteeId)
        }
    }
}
