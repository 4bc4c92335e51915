package com.sellelor.uc.activity.settings;

import com.sellelor.common.baselib_tmp.util.SensorsManager;

/**
 * The pool half of logging out from the settings screen: the analytics user logs out too, beside
 * the LogoutTask that logs out of the server.
 */
class LogoutRunnable implements Runnable {
    final SettingsActivity activity;

    LogoutRunnable(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SensorsManager.INSTANCE.logout();
    }
}
