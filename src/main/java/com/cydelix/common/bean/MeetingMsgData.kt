/*
 * Holds mutable message flags; only hasCsTip has no default, so every caller must pass it.
 */
package com.cydelix.common.bean

data class MeetingMsgData(var hasInvitee:Boolean = false, var hasCsTip:Boolean, var hasPvChatMsg: Boolean = false, var hasUserAdd: Boolean = false)
