package com.sellelor.uc.base.common;

import com.sellelor.uc.base.util.TimerUtil2;

/**
 * The app's root directory could not be made for lack of space: the directories are set up again after
 * RETRY_DELAY_MS, when space may have been freed.
 */
final class RootPathRetryTask implements Runnable {
    static final int RETRY_DELAY_MS = 30000;

    @Override
    public void run() {
        TimerUtil2.postTask(AppDirectories::initDirectory, RETRY_DELAY_MS);
    }
}
