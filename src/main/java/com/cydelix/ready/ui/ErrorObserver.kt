/*
 * Reacts to error results for the ready screen by branching on the numeric status. Some statuses
 * report back through the view model and close the activity. Some show a two-button dialog whose
 * first callback cancels the join. The rest offer a rejoin dialog: confirming it registers a
 * one-shot meeting status listener, then ends or exits the current conference, and when the
 * listener fires it asks the view model for extra info using the meeting request's pcode. The
 * observer keeps no state of its own; it only reads from and calls into the activity, its
 * meetingReq and its readyViewModel.
 */
package com.cydelix.ready.ui

import androidx.lifecycle.Observer
import com.sellelor.common.utils.LogUtil
import com.cydelix.common.bean.ErrorHandle
import com.cydelix.sdk.BaseResp
import com.cydelix.sdk.MeetingCallBackData
import com.cydelix.sdk.TangCallback
import com.cydelix.sdk.TangInterface
import com.cydelix.sdk.TangInterface.MeetingStatus
import com.cydelix.tangmeeting.R

internal class ErrorObserver(private val readyActivity: ReadyMeetingActivity) : Observer<ErrorHandle> {

    /**
     * A null value closes the ready screen at once, with no log line, dialog or view-model
     * callback.
     */
    override fun onChanged(errorHandle: ErrorHandle?) {
        if (errorHandle == null) {
            readyActivity.finish()
            return
        }

        LogUtil.d("ReadyMeetingActivity", "joinCheckError=" + errorHandle.status)

        when (errorHandle.status) {
            // These four statuses share one message; the first callback cancels the join, the
            // second is empty, and the trailing true is passed through unchanged to
            // showErrorHandleDialog.
            50311, 50751, 50755, 50756 -> {
                val message = readyActivity.getString(R.string.gnet_enter_50751)
                val messageCancel = readyActivity.getString(R.string.gnet_dialog_cancel)
                val messageOk = readyActivity.getString(R.string.gnet_alert_dialog_sure)
                readyActivity.showErrorHandleDialog("", message, messageCancel, messageOk, {
                    readyActivity.cancelJoin()
                }, {}, true)
            }
            50710 -> {
                // The result goes only to the view model, with no extra data, because the screen
                // closes right after.
                readyActivity.readyViewModel.onJoinMeetingCallBack(50710, errorHandle.msg, null)
                readyActivity.finish()
            }
            // Same dialog pattern as the first branch, differing only in the message id; 50715,
            // 50721 and 50754 follow it too.
            50714 -> {
                val message = readyActivity.getString(R.string.e50714)
                val messageCancel = readyActivity.getString(R.string.gnet_dialog_cancel)
                val messageOk = readyActivity.getString(R.string.gnet_alert_dialog_sure)
                readyActivity.showErrorHandleDialog("", message, messageCancel, messageOk, {
                    readyActivity.cancelJoin()
                }, {}, true)
            }
            50715 -> {
                val message = readyActivity.getString(R.string.e50715)
                val messageCancel = readyActivity.getString(R.string.gnet_dialog_cancel)
                val messageOk = readyActivity.getString(R.string.gnet_alert_dialog_sure)
                readyActivity.showErrorHandleDialog("", message, messageCancel, messageOk, {
                    readyActivity.cancelJoin()
                }, {}, true)
            }
            50721 -> {
                val message = readyActivity.getString(R.string.e50721)
                val messageCancel = readyActivity.getString(R.string.gnet_dialog_cancel)
                val messageOk = readyActivity.getString(R.string.gnet_alert_dialog_sure)
                readyActivity.showErrorHandleDialog("", message, messageCancel, messageOk, {
                    readyActivity.cancelJoin()
                }, {}, true)
            }
            50738, 50753 -> {
                // Statuses 50738 and 50753 share one dialog; the flag picks the message and
                // positive-button strings and whether confirming ends or exits the conference.
                val is50738 = errorHandle.status == 50738
                val dialogMsgId = if (is50738) R.string.gnet_enter_rejoin_50738_msg2 else R.string.gnet_enter_rejoin_msg
                val dialogOkId = if (is50738) R.string.gnet_enter_rejoin_positive_new else R.string.gnet_enter_rejoin_positive
                readyActivity.showErrorHandleDialog(readyActivity.getString(R.string.gnet_prompt), readyActivity.getString(dialogMsgId),
                    readyActivity.getString(R.string.gnet_enter_rejoin_negative),
                    readyActivity.getString(dialogOkId),
                    {
                        // Registered before the end or exit call below; it unregisters itself on
                        // its first callback, so each confirm leads to at most one extra-info
                        // request.
                        TangInterface.addMeetingStatusListener(object : TangCallback<MeetingStatus> {
                            override fun onCallback(resp: BaseResp<MeetingStatus>) {
                                val pcode: String? = readyActivity.meetingReq.pcode
                                if (pcode != null) {
                                    // Dashes are stripped, so a pcode of 123-456-789 is sent as
                                    // 123456789; the first argument is true only when the request
                                    // has a non-blank userId. A null pcode skips the request, but
                                    // the listener still removes itself.
                                    readyActivity.readyViewModel.requestExtraInfo(!readyActivity.meetingReq.userId.isNullOrBlank(), pcode.replace("-", ""))
                                }
                                TangInterface.removeMeetingStatusListener(this)
                            }
                        })
                        if (is50738) {
                            TangInterface.endConference()
                        } else {
                            TangInterface.exitConference()
                        }
                    }, {
                        // The second callback abandons the join instead of rejoining.
                        readyActivity.cancelJoin()
                    })
            }
            50746 -> {
                readyActivity.readyViewModel.onJoinMeetingCallBack(50746, errorHandle.msg, null)
                readyActivity.finish()
            }
            50754 -> {
                val message = readyActivity.getString(R.string.e50754)
                val messageCancel = readyActivity.getString(R.string.gnet_dialog_cancel)
                val messageOk = readyActivity.getString(R.string.gnet_alert_dialog_sure)
                readyActivity.showErrorHandleDialog("", message, messageCancel, messageOk, {
                    readyActivity.cancelJoin()
                }, {}, true)
            }
            50757 -> {
                // Status 50757 is reported under code 50710, but with the raw response wrapped in
                // MeetingCallBackData rather than null.
                readyActivity.readyViewModel.onJoinMeetingCallBack(50710, errorHandle.msg, MeetingCallBackData(errorHandle.response))
                readyActivity.finish()
            }
            else -> {
                val dialogMsgId = R.string.gnet_enter_rejoin_msg
                val dialogOkId = R.string.gnet_enter_rejoin_positive
                readyActivity.showErrorHandleDialog(readyActivity.getString(R.string.gnet_prompt), readyActivity.getString(dialogMsgId),
                    readyActivity.getString(R.string.gnet_enter_rejoin_negative),
                    readyActivity.getString(dialogOkId),
                    {
                        TangInterface.addMeetingStatusListener(object : TangCallback<MeetingStatus> {
                            override fun onCallback(resp: BaseResp<MeetingStatus>) {
                                // Here the listener removes itself before reading pcode, the
                                // reverse of the order in the 50738/50753 branch.
                                TangInterface.removeMeetingStatusListener(this)
                                val pcode: String? = readyActivity.meetingReq.pcode
                                if (pcode != null) {
                                    readyActivity.readyViewModel.requestExtraInfo(!readyActivity.meetingReq.userId.isNullOrBlank(), pcode.replace("-", ""))
                                }
                            }
                        })
                        TangInterface.exitConference()
                    }, {
                        readyActivity.cancelJoin()
                    })
            }
        }
    }
}
