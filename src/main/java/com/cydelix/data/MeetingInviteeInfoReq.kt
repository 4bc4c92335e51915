/*
 * Identifies an invitee by user id within a conference.
 */
package com.cydelix.data

data class MeetingInviteeInfoReq(
    val usmUserId: Long,
    val conferenceId: String,
    val tempConferenceId: String? = ""
)
