package com.cydelix.user.bean

/**
 * @title 会议用户管理服务 => 会议用户分页提示文字更新的数据
 */

data class MeetingUsersHintResult(val hint: CharSequence, val show: Boolean)
