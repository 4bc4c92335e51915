/*
 * Answers team countdown callbacks only by logging them; the needExit flag passed to onFinish is
 * not read.
 */
package com.cydelix.meeting.ui

import com.sellelor.common.utils.LogUtil
import com.cydelix.meeting.team.view.TeamCountDownView

class TeamCountDownCallback : TeamCountDownView.OnTimePointCallback {
    override fun onNotifyEnd() {
        LogUtil.i("InMeeting", "onNotifyEnd()")
    }

    override fun onFinish(needExit: Boolean) {
        LogUtil.i("InMeeting", "onFinish()")
    }
}
