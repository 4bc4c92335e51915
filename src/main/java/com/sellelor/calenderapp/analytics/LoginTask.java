/*
 * Runnable that logs the given user id into the shared SensorsDataAPI instance when the analytics
 * executor runs it.
 */
package com.sellelor.calenderapp.analytics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

final class LoginTask implements Runnable {
    final String userId;

    LoginTask(String userId) {
        this.userId = userId;
    }

    @Override
    public void run() {
        SensorsDataAPI.sharedInstance().login(userId);
    }
}
