/*
 * Runnable, created with a UserSessionManager, that flushes the SessionManager2 singleton each
 * time it runs.
 */
package com.sellelor.uc.biz.settings;

import com.sellelor.uc.base.common.SessionManager2;

class FlushRunnable implements Runnable {
    final UserSessionManager owner;

    FlushRunnable(UserSessionManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SessionManager2.getInstance().flush();
    }
}
