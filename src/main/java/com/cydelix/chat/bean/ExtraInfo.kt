package com.cydelix.chat.bean

/**
 * 主题：扩展信息类
 */
data class ExtraInfo(
        val isPrivate: Int
)
