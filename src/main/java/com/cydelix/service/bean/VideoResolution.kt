package com.cydelix.service.bean

/**
 * 视频尺寸
 */
data class VideoResolution(val width: Int = 640, val height: Int = 320)
