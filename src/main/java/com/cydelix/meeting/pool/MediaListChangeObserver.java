/*
 * Callback receiving a changed ViewPage together with the full-screen user id.
 */
package com.cydelix.meeting.pool;

public interface MediaListChangeObserver {
    void onMediaListChanged(ViewPage page, int fullScreenUserId);
}
