/*
 * Response pairing a customer code with its list of user ids.
 */
package com.cydelix.data

data class PacketCandidateRsp(
    var customerCode: String,
    var userIds: List<Long>
)
