package com.cydelix.common.bean

/**
 * Only success is required; the Long fields default to 0L when omitted.
 */
data class JoinMeetingResult(val success:Boolean, val p0:Long = 0L, val p1:Long = 0L, val p2:String? = "")
