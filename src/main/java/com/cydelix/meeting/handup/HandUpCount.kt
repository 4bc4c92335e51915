package com.cydelix.meeting.handup

/**
 * 举手数统计
 */
data class HandUpCount(
    /**
     * 总的举手数
     */
    val total: Int = 0,
    /**
     * 发言中的举手数
     */
    val speaking: Int = 0
)
