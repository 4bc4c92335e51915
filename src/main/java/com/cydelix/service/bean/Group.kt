/*
 * Group codes, with Common (1) as MeetingUserGroupBean's default group.
 */
package com.cydelix.service.bean

object Group {
    val NO_GROUP = 0
    val Common = 1
}
