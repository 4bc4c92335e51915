/*
 * Carries a team's timing values, each with a default.
 */
package com.cydelix.meeting.team.bean

data class TeamTimeParam(
    val teamStartTime: Long = 0L,
    val currentTime: Long = 0L,
    val countDown: Long = 60L,
    val duration: Long = 30L,
    val notifyTime: Long = 5L
) {
}
