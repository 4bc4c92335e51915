/*
 * Mutable holder of chat and waiting-room message flags and counts.
 */
package com.cydelix.common.bean

data class ToolMoreMsgData(
        var hasChatMsg: Boolean = false,
        var hasWaitingRoomMsg: Boolean = false,
        var waitingRoomUserCount: Int = 0,
        var waitingRoomMsgCount: Int = 0,
)
