package com.sellelor.sdk.control.scan.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.sellelor.sdk.control.zbar.lib.camera.ICameraManager;

import java.io.IOException;

/**
 * The back camera for the scanner over android.hardware.Camera (written for ICameraManager's callers): preview on a
 * surface, one preview frame on request, zoom and torch.
 */
final class CameraManager implements ICameraManager {
    private final Context context;
    private Camera camera;
    private PreviewFrameShotListener listener;
    private boolean previewing;

    CameraManager(Context context) {
        this.context = context;
    }

    @Override
    public boolean initCamera(SurfaceHolder holder) {
        try {
            return openDriver(holder, null);
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    @Override
    public boolean openDriver(SurfaceHolder holder, Activity activity) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
        }
        camera.setPreviewDisplay(holder);
        camera.setDisplayOrientation(90);
        startPreview();
        return true;
    }

    @Override
    public void setZoom(int zoom) {
        if (camera == null) {
            return;
        }
        Camera.Parameters p = camera.getParameters();
        if (p.isZoomSupported()) {
            p.setZoom(Math.max(0, Math.min(zoom, p.getMaxZoom())));
            camera.setParameters(p);
        }
    }

    private void flash(String mode) {
        if (camera != null) {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(mode);
            camera.setParameters(p);
        }
    }

    @Override
    public void enableFlashlight() {
        flash(Camera.Parameters.FLASH_MODE_TORCH);
    }

    @Override
    public void disableFlashlight() {
        flash(Camera.Parameters.FLASH_MODE_OFF);
    }

    @Override
    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    @Override
    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    @Override
    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public boolean isCameraAvailable() {
        return camera != null;
    }

    @Override
    public void setPreviewFrameShotListener(PreviewFrameShotListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestPreviewFrameShot() {
        if (camera != null && previewing && listener != null) {
            camera.setOneShotPreviewCallback((data, cam) -> {
                Camera.Size s = cam.getParameters().getPreviewSize();
                listener.onPreviewFrame(data, new Size(s.width, s.height));
            });
        }
    }

    /** The part of the preview frame under the given rectangle of the screen. */
    @Override
    public Rect getPreviewFrameRect(Rect rectInScreen) {
        if (camera == null || rectInScreen == null) {
            return null;
        }
        Camera.Size s = camera.getParameters().getPreviewSize();
        int screenW = context.getResources().getDisplayMetrics().widthPixels;
        int screenH = context.getResources().getDisplayMetrics().heightPixels;
        // the preview is rotated by 90 degrees on the screen
        return new Rect(rectInScreen.top * s.width / screenH, rectInScreen.left * s.height / screenW,
                rectInScreen.bottom * s.width / screenH, rectInScreen.right * s.height / screenW);
    }

    @Override
    public void release() {
        closeDriver();
    }
}
