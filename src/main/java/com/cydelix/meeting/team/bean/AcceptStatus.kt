package com.cydelix.meeting.team.bean

/**
 * Invitation outcome carried by TeamInviteResult.
 */
enum class AcceptStatus {
    ACCEPT,         // 接受
    IGNORE,         // 忽略
    JOINOTHER       // 加入其他分组
}
