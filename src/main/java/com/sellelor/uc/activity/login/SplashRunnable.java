/*
 * When run, moves SplashActivity on by calling showNextActivity with true.
 */
package com.sellelor.uc.activity.login;

/**
 * {@link SplashActivity}对应的Runnable
 */
class SplashRunnable implements Runnable {
    final SplashActivity activity;

    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showNextActivity(true);
    }
}
