/*
 * One setting's nullable string value with two nullable Boolean flags.
 */
package com.cydelix.meeting.bean

data class Status(
        var v: String?,
        var l: Boolean?,
        var h: Boolean?
)
