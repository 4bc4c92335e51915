package com.cydelix.service.bean

/**
 * 视频不同区域显示尺寸
 */
data class VideoResolutionConfig(
        val box: VideoResolution = VideoResolution(960, 540),
        val normal: VideoResolution = VideoResolution()

)
