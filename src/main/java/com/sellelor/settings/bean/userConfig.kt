package com.sellelor.settings.bean

/**
 * Identifies a user's session and which setting types to fetch, none by default.
 */
data class userConfig(
    val userId: Int,
    val sessionId: String?,
    val settingsType: Array<String> = emptyArray()
)
