/*
 * Holds a list of Cw entries with two integer fields, wb and we.
 */
package com.cydelix.meeting.subtitle

data class W(
    val cw: List<Cw>,
    val wb: Int,
    val we: Int
)
