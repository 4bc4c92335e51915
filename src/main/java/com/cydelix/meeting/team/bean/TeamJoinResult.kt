/*
 * Bundles the data for a team-join prompt; teamId defaults to null when it is omitted.
 */
package com.cydelix.meeting.team.bean

data class TeamJoinResult(
    val type: TeamJoinType,     // 弹窗类型
    val mustJoin: Boolean,      // 是否必须加入
    val invokeBySwitch: Boolean,// 是否通过切换分组加入
    val teamId: String? = null  // 组ID
)
