/*
 * Base for pool statuses. Subclasses set the protected isActive flag and call notifyStatusChagned,
 * which forwards to the delegate given at construction if there is one. Callers read the flag
 * through isActive.
 */
package com.cydelix.tangmeeting.meeting.pool.status;

import com.cydelix.tangmeeting.meeting.pool.PoolServiceDelegate;

public abstract class PoolStatus {

    protected static final String TAG = "PoolStatus";
    protected PoolServiceDelegate poolServiceDelegate;
    protected boolean isActive = false;

    public PoolStatus(PoolServiceDelegate poolServiceDelegate) {
        this.poolServiceDelegate = poolServiceDelegate;
    }

    protected void notifyStatusChagned() {
        if (poolServiceDelegate != null) {
            poolServiceDelegate.onPoolStatusChanged();
        }
    }

    /**
     * Sets the flag without notifying the delegate.
     */
    public void active(){
        isActive = true;
    }

    public boolean isActive() {
        return isActive;
    }


}
