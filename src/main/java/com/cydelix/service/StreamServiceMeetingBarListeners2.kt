/*
 * Creates a fresh, empty ArrayList of MeetingBarListener on each call, with no caching.
 */
package com.cydelix.service

import com.cydelix.meeting.pool.MeetingBarListener

/**
 * 串流服务：创建 meetingBarListeners 列表*/
internal object StreamServiceMeetingBarListeners2 : () -> ArrayList<MeetingBarListener> {
    override fun invoke(): ArrayList<MeetingBarListener> {
        return ArrayList()
    }
}
