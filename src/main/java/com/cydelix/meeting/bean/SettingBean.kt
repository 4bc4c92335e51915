package com.cydelix.meeting.bean

/**
 * Description: 设置实体类
 */
data class SettingBean(var common: Common?, var conferenceset: Setting?, var userId: Long = 0L)
