/*
 * On the first layout, either launches a coroutine on the activity to select meeting voice after a
 * delay, when voice is open, or shows the open-voice tip; it then unregisters itself from
 * meeting_toolBar's observer.
 */
package com.cydelix.meeting.ui

import android.view.ViewTreeObserver
import com.cydelix.meeting.view.MeetingToolBar
import com.cydelix.tangmeeting.R
import kotlinx.coroutines.launch

class InMeetingVoiceTipListener(
    private val activity: InMeetingActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (activity.isVoiceOpen) {
            activity.launch {
                selectMeetingVoiceAfterDelay(activity)
            }
        } else {
            activity.showOpenVoiceTip()
        }
        //移除回调接口，防止重复调用
        activity.findViewById<MeetingToolBar>(R.id.meeting_toolBar).viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
