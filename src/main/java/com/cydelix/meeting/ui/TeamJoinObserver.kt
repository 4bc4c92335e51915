/*
 * Turns each team-join result from an observed LiveData into a prompt on the meeting screen. For
 * the three popup types, it dismisses any confirm popup the activity already holds. It then builds
 * a new one on the top activity, stores it in activity.teamConfirmDialog and launches a coroutine
 * on the activity that calls showTeamConfirmDialog with this observer. The select type hands off
 * to the activity's own select dialog.
 */
package com.cydelix.meeting.ui

import androidx.lifecycle.Observer
import com.sellelor.common.mvvm.common.ActivityManager
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.utils.LogUtil
import com.cydelix.meeting.team.bean.TeamJoinResult
import com.cydelix.meeting.team.bean.TeamJoinType
import com.cydelix.tangmeeting.R
import kotlinx.coroutines.launch

/**
 * activity is internal, so code in the same module that holds this observer can reach the meeting
 * screen.
 */
class TeamJoinObserver(internal val activity: InMeetingActivity) : Observer<TeamJoinResult> {

    override fun onChanged(teamJoinResult: TeamJoinResult) {
        LogUtil.i("Team", "join team; teamJoinResult: $teamJoinResult")
        when(teamJoinResult.type) {
            TeamJoinType.JOIN_DIALOG -> {
                // Dismissing before overwriting the field means the old popup is closed and only
                // the newest one is tracked.
                activity.teamConfirmDialog?.dismiss()
                // The title fills the join template with the self preset team name. Touching
                // outside does not close the popup, and mustJoin is passed through to it.
                activity.teamConfirmDialog = GNetPopup.Builder(ActivityManager.topActivity)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        null, String.format(activity.getString(R.string.gnet_team_dialog_join_title), activity.teamViewModel.getSelfPresetTeamName()),
                        activity.getString(R.string.gnet_team_dialog_join_cancel),
                        activity.getString(R.string.gnet_team_dialog_join_confirm),
                        TeamJoinConfirmListener(this, teamJoinResult), TeamJoinCancelListener(this, teamJoinResult), teamJoinResult.mustJoin
                    )
                // Showing happens later in a coroutine, after the popup is already stored in the
                // field.
                activity.launch(block = { showTeamConfirmDialog(this@TeamJoinObserver) })
            }

            TeamJoinType.JOIN_SELECT -> {
                // No popup is built here, and the current teamConfirmDialog is left as it is.
                activity.showTeamSelectDialog()
            }

            TeamJoinType.JOIN_SELECT_DIALOG -> {
                activity.teamConfirmDialog?.dismiss()
                // Uses the same dismiss, build and show steps with a fixed title; only the cancel
                // listener receives the result.
                activity.teamConfirmDialog = GNetPopup.Builder(ActivityManager.topActivity)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        null, activity.getString(R.string.gnet_team_dialog_select_title),
                        activity.getString(R.string.gnet_team_dialog_select_cancel),
                        activity.getString(R.string.gnet_team_dialog_select_confirm),
                        TeamSelectConfirmListener(this), TeamJoinTipCancelListener(this, teamJoinResult),
                        teamJoinResult.mustJoin
                    )
                activity.launch(block = { showTeamConfirmDialog(this@TeamJoinObserver) })
            }

            TeamJoinType.JOIN_MAIN_TEAM -> {
                activity.teamConfirmDialog?.dismiss()
                // The confirm listener here comes from the user module and takes the activity
                // itself rather than this observer.
                activity.teamConfirmDialog = GNetPopup.Builder(ActivityManager.topActivity)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        null, activity.getString(R.string.gnet_team_dialog_return_main),
                        activity.getString(R.string.gnet_team_dialog_select_cancel),
                        activity.getString(R.string.gnet_action_goto_main),
                        com.cydelix.user.ui.TeamLeaveConfirmListener(activity), TeamLaterJoinCancelListener(this), teamJoinResult.mustJoin
                    )
                activity.launch(block = { showTeamConfirmDialog(this@TeamJoinObserver) })
            }
        }
    }
}
