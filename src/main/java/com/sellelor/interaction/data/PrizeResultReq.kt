/*
 * Wraps a single prize identifier, compared by value as a data class.
 */
package com.sellelor.interaction.data

data class PrizeResultReq(
    val prizeId:Long
)
