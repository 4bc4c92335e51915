/*
 * Callback receiving the ViewPage whose media list has changed.
 */
package com.cydelix.meeting.pool;

public interface MediaListUpdateHandler {
    void onMediaListChanged(ViewPage page);
}
