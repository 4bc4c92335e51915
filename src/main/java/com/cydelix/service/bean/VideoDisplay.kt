package com.cydelix.service.bean

/**
 * 视频显示模式
 */
data class VideoDisplay(val displayMode: Int)
