package com.sellelor.sdk.control.scan.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import com.sellelor.sdk.control.zbar.lib.camera.ICameraManager;

/**
 * Holds the camera the scanner reads (written from its callers). ZBar names the scanner kind the box-id scanner uses.
 */
public final class QRCodeManager {
    public static final int ZBar = 1;

    private static QRCodeManager instance;
    private final CameraManager cameraManager;

    private QRCodeManager(Context context) {
        cameraManager = new CameraManager(context);
    }

    public static synchronized QRCodeManager getInstance(int type, Context context) {
        if (instance == null) {
            instance = new QRCodeManager(context);
        }
        return instance;
    }

    public ICameraManager getCameraManager() {
        return cameraManager;
    }

    /** Opens the camera on the surface and sends its frames to the listener when asked. */
    public boolean initCamera(SurfaceHolder holder, PreviewFrameShotListener listener) {
        cameraManager.setPreviewFrameShotListener(listener);
        return cameraManager.initCamera(holder);
    }
}
