/*
 * Holds the paging and filtering parameters for listing conferences; construction reads user ID
 * and session ID from the current GnetApi account, while callers may set the time range, ordering,
 * limit and event filter before sending.
 */
package com.sellelor.sdk.bean

import com.sellelor.sdk.GnetApi

class ConferenceListParam {

    /**
     * 【非空】 GNET - 用户ID
     */
    var userId: Int

    /**
     * 【非空】 session_id
     */
    var sessionId: String

    /**
     * 【非空】 根据创时间时时间段来过滤，如果创传该参数，下面的参数就无法生效
     */
    var startTime: Long? = null

    /**
     * 前一天的时间结束时间，如果创传该参数，下面的参数就无法生效
     */
    var endTime: Long? = null

    /**
     * 是否升序，默认升序
     */
    var filterAsc: Boolean = true

    /**
     * 默认展示10条
     */
    var limit: Int = 10

    /**
     * 根据不同的eventId来区分
     */
    var eventIdFilter: Int? = null

    /**
     * 接受数据类型
     */
    val acceptFormat: String = "json"

    /**
     * 终端类型
     */
    val clientType: Int = 2 //aPhone

    /**
     * A missing account, profile, login or value falls back to userId 0 and an empty sessionId.
     */
    init {
        val profile = GnetApi.getAccount()?.profile
        var userid = 0
        if (profile != null) {
            userid = profile.user_id ?: 0
        }

        userId = userid

        val login = GnetApi.getAccount()?.login
        var sessionid = ""
        if (login != null) {
            sessionid = login.session_id ?: ""
        }

        sessionId = sessionid

    }
}
