package com.cydelix.meeting.team.bean

/**
 * Selects which join prompt a TeamJoinResult asks for.
 */
enum class TeamJoinType {
    JOIN_DIALOG,        // 弹窗
    JOIN_SELECT,        // 选择分组
    JOIN_SELECT_DIALOG, // 选择分组弹窗
    JOIN_MAIN_TEAM      // 主会场
}
