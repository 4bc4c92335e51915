/*
 * Request with userId, pcode and conferenceId, all required and non-null.
 */
package com.cydelix.data

data class FraudReq(
    val userId: Long,
    val pcode: String,
    val conferenceId: String
)
