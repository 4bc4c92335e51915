package com.cydelix.user.bean

/**
 * @title 会议用户管理服务 => 会议用户变化返回结果
 */
data class MeetingUserChangeResult(var unjoin: Long = 0, var total: Long = 0)
