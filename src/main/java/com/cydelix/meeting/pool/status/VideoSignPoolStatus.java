/*
 * Mirrors the video-sign manager's on/off state as a pool status. It subscribes in the
 * constructor, copies each reported state into isActive and then tells the delegate.
 */
package com.cydelix.meeting.pool.status;

import com.cydelix.meeting.pool.PoolServiceDelegate;
import com.cydelix.meeting.pool.videosign.VideoSignManager;
import com.cydelix.meeting.pool.videosign.VideoSignStatusObserver;

public class VideoSignPoolStatus extends PoolStatus {

    public VideoSignPoolStatus(PoolServiceDelegate poolServiceDelegate) {
        super(poolServiceDelegate);

        VideoSignManager.getManager().observeVideoSignStatus(new VideoSignStatusObserver() {
            @Override
            public void onStateChanged(boolean active) {
                VideoSignPoolStatus.this.isActive = active;
                VideoSignPoolStatus.this.notifyStatusChagned();
            }
        });

        // Seeds the flag from the manager's current state, so isActive is right before any
        // callback arrives.
        this.isActive = VideoSignManager.getManager().isStatusOn();
    }

}
