/*
 * Runnable that calls navigateNext on the logo activity, so that step can be posted or scheduled
 * as a task.
 */
package com.sellelor.uc.activity.login;

/**
 * Logo Refresh Task
 *
 */
class LogoRefreshTask implements Runnable {
    final OtherCompanyLogoActivity activity;

    LogoRefreshTask(OtherCompanyLogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.navigateNext();
    }
}
