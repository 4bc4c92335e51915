package com.cydelix.service.bean

/**
 * 视频模块枚举操作
 */
enum class VideoState {
    /**
     * Reordering these entries changes their ordinal values and ordinal-based comparisons.
     */
    OFF, //关闭
    SHOW, //显示
    HIDE, //隐藏
    SYNC, //同步
    MONITOR //监控
}
