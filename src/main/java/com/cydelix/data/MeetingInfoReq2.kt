/*
 * Mutable pair of conference id and user id; either may be null.
 */
package com.cydelix.data

class MeetingInfoReq2(conferenceId: String?, userId: Int?) {
    var conferenceId: String? = conferenceId
    var userId: Int? = userId
}
