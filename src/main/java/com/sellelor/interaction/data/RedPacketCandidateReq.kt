/*
 * Carries one customer code as its only value field.
 */
package com.sellelor.interaction.data

data class RedPacketCandidateReq(
    val customerCode:String
)
