/*
 * Conference state codes, comparable with the Int that ConfRouter.queryConfState returns.
 */
package com.sellelor.common.baselib_tmp.router.conference

object ConferenceConstant {
    //会议无效状态
    const val CONF_STATE_INVALID = -1
    //会议取消
    const val CONF_STATE_CANCELED = 5
}
