/*
 * Passes the buffer's text, as it is when deliver runs, to callback.
 */
package com.cydelix.meeting.vm

/**
 * FileName: MeetingInfoDelivery
 */
internal class MeetingInfoDelivery(
        private val callback:(String)->Unit,
        private val sb:StringBuffer
) {
    fun deliver(){
        callback(sb.toString())
    }
}
