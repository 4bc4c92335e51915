/*
 * Runnable that sends one named event, with no extra properties, through the shared SDK instance.
 */
package com.sellelor.calenderapp.analytics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

final class TrackTask implements Runnable {
    final String eventName;

    TrackTask(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public void run() {
        SensorsDataAPI.sharedInstance().track(eventName);
    }
}
