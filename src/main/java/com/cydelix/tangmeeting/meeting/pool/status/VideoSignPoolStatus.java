/*
 * Pool status that is active while VideoSignManager reports its status as on, and copies that
 * state into the inherited flag.
 */
package com.cydelix.tangmeeting.meeting.pool.status;

import com.cydelix.tangmeeting.meeting.pool.PoolServiceDelegate;
import com.cydelix.tangmeeting.meeting.pool.videosign.VideoSignManager;
import com.cydelix.tangmeeting.meeting.pool.videosign.VideoSignStatusObserver;

public class VideoSignPoolStatus extends PoolStatus {

    public VideoSignPoolStatus(PoolServiceDelegate poolServiceDelegate) {
        super(poolServiceDelegate);
        VideoSignManager.getManager().observeVideoSignStatus(new VideoSignStatusObserver() {
            @Override
            public void onStateChanged(boolean isOn) {
                // The flag is written before notifying, so the delegate sees the new state; the
                // initial value read below is not announced.
                VideoSignPoolStatus.this.isActive = isOn;
                notifyStatusChagned();
            }
        });
        isActive = VideoSignManager.getManager().isStatusOn();
    }
}
