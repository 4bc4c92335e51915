/*
 * Holds a join outcome; meetingId and errCode both default to 0 when the caller leaves them out.
 */
package com.cydelix.common.bean

data class JoinMeetingResult(val success:Boolean, val meetingId:Long = 0L, val errCode:Long = 0L, val errMsg:String? = "")
