/*
 * Integer codes for HandUpData.state; HandUpVH shows its action button only for HAND_UP and
 * SPEAKING.
 */
package com.cydelix.meeting.handup

object HandUpState {
    /**
     * 不显示
     */
    const val STATE_NONE = 0

    /**
     * 显示举手
     */
    const val STATE_HAND_UP = 1

    /**
     * 显示下麦
     */
    const val STATE_SPEAKING = 2

    /**
     * 禁言不显示
     */
    const val STATE_FORBIDDEN = 3
}
