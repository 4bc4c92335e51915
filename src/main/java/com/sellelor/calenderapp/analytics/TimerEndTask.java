/*
 * Runnable that ends the SDK timer for an event and sends that event with the given properties.
 */
package com.sellelor.calenderapp.analytics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

final class TimerEndTask implements Runnable {
    final String eventName;
    final JSONObject properties;

    TimerEndTask(String eventName, JSONObject properties) {
        this.eventName = eventName;
        // Held by reference, so edits the caller makes before the executor runs this task are
        // included.
        this.properties = properties;
    }

    @Override
    public void run() {
        SensorsDataAPI.sharedInstance().trackTimerEnd(eventName, properties);
    }
}
