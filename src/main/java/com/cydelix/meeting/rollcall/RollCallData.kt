package com.cydelix.meeting.rollcall

/**
 * description：点名信息(包含当前点名信息)
 */
data class RollCallData(val isUpdate: Boolean = false, val rollCallInfo: RollCallInfo)
