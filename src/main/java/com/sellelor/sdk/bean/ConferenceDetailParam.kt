/*
 * Holds the parameters for fetching one conference's details; construction copies user ID and
 * session ID from the current GnetApi account, and the caller supplies conferenceId and pcode.
 */
package com.sellelor.sdk.bean

import com.sellelor.sdk.GnetApi

class ConferenceDetailParam {

    /**
     * GNET - 用户ID
     */
    var userId: Int

    /**
     * session_id
     */
    var sessionId: String

    /**
     * 【非空】会议ID
     */
    var conferenceId: String? = null

    /**
     * 【非空】密码
     */
    var pcode: String? = null

    /**
     * 接受数据类型
     */
    var acceptFormat: String = "json"

    init {
        val profile = GnetApi.getAccount()?.profile
        var userid = 0
        if (profile != null) {
            userid = profile.user_id ?: 0
        }

        userId = userid

        // A missing login or session_id leaves sessionId as an empty string.
        val login = GnetApi.getAccount()?.login
        var sessionid = ""
        if (login != null) {
            sessionid = login.session_id ?: ""
        }

        sessionId = sessionid

    }

}
