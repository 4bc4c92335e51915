package com.cydelix.meeting.bean

/**
 * <p>description:根据团队id拿到团队名称和团队ID
 */
data class TeamInfoBean(
        val id: String = "",
        val name: String = ""
)
