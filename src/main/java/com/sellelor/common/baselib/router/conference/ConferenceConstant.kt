/*
 * Defines two conference state codes: -1 invalid, 5 canceled.
 */
package com.sellelor.common.baselib.router.conference

/**
 * 会议相关常量
 */
object ConferenceConstant {
    const val CONF_STATE_INVALID = -1
    const val CONF_STATE_CANCELED = 5
}
