package com.cydelix.service.bean

/**
 * 用户id数据结构
 */

data class UserId(val id: Long)
