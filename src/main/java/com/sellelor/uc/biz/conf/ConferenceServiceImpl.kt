/*
 * Serves conference data through the ConfRouter route, turning the app's conference records into
 * ConferenceBean values and conference states.
 */
package com.sellelor.uc.biz.conf

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellelor.common.baselib_tmp.router.conference.ConfRouter
import com.sellelor.common.baselib_tmp.router.conference.bean.ConferenceBean
import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.uc.base.common.AppFactory

/**
 * 会议服务实现类
 *
 */

@Route(name = "会议服务", path = "/business/conf/service")
class ConferenceServiceImpl : ConfRouter {
    /**
     * Nothing to set up; the service holds no state.
     */
    override fun init(context: Context) {}

    override fun getTodayConfList(dayStart: Long, state: Int): List<ConferenceBean> {
        LogBaseUtil.i("currentTime: $dayStart")
        // The manager takes state before dayStart; a null result becomes an empty list rather than
        // null.
        return ConferenceManager.getInstance().getTodayConfList(state, dayStart)?.map {
            ConferenceBean(it.eventId, it.startTime, it.endTime, it.confName, it.isRecurrent)
        } ?: emptyList()
    }

    override fun queryConfState(eventId: Long, startTime: Long): Int {
        LogBaseUtil.i("eventId: $eventId, startTime: $startTime")
        val conference: Conference? = AppFactory.getConferenceMgr().queryConfByEvent(eventId, startTime).body as? Conference
        // Returns -1 when the query body is missing or is not a Conference.
        return conference?.confState ?: -1
    }
}
