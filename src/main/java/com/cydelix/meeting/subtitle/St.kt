/*
 * Immutable record of string fields bg, ed and type, plus a list of Rt entries.
 */
package com.cydelix.meeting.subtitle

data class St(
    val bg: String,
    val ed: String,                                                             //仅type为"1"时，有效
    val rt: List<Rt>,
    val type: String                                                            // "0"：正在识别   "1"：识别结果   "2"：分隔
)
