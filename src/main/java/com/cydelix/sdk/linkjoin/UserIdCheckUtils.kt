/*
 * Returns false only when a real userID (not null or "0") and a non-empty request userId are both
 * present and differ.
 */
package com.cydelix.sdk.linkjoin

import com.cydelix.sdk.MeetingReq

fun checkUserIdForMeetingReq(meetingReq: MeetingReq, userID:String?): Boolean {
    if (userID == null || userID == "0") {
        return true
    }
    if (meetingReq.userId != null && meetingReq.userId!!.isNotEmpty()) {
        return meetingReq.userId == userID
    }
    return true
}
