/*
 * State of a roll call. RollCallDialog treats its times as seconds.
 */
package com.cydelix.meeting.rollcall

data class RollCallInfo(
        val statusOn: Boolean = false,
        val startTime: Long = 0,
        val duration: Long = 0,
        val currentTime: Long = -1
)
