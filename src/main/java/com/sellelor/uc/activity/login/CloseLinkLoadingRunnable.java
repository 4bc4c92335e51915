/*
 * Runnable that closes the link-loading screen through its static finishSelf call; the held guest
 * login activity is not used by run.
 */
package com.sellelor.uc.activity.login;

import com.sellelor.uc.activity.conf.LinkLoadingActivty;

class CloseLinkLoadingRunnable implements Runnable {
    final GuestAccountLoginActivity activity;

    CloseLinkLoadingRunnable(GuestAccountLoginActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void run() {
        LinkLoadingActivty.finishSelf();
    }
}
