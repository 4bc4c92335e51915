package com.cydelix.meeting.bean

/**
 * Description: 返回会议权限类
 */
data class UserRole(
        val roleId: Int,
        val roleName: String = "",
        val authList: String
)
