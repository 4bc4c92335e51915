/*
 * Runnable that starts the SDK timer for the named event when the analytics executor runs it.
 */
package com.sellelor.calenderapp.analytics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

final class TimerStartTask implements Runnable {
    final String eventName;

    TimerStartTask(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public void run() {
        SensorsDataAPI.sharedInstance().trackTimerStart(eventName);
    }
}
