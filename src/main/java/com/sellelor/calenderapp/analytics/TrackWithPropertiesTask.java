/*
 * Runnable that sends a named event with a properties object through the shared SDK instance.
 */
package com.sellelor.calenderapp.analytics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

final class TrackWithPropertiesTask implements Runnable {
    final String eventName;
    final JSONObject properties;

    TrackWithPropertiesTask(String eventName, JSONObject properties) {
        this.eventName = eventName;
        // Held by reference, so edits the caller makes before the executor runs this task are
        // included.
        this.properties = properties;
    }

    @Override
    public void run() {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }
}
