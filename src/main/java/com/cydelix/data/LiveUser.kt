/*
 * Holds a live-room user's connection details and can check that they are complete.
 */
package com.cydelix.data

import android.text.TextUtils

data class LiveUser(
    val appKey: String = "",
    val roomId: Long = 0,
    val accId: String = "",
    val token: String = "",
    val address: List<String>
) {
    override fun toString(): String {
        // The token appears in plain text, and address is left out.
        return "LiveUser(appKey='$appKey', roomId=${roomId}, accid='$accId', token='${token}'"
    }

    fun valid(): Boolean {
        // True only when accId, appKey and token are non-empty and roomId is positive, so the
        // default values always fail.
        return !TextUtils.isEmpty(accId) && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(token) && roomId > 0
    }
}
