/*
 * Keeps the roll-call dialog in step with roll-call data. An update refreshes the existing
 * dialog's info. A start builds a new RollCallDialog wired to the check-in and deny actions and
 * shows it as a popup that back presses and outside taps cannot close. An end dismisses the dialog
 * and clears the activity's reference to it.
 */
package com.cydelix.meeting.ui

import androidx.lifecycle.Observer
import com.sellelor.common.popup.GNetPopup
import com.cydelix.meeting.rollcall.RollCallData
import com.cydelix.meeting.rollcall.RollCallDialog
import com.cydelix.tangmeeting.R

internal class InMeetingActivityDataObserver24(private val activity: InMeetingActivity): Observer<RollCallData> {
    override fun onChanged(data: RollCallData) {
        if (data.isUpdate) {
            // If no dialog exists, the update is dropped.
            activity.rollCallDialog?.updateRollCallInfo(data.rollCallInfo)
        } else {
            val info = data.rollCallInfo
            if (info.statusOn) {
                // Start roll call
                if (activity.rollCallDialog?.isShow == true) {
                    // A dialog already on screen is kept, so repeated start events do not stack
                    // popups.
                    return
                }

                activity.rollCallDialog = RollCallDialog(activity).apply {
                    setListener({
                        activity.meetingControlViewModel.checkIn()
                    }, {
                        activity.meetingControlViewModel.denyCheckIn()
                    })
                    // The roll-call message is formatted with 0 before setRollCallInfo supplies
                    // the live info.
                    setContentText(String.format(activity.getString(R.string.gnet_meeting_roll_call_message), 0))
                    setConfirmText(activity.getString(R.string.gnet_meeting_roll_call_checkin))
                    setCancelText(activity.getString(R.string.gnet_meeting_roll_call_deny))
                    setRollCallInfo(info)
                }

                GNetPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(activity.rollCallDialog!!)
                    .show()
            } else {
                // End roll call
                activity.rollCallDialog?.dismiss()
                // Clearing the reference lets the next start build a fresh dialog.
                activity.rollCallDialog = null
            }
        }
    }

}
