/*
 * Listener for speakers added or removed, changes to the system's current speaker, and volume and
 * realtime volume reports.
 */
package com.cydelix.sdk.callback;

public interface SpeakerCallBack {
    void onSpeakerAdded(String deviceId);

    void onSpeakerRealtimeVolumeReport(long volume);

    void onSpeakerRemoved(String deviceId);

    void onSpeakerVolumeReport(long volume);

    void onSysCurrentSpeakerChanged(String oldDeviceId, String newDeviceId);
}
