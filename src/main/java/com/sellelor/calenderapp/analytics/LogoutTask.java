/*
 * Runnable that logs the current user out of the shared SensorsDataAPI instance.
 */
package com.sellelor.calenderapp.analytics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

final class LogoutTask implements Runnable {

    @Override
    public void run() {
        SensorsDataAPI.sharedInstance().logout();
    }
}
