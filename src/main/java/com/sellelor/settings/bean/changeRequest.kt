package com.sellelor.settings.bean

/**
 * Carries a user id, a session and an untyped settings payload.
 */
data class changeRequest(
    val userId: Int,
    val sessionId: String,
    val settings: Any
)
