package com.cydelix.user.bean

import com.cydelix.service.bean.GNetUser

/**
 * @title 会议用户管理服务 => 获取和设置会议用户属性成功返回的数据
 */

data class MeetingUserPropertyResult(val user: GNetUser)
