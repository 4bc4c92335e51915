/*
 * Wraps a Boolean callback and forwards each result to it unchanged.
 */
package com.cydelix.meeting.vm

private class StartPreViewCallback(private val callBack: ((Boolean) -> Unit)) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        callBack.invoke(isSuccess)
    }
}
