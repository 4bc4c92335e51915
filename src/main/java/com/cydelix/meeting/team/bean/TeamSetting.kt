/*
 * Holds a team's type, join rules and timing values; only notifyEndTime lacks a default, so every
 * construction must supply it.
 */
package com.cydelix.meeting.team.bean

import com.tang.meetingsdk.TeamsType

data class TeamSetting(
    val teamsType: TeamsType = TeamsType.none,
    val mustJoin: Boolean = false,
    val allowReturn: Boolean = false,
    val teamStartTime: Long = 0L,
    val currentTime: Long = 0L,
    val countDown: Long = 60L,
    val duration: Long = 30L,
    val notifyEndTime: Long,
    val notifyTime: Long = 5L
)
