/*
 * Immutable request whose fields default to zero, empty strings and clientType 6, so callers pass
 * only what differs.
 */
package com.cydelix.data

data class CreateLiveUserReq(val userId: Long = 0,
                             val conferenceId: String = "",
                             val tempConferenceId: String = "",
                             val tempUserId: String = "",
                             val clientType: Int = 6,
                             val name: String = "")
