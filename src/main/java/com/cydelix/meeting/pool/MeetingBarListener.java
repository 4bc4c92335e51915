/*
 * Callback told whether the meeting bar is now visible.
 */
package com.cydelix.meeting.pool;

public interface MeetingBarListener {
    void onBarVisibleChanged(boolean isVisible);
}
