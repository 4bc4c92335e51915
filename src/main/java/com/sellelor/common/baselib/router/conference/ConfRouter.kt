package com.sellelor.common.baselib.router.conference

import com.alibaba.android.arouter.facade.template.IProvider
import com.sellelor.common.baselib.router.conference.bean.ConferenceBean

/**
 * Exposed as an ARouter IProvider so other modules can reach conference queries through the
 * router.
 */
interface ConfRouter : IProvider {
    /**
     * 今日会议列表查询
     * @param time Long
     * @param confState Int
     * @return MutableList<ConferenceBean>
     */
    fun getTodayConfList(time: Long, confState: Int): MutableList<ConferenceBean>?

    /**
     * 会议状态查询
     * @param conferenceId Long 会议Id
     * @param time Long 日历视图日期
     * @return Int 会议状态
     */
    fun queryConfState(conferenceId: Long, time: Long): Int
}
