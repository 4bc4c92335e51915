/*
 * Carries a sync message made of a type, a uid, and main and normal lists of media groups, along
 * with constants for media types and browsing modes.
 */
package com.cydelix.meeting.pool.control

data class SyncModel(
        val type: Int = -1,
        val uid: Long = 0L,
        var main: List<MediaList>?,
        var normal: List<MediaList>?
) {

    /**
     * These codes match the type values that MediaModel's isVideo, isDesktop, isDocument and
     * isWhiteboard test.
     */
    object MediaType {
        const val NONE = 0
        const val VIDEO = 1 //摄像头类型
        const val DESKTOP = 2 //桌面共享
        const val DOC = 3 //文档共享
        const val WHITEBOARD = 4 //白板共享
    }

    companion object {
        /// 自由浏览模式
        const val MODE_FREE = 0
        /// 发言模式 1
        const val MODE_SPEECH = 1
        /// 同步浏览模式
        const val MODE_SYNC = 2
    }

    override fun toString(): String {
        return "SyncModel{" +
                "type=" + type +
                ", uid=" + uid +
                ", main=" + main +
                ", normal=" + normal +
                '}'
    }
}
