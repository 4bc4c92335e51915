/*
 * Shows the activity's team confirm dialog, or does nothing when it is null.
 */
package com.cydelix.meeting.ui

fun showTeamConfirmDialog(observer: TeamJoinObserver) {
    observer.activity.teamConfirmDialog?.show()
}
