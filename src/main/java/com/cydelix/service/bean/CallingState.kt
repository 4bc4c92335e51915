package com.cydelix.service.bean

/**
 * 呼叫状态
 */
object CallingState {
    /**
     * livehouse：默认状态
     * cti：未在拨号
     */
    val NONE = 0

    /**
     * livehouse、cti：正在拨号
     */
    val CALLING = 1

    /**
     * cti：呼叫失败 || 呼叫已取消
     */
    val NOANSWER = 2

    /**
     * cti：呼叫成功
     */
    val SUCCESS = 3
}
