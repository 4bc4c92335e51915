/*
 * Reports a sign-in id as text, with signed and unsigned counts as Longs and a whole-number rate.
 */
package com.sellelor.interaction.data

data class StopSignRsp(
    val signId: String,
    val signCount: Long,
    val unSignCount: Long,
    val signRate:Int
)
