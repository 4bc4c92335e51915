/*
 * Named user group with an expand flag; uniqueKey joins name and group code, so "Staff" with 1
 * gives "Staff1".
 */
package com.cydelix.service.bean

data class MeetingUserGroupBean(
    val groupname: String,
    val users: MutableList<GNetUser>,
    val group: Int = Group.Common,
) {
    var isExpand: Boolean = false

    val uniqueKey: String
        get() = groupname + group

    fun toggle(): Boolean {
        isExpand = !isExpand
        return isExpand
    }
}
