/*
 * Waits 300 ms inside the caller's coroutine, then selects meeting voice with true.
 */
package com.cydelix.meeting.ui

import kotlinx.coroutines.delay

suspend fun selectMeetingVoiceAfterDelay(activity: InMeetingActivity) {
    delay(300)
    activity.selectMeetingVoice(true)
}
