/*
 * Gives integer codes for sync instances: negative codes mark placeholders, positive codes mark
 * video, desktop or whiteboard content.
 */
package com.cydelix.service.bean

/**
 * 同步实例类型对象
 */
object SyncInstanceType{
    const val EMPTY_HOLDER = -2
    const val AVATAR_HOLDER = -1
    /**视频*/
    const val VIDEO = 1
    /**桌面共享*/
    const val DESKTOP = 2
    /**白板*/
    const val WHITEBOARD = 3
}
