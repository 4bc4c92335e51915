/*
 * Base for a pool state held as an on/off flag that starts inactive. Subclasses change the flag
 * and call notifyStatusChagned so the delegate hears of it.
 */
package com.cydelix.meeting.pool.status;

import com.cydelix.meeting.pool.PoolServiceDelegate;

public abstract class PoolStatus {

    protected static final String TAG = "PoolStatus";

    protected boolean isActive = false;

    protected PoolServiceDelegate poolServiceDelegate;

    public PoolStatus(PoolServiceDelegate poolServiceDelegate) {
        this.poolServiceDelegate = poolServiceDelegate;
    }

    public void active() {
        isActive = true;
    }

    public void inActive() {
        isActive = false;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Copies the delegate to a local so the null check and the call use one reference. With no
     * delegate the change goes unreported.
     */
    protected void notifyStatusChagned() {
        PoolServiceDelegate delegate = this.poolServiceDelegate;
        if (delegate != null) {
            delegate.onPoolStatusChanged();
        }
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
