/*
 * Lists user ids; unlike CurrentInteractionReq, both conference ids are Long and default to 0.
 */
package com.sellelor.interaction.data

data class GiftCountReq(
    val uids: List<Long>,
    val tempConfId: Long = 0L,
    val conferenceId: Long = 0L,
)
