package com.cydelix.user.bean

/**
 * @title 会议用户管理服务 => 获取会议用户列表请求数据
 */


data class MeetingUserListResult(val users: List<Any>, val topSet: Set<Long>)
