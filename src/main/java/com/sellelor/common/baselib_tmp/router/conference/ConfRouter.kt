package com.sellelor.common.baselib_tmp.router.conference

import com.alibaba.android.arouter.facade.template.IProvider
import com.sellelor.common.baselib_tmp.router.conference.bean.ConferenceBean

/**
 * 会议app接口Router
 *
 */
interface ConfRouter : IProvider {

    //获取今天的会议列表
    fun getTodayConfList(timeMillis: Long, count: Int): List<ConferenceBean>

    //查询会议状态
    fun queryConfState(eventId: Long, startTime: Long): Int

}
