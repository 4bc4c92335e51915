/*
 * Listener for Rtmp playback: play status, errors, current duration and info reports; the duration
 * and info reports also exist as overloads with fewer arguments.
 */
package com.cydelix.sdk.callback;

public interface RtmpCallback {
    void onPlayCurrentDurationReport();

    void onPlayCurrentDurationReport(long duration);

    void onPlayRtmpErrorReport(long errorCode);

    void onRtmpInfoReport();

    void onRtmpInfoReport(int info);

    void onRtmpInfoReport(int info, long value);

    void onRtmpPlayStatusReport(int status);
}
