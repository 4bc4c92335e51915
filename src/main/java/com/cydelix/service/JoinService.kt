/*
 * Forwards meeting setup, cancellation and joining to the TangService singleton. The SDK's join
 * callback is translated into JoinServiceCallback, and only the joined meeting's ID is passed on
 * when the join succeeds.
 */
package com.cydelix.service

import com.google.gson.Gson
import com.cydelix.sdk.callback.MeetingGroupCallBack
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.base.IJoinService
import com.tang.meetingsdk.IMeeting

class JoinService : IJoinService() {

    private val gson by lazy { Gson() }

    override fun cancelMeeting(meetingId: Long): Boolean {
        return TangService.getInstance().cancelMeeting(meetingId)
    }

    override fun initEndPoint(address: String?, backupAddress: String?, logPath: String) {
        TangService.getInstance().init(address, backupAddress, logPath)
    }

    override fun joinMeeting(meetingNo: String?, joinServiceCallback: JoinServiceCallback) {
        TangService.getInstance().joinMeeting(meetingNo, object : MeetingGroupCallBack {
            // Failure details are passed on unchanged.
            override fun onJoinMeetingFailed(errorCode: Long, reason: Long, msg: String?) {
                joinServiceCallback.onJoinMeetingFailed(errorCode, reason, msg)
            }

            override fun onJoinMeetingSucceed(meeting: IMeeting?) {
                // A null meeting triggers neither callback method, so the caller receives nothing
                // for that join.
                meeting?.let {
                    joinServiceCallback.onJoinMeetingSucceed(it.ID())
                }
            }
        })
    }

    override fun release() {
        super.release()

    }
}
