/*
 * Listener for microphones added or removed by device id, changes to the system's current
 * microphone, volume and realtime volume reports, and error codes.
 */
package com.cydelix.sdk.callback;

public interface MicrophoneCallBack {
    void OnMicrophoneVolumeReport(long volume);

    void onMicrophoneAdded(String deviceId);

    void onMicrophoneErrorCodeReport(long errorCode);

    void onMicrophoneRealtimeVolumeReport(long volume);

    void onMicrophoneRemoved(String deviceId);

    void onSysCurrentMicrophoneChanged(String oldDeviceId, String newDeviceId);
}
