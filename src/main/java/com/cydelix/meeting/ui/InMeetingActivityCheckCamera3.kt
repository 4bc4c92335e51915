/*
 * Routes a boolean result to the optional success callback when true, or to the optional fail
 * callback when false.
 */
package com.cydelix.meeting.ui

class InMeetingActivityCheckCamera3(private val success: (() -> Unit)?,private val fail: (() -> Unit)?): Function1<Boolean,Unit>{
    override fun invoke(status: Boolean){
        if (status) {
            success?.invoke()
        } else {
            fail?.invoke()
        }
    }
}
