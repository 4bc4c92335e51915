/*
 * Carries messenger setup values, and only live sessions must supply credentials.
 */
package com.cydelix.messenger

import android.text.TextUtils

data class InitParam(
        var isLive: Boolean = false,//非直播
        var appKey: String = "",
        var token: String = "",
        var accId: String = "",
        var roomId: Long = 0L,
        var tempConfId: String = "",
        var selfName: String = "",
        var role: Int = 0
) {
    /**
     * Non-live parameters always pass. A live one fails if accId, appKey or token is empty or
     * roomId is not positive, so roomId 0 with all strings filled gives false.
     */
    fun valid(): Boolean {
        if (!isLive) {
            return true
        }
        return if (!isLive || TextUtils.isEmpty(accId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(token) || roomId <= 0)
            false
        else true
    }
}
