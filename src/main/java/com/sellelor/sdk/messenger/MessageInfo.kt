/*
 * Carries one chat message with sender and receiver session ids, text, nickname and role. Fields
 * default to empty or zero, and only toSessionId may be null.
 */
package com.sellelor.sdk.messenger

data class MessageInfo(val fromSessionId: String = "",
                       val toSessionId: String? = "",
                       val message: String = "",
                       val nickName: String = "",
                       val role: Int = 0) {

    /**
     * Wraps the string fields in single quotes, so a null toSessionId prints as 'null'.
     */
    override fun toString(): String {
        return "MessageInfo(fromSessionId='$fromSessionId', toSessionId='$toSessionId', message='$message', nickName='$nickName', role=$role)"
    }
}
