/*
 * Listener for camera devices being added, removed or starting preview, each named by a device id
 * string.
 */
package com.cydelix.sdk.callback;

public interface CameraCallBack {
    void onCameraAdded(String deviceId);

    void onCameraPreviewStarted(String deviceId);

    void onCameraRemoved(String deviceId);
}
