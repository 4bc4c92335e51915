/*
 * Describes one media source by type, group, user and mobile index, with flags for type values 1
 * to 4.
 */
package com.cydelix.meeting.pool.control

class MediaModel {
    var type: Int = 0
    var groupId: Long = 0L
    var userId: Long = 0L
    var mobileIndex: Long = -1L

    /**
     * Models are equal when userId, mobileIndex and type all match. groupId is left out here and
     * in hashCode, so models that differ only by group collapse into one entry in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null) false else {
            val module = other as MediaModel
            module.userId == userId && module.mobileIndex == mobileIndex && module.type == type
        }
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + mobileIndex.hashCode()
        result = 31 * result + type
        return result
    }

    val isDesktop: Boolean
        get() = type == 2

    val isDocument: Boolean
        get() = type == 3

    val isVideo: Boolean
        get() = type == 1

    val isWhiteboard: Boolean
        get() = type == 4

    override fun toString(): String {
        return "MediaModel{" +
                "type=" + type +
                ", groupId=" + groupId +
                ", userId=" + userId +
                ", mobileIndex=" + mobileIndex +
                '}'
    }
}
