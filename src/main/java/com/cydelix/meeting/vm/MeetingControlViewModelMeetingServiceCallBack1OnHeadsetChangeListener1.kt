/*
 * Runnable run on headset changes that resets the speaker by closing and then reopening it on the
 * callback's view model.
 */
package com.cydelix.meeting.vm

internal class MeetingControlViewModelMeetingServiceCallBack1OnHeadsetChangeListener(private val callBack: ViewModelMeetingServiceCallBack) : Runnable {
    override fun run() {
        callBack.viewModel.closeSpeaker()
        callBack.viewModel.openSpeaker()
    }
}
