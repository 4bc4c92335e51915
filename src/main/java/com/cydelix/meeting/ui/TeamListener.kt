/*
 * Reacts to team events for InMeetingActivity. When told it must join or leave, it sends the user
 * to TeamLoadingActivity, and after a leave result it shows a toast. On ready-end, outside the
 * main team and with a positive countdown, it shows a leave dialog and stops any count-down view
 * already on screen. It may also start a timer that rewrites the dialog title each second and
 * leaves the team when it runs out. The dialog and timer are stored on the activity as
 * teamEndDialog and countDownTimer.
 */
package com.cydelix.meeting.ui

import android.os.CountDownTimer
import android.widget.FrameLayout
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.interfaces.OnCancelListener
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.utils.LogUtil
import com.cydelix.components.QsToast
import com.cydelix.meeting.team.ui.TeamLoadingActivity
import com.cydelix.meeting.team.view.TeamCountDownView
import com.cydelix.meeting.team.vm.OnTeamListener
import com.cydelix.tangmeeting.R

class TeamListener(private val activity: InMeetingActivity) : OnTeamListener {
    /**
     * The same toast is shown whether or not the leave succeeded.
     */
    override fun onLeaveResult(success: Boolean) {
        QsToast.show(activity, activity.getString(R.string.gnet_action_goto_main_tip))
    }

    override fun onJoinResult(success: Boolean) {

    }

    override fun onMustJoin(teamId: String) {
        TeamLoadingActivity.join(activity, teamId)
    }

    override fun onMustLeave() {
        LogUtil.i("InMeeting", "leave team with MUST_LEAVE")
        TeamLoadingActivity.leave(activity)
    }

    override fun onReadyEnd() {
        if (activity.teamViewModel.isMainTeam()) {
            LogUtil.i("InMeeting", "team ready close, but in main conference")
            return
        }

        val teamSettings = activity.teamViewModel.getTeamSettings()
        if (teamSettings.countDown > 0) {
            activity.teamEndDialog = GNetPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asConfirm(String.format(
                    activity.getString(R.string.gnet_team_dialog_leave_title),
                    teamSettings.countDown.toString()),
                    activity.getString(R.string.gnet_team_dialog_leave_content),
                    activity.getString(R.string.gnet_team_dialog_leave_cancel),
                    activity.getString(R.string.gnet_team_dialog_leave_confirm),
                    object : OnConfirmListener {
                        override fun onConfirm() {
                            LogUtil.i("InMeeting", "leave team with Ready_End")
                            TeamLoadingActivity.leave(activity)
                        }
                    }, object : OnCancelListener {
                        override fun onCancel() {

                        }
                    }, false)

            // A count-down view is stopped only when the container holds exactly one child and
            // that child is a TeamCountDownView.
            if (activity.findViewById<FrameLayout>(R.id.gnet_team_count_down).childCount == 1) {
                val countDownView = activity.findViewById<FrameLayout>(R.id.gnet_team_count_down).getChildAt(0)
                if (countDownView is TeamCountDownView) {
                    countDownView.stopTimer()
                }
            }
            activity.teamEndDialog?.show()

            val sysTime = System.currentTimeMillis()
            LogUtil.i("InMeeting", "countDown: ${teamSettings.countDown}, notifyEndTime: ${teamSettings.notifyEndTime}, sysTime: $sysTime")

            // The timer starts only when notifyEndTime is set and already past; otherwise the
            // dialog stays until the user picks a button.
            if (teamSettings.notifyEndTime > 0 && teamSettings.notifyEndTime < sysTime) {
                // The length is the countdown minus the time elapsed since notifyEndTime:
                // countDown 30 with notifyEndTime 5000 ms ago gives 30000 - 5000 = 25000 ms,
                // ticking every 1000 ms. A zero or negative length makes CountDownTimer finish at
                // once.
                activity.countDownTimer = object :
                    CountDownTimer((teamSettings.countDown * 1000) - (sysTime - teamSettings.notifyEndTime), 1000) {
                    override fun onFinish() {
                        activity.teamEndDialog?.dismiss()
                        LogUtil.i("InMeeting", "leave team with Time_Over")
                        TeamLoadingActivity.leave(activity)
                    }

                    // Each tick shows the whole seconds left, so 24999 ms displays 24.
                    override fun onTick(millisUntilFinished: Long) {
                        activity.teamEndDialog?.findViewById<android.widget.TextView>(R.id.tv_title)?.text =
                            String.format(activity.getString(R.string.gnet_team_dialog_leave_title),
                                millisUntilFinished / 1000)
                    }
                }
                activity.countDownTimer?.start()
            }
        }
    }
}
