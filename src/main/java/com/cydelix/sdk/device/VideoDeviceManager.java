/*
 * Singleton camera manager that builds its device list once from the legacy Camera API, naming
 * each camera back or front, recording its orientation and presetting its preview sizes, then
 * serves count, lookup by id and lookup by index from that list. The current device is only a
 * stored id string, "1" until SetDefaultDevice replaces it, and is not checked against the list.
 * init passes this object's C pointer to native code.
 */
package com.cydelix.sdk.device;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Build;
import android.util.Size;

import com.tang.meetingsdk.IVideoDevice;
import com.tang.meetingsdk.IVideoDeviceMgr;
import com.tang.meetingsdk.IVideoDeviceMgrEvent;
import com.tang.meetingsdk.net.AVEngineCore;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频设备管理器
 */
public class VideoDeviceManager extends IVideoDeviceMgr {

    private final static VideoDeviceManager instance = new VideoDeviceManager();
    private String pDeviceID = "1";
    private IVideoDeviceMgrEvent videoDeviceMgrEvent;
    //视频设备列表
    private List<VideoDevice> videoDevices;

    private VideoDeviceManager() {
    }

    public static VideoDeviceManager getInstance() {
        return instance;
    }

    /**
     * Rebuilds only while the list is empty, so on a device with no cameras each call probes
     * again. Device ids are the legacy indices as strings: "0", "1" and so on.
     */
    private List<VideoDevice> getVideoDevices() {

        if (videoDevices == null) {
            videoDevices = new ArrayList<>();
        }

        if (videoDevices.isEmpty()) {
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                // CameraInfo supplies the facing, mapped to the display name below, and the sensor
                // orientation copied into the device.
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);

                VideoDevice videoDevice = new VideoDevice(String.valueOf(i));
                //后置摄像头
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    videoDevice.setDisplayName("后置相机");
                } else {
                    videoDevice.setDisplayName("前置相机");
                }
                videoDevice.setOrientation(cameraInfo.orientation);
                // Because these sizes are preset, VideoDevice.getPreviewSizes queries the camera
                // itself only when this list stays empty.
                List<VideoDevice.PreviewSize> previewSizeList = new ArrayList<>();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    try {
                        Camera camera = Camera.open(i);
                        List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
                        for (Camera.Size size : sizes) {
                            previewSizeList.add(new VideoDevice.PreviewSize( size.width , size.height ));
                        }
                        camera.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        CameraManager cameraManager = (CameraManager) AVEngineCore.getContext().getSystemService(Context.CAMERA_SERVICE);
                        if (cameraManager != null) {
                            // Reuses the legacy index as the camera2 id.
                            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(String.valueOf(i));
                            StreamConfigurationMap groups = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                            if (groups != null) {
                                // These are ImageReader output sizes, while VideoDevice's own
                                // fallback asks for YUV_420_888 sizes, so the two lists may
                                // differ.
                                Size[] mSizes = groups.getOutputSizes(ImageReader.class);
                                for (Size size : mSizes) {
                                    previewSizeList.add(new VideoDevice.PreviewSize( size.getWidth() , size.getHeight() ));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                videoDevice.setPreviewSizes(previewSizeList);
                videoDevices.add(videoDevice);
            }
        }
        return videoDevices;
    }

    public long Count() {
        return getVideoDevices().size();
    }

    public void Destory() {

    }

    public IVideoDevice FindDevice(String pDeviceID) {
        // Null or empty ids return null; otherwise the first device whose id equals the argument
        // wins, so "0" finds the camera at index 0.
        if (pDeviceID == null || "".equals(pDeviceID)) {
            return null;
        }

        for (VideoDevice videoDevice : getVideoDevices()) {
            if (pDeviceID.equals(videoDevice.DeviceID())) {
               return videoDevice;
            }
        }
        return null;
    }

    public boolean GetCameraPermission() {
        return true;
    }

    public String GetCurrentDevice() {
        return pDeviceID;
    }

    public IVideoDevice GetDevice(long uIndex) {
        // The index must lie in 0 to Count()-1; anything else makes List.get throw
        // IndexOutOfBoundsException.
        return getVideoDevices().get((int) uIndex);
    }

    public boolean IsSupportMultiVideoShare() {
        return false;
    }

    /**
     * Accepts any string, null included, and always reports success.
     */
    public boolean SetDefaultDevice(String pDeviceID) {
        this.pDeviceID = pDeviceID;

        return true;
    }

    public void SetEvent(IVideoDeviceMgrEvent pVideoDeviceMgrEvent) {
        this.videoDeviceMgrEvent = pVideoDeviceMgrEvent;
    }

    public void init() {
        swigPointer(getCPtr(this));
    }

    native void swigPointer(long l);
}
