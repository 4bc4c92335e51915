/*
 * Pairs a GNetUser with the AcceptStatus of one invite result.
 */
package com.cydelix.meeting.team.bean

import com.cydelix.service.bean.GNetUser

data class TeamInviteResult(
    val user: GNetUser,
    val result: AcceptStatus
)
