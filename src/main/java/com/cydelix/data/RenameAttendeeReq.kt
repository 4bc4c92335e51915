/*
 * Carries a new name for one temporary user within one temporary conference.
 */
package com.cydelix.data

data class RenameAttendeeReq(
        val tempUserId: String,
        val tempConferenceId: String,
        val name: String
)
