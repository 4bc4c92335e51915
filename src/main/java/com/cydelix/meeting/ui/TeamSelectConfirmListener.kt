/*
 * Confirming opens the activity's team selection dialog through the join observer.
 */
package com.cydelix.meeting.ui

import com.sellelor.common.popup.interfaces.OnConfirmListener

class TeamSelectConfirmListener(private val observer: TeamJoinObserver) : OnConfirmListener {

    override fun onConfirm() {
        observer.activity.showTeamSelectDialog()
    }
}
