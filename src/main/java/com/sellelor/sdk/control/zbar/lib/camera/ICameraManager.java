package com.sellelor.sdk.control.zbar.lib.camera;

import android.app.Activity;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.sellelor.sdk.control.scan.camera.PreviewFrameShotListener;

import java.io.IOException;

/**
 * Define interface for camera operation
 */
public interface ICameraManager {
	
	/**
	 * Init camera
	 */
	boolean initCamera(SurfaceHolder holder);
	
	/**
	 * Open and config camera
	 */
	boolean openDriver(SurfaceHolder holder, Activity activity) throws IOException;
	
	/**
	 * Set zoom value
	 */
	void setZoom(int zoom);
	
	/**
     * Open flashlight
     */
    void enableFlashlight();
    
    /**
     * Close flashlight
     */
    void disableFlashlight();
    
    /**
     * Start preview
     */
    void startPreview();
    
    /**
     * Stop preview
     */
    void stopPreview();
    
    /**
     * Close and release driver
     */
    void closeDriver();
	
	/**
	 * Get camera state
	 * @return true when available; otherwise false
	 */
	boolean isCameraAvailable();
	
	/**
     * Set listener that receives previewed frame shots
    */
    void setPreviewFrameShotListener(PreviewFrameShotListener previewFrameShotListener);
		
    /**
     * Asks for a single preview frame, which goes to the listener set through
     * setPreviewFrameShotListener.
     */
    void requestPreviewFrameShot();
	
	/**
	 * Maps a rectangle given in screen coordinates onto the preview frame.
	 */
	Rect getPreviewFrameRect(Rect rectInScreen);
	
	void release();
}
