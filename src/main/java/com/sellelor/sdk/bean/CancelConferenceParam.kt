/*
 * Builds the request parameters for cancelling a conference, filling user ID and session ID from
 * the current GnetApi account when the object is constructed; callers then set conferenceId.
 */
package com.sellelor.sdk.bean

import com.sellelor.sdk.GnetApi

class CancelConferenceParam {
    /**
     * 展示语言 1中文 2英文
     */
    val language = 1

    /**
     * 邮件语言 1中文 2英文
     */
    var email_language = 1

    /**
     * session_id
     */
    var sessionId: String

    /**
     * 【非空】会议ID
     */
    var conferenceId: String? = null

    /**
     * 【非空】是否是插件
     * 1 - 插件 0 - 非插件
     */
    val isPlugin = 0

    /**
     * GNET - 用户ID
     */
    var userId: Int

    init {
        val profile = GnetApi.getAccount()?.profile
        // Without an account, profile or user_id, userId stays 0 rather than null.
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
