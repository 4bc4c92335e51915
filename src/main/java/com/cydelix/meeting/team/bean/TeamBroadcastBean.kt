/*
 * Pairs a GNetUser with the content string of a team broadcast.
 */
package com.cydelix.meeting.team.bean

import com.cydelix.service.bean.GNetUser

data class TeamBroadcastBean(
    val user: GNetUser,
    val content: String
)
