/*
 * Reads the saved "local_number" setting on the thread that runs it and posts the value to
 * ConfSettingActivity's UI thread, where SetTextRunnable writes it into the dial-number view.
 */
package com.sellelor.uc.activity.settings;

import com.sellelor.uc.base.common.SessionManager2;

/**
 * 后台线程加载本机号码
 */
class LocalNumberLoader implements  Runnable {

    final ConfSettingActivity activity;

    LocalNumberLoader(ConfSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final String localNumber = SessionManager2.getSettingsManager().getStringSetting("local_number");
        activity.runOnUiThread(new SetTextRunnable(this, localNumber));
    }
}
