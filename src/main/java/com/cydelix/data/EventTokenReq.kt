/*
 * All four fields are nullable yet default to empty strings or zero.
 */
package com.cydelix.data

data class EventTokenReq(
    val eventToken: String? = "",
    val pcode: String? = "",
    val jointid: String? = "",
    val userid: Long? = 0
)
