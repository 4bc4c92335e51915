package com.cydelix.chat.bean

/**
 * 主题：自定义消息类型model
 */

data class CustomData<T>(val type: Int = 1, val data: InteractionModel<T>)
