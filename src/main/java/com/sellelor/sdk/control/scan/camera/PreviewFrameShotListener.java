package com.sellelor.sdk.control.scan.camera;

/** Gets one camera preview frame (NV21) after requestPreviewFrameShot (written from its callers). */
public interface PreviewFrameShotListener {
    void onPreviewFrame(byte[] data, Size size);
}
