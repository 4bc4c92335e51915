/*
 * Runnable that clears the SessionManager3 singleton's memory cache on whichever thread runs it.
 */
package com.sellelor.uc.activity.settings;

import com.sellelor.uc.base.common.SessionManager3;

class ClearCacheRunnable2 implements Runnable {
    final SettingsActivity activity;

    ClearCacheRunnable2(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SessionManager3.getInstance().clearMemoryCache();
    }
}
