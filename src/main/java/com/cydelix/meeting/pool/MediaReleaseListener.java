/*
 * Callback signalled when releasing media has finished.
 */
package com.cydelix.meeting.pool;

public interface MediaReleaseListener {
    void onFinishRelease();
}
