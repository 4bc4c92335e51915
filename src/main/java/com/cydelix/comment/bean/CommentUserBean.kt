/*
 * Immutable user record: optional id, name, host and speaker flags, all defaulting to null.
 */
package com.cydelix.comment.bean

data class CommentUserBean(
    val id: Long? = null,
    val userName: String? = null,
    val isHost: Boolean? = null,
    val isSpeaker: Boolean? = null
)
