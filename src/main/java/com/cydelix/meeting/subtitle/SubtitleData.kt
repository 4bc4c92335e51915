package com.cydelix.meeting.subtitle

/**
 * 描述：字幕数据的封装类
 */
data class SubtitleData(
    var isSubtitle: Boolean,
    var userId: Long,
    var message: String,
    var nickname: String,
    var avatar: String?,
    var createTime: Long,
    var updateTime: Long,
    var endTime: Long
)
