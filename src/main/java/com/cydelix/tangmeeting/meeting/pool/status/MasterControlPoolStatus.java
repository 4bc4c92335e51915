/*
 * Pool status that is active while this client holds master control; it copies the flag from
 * ControlService and tells the pool delegate each time that flag changes.
 */
package com.cydelix.tangmeeting.meeting.pool.status;

import com.cydelix.tangmeeting.meeting.control.ControlService;
import com.cydelix.tangmeeting.meeting.control.ControlServiceCallback;
import com.cydelix.tangmeeting.meeting.pool.PoolServiceDelegate;

/**
 * 主控状态
 */
public class MasterControlPoolStatus extends PoolStatus {

    public MasterControlPoolStatus(PoolServiceDelegate poolServiceDelegate) {
        super(poolServiceDelegate);
        ControlService.getService().registerCallback(new ControlServiceCallback() {
            @Override
            public void onControlChanged(boolean isMaster) {
                // The flag is updated before notifying, so the delegate reads the new value. The
                // starting value read below, after registering, is not announced.
                MasterControlPoolStatus.this.isActive = isMaster;
                notifyStatusChagned();
            }

        });
        isActive = ControlService.getService().isMasterControl();
    }
}
