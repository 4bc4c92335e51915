/*
 * Binds an Android application context to a native engine and offers static device queries.
 * Loading the class runs the native initialiser once. Each constructor call stores the application
 * context in a shared static field and passes it to native code. isPad and getContext read that
 * field, so until a constructor has run with a non-null context they see null, and isPad then
 * yields false. The other helpers take their own context or none: they list USB devices, detect
 * USB audio interfaces and probe every camera by opening it.
 */
package com.tang.meetingsdk.net;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AVEngineCore {

    /**
     * Static and shared by all instances; each construction with a non-null context replaces it,
     * while a null context leaves the previous value in place.
     */
    private static Context mContext = null;
    private static final String TAG = "com.tang.meetingcpp.AVEgineCore";

    static {
        // Runs once, when the class is first loaded, before any constructor or static method in
        // it.
        tangAVEngineCoreInit();
    }

    private static native void getContext(Context ctx);

    private static native int tangAVEngineCoreInit();

    /** return whether this device is a pad or not */
    public static boolean isPad() {
        boolean ret = false;
        try {
            // With mContext still null this throws, the catch swallows it, and the method answers
            // false.
            int screenLayout = mContext.getResources().getConfiguration().screenLayout;
            // The size bits rank small < normal < large < xlarge, so both large and xlarge screens
            // count as a pad.
            ret = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Exception ex) {
        }
        return ret;
    }

    /** get app context */
    public static Context getContext() {
        return mContext;
    }

    /**
     * @param context
     *            application context
     */
    public AVEngineCore(Context context) {

        if (context != null) {
            mContext = context.getApplicationContext();
        }
        // Runs even for a null argument, handing native code whatever context was stored before,
        // possibly null.
        getContext(mContext);
    }

    // UAC(Usb Audio Class)
    public static String[] getAudioDevices(Context context) {
        // Returns null for a null context, a missing USB service or an API below Lollipop, where
        // the product and manufacturer getters are unavailable; with no audio device attached the
        // result is an empty array.
        if (context == null)
            return null;

        UsbManager uri = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (uri != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            HashMap<String, UsbDevice> devices = uri.getDeviceList();
            List devList = new ArrayList();
            for (Map.Entry<String, UsbDevice> entry : devices.entrySet()) {
                UsbDevice device = entry.getValue();
                if (isUsbAudio(device)) {
                    // Each entry reads "product | manufacturer"; a missing name appears as the
                    // text null.
                    String st = device.getProductName() + " | " + device.getManufacturerName();
                    devList.add(st);
                }
            }
            String[] devs = (String[]) devList.toArray(new String[0]);
            return devs;
        } else {
            return null;
        }
    }

    // describes every attached USB device
    public static String[] getUsbDevices(Context context) {
        if (context == null)
            return null;

        UsbManager uri = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (uri != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            HashMap<String, UsbDevice> devices = uri.getDeviceList();
            List devList = new ArrayList();
            for (Map.Entry<String, UsbDevice> entry : devices.entrySet()) {
                UsbDevice device = entry.getValue();
                // Only %s conversions are used, so the locale does not change the text; IsAudio
                // prints true or false from isUsbAudio.
                String info = String.format(Locale.CHINESE, "ProductName=%s ManufacturerName=%s IsAudio=%s SerialNumber=%s", device.getProductName(),
                        device.getManufacturerName(), isUsbAudio(device), device.getSerialNumber());
                devList.add(info);
            }
            String[] devs = (String[]) devList.toArray(new String[0]);
            return devs;
        } else {
            return null;
        }
    }

    public static boolean isUsbAudio(UsbDevice device) {
        // Scans every interface of every configuration and returns true at the first one of the
        // audio class; a null device or an API below Lollipop gives false.
        if (device != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (int n = 0; n < device.getConfigurationCount(); n++) {
                UsbConfiguration config = device.getConfiguration(n);
                for (int k = 0; k < config.getInterfaceCount(); k++) {
                    if (UsbConstants.USB_CLASS_AUDIO == config.getInterface(k).getInterfaceClass()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns true only when every camera opened and released without an exception. Camera.open
     * throws when access is denied or the camera is busy, which lands in the catch and leaves
     * false. With zero cameras the loop is skipped and the result is true; on API 8 and below
     * nothing is probed and the result is false.
     */
    public static boolean getCameraPermission() {// 判断摄像头权限
        System.out.println("getCameraPermission");
        boolean bIsOpen = false;
        try {
            if (android.os.Build.VERSION.SDK_INT > 8) {
                System.out.println("getCameraPermission up to Android 2.3");
                int cam_id = 0;
                // open and release every camera
                int num = Camera.getNumberOfCameras();
                System.out.println("getCameraPermission: num " + num);
                // The count is queried again on each pass; num is only logged.
                for (cam_id = 0; cam_id < Camera.getNumberOfCameras(); cam_id++) {
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(cam_id, cameraInfo);

                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        System.out.println("getCameraPermission " + "Camera " + cam_id + ", " + "Facing back, " + "Orientation " + cameraInfo.orientation);
                    } else {
                        System.out.println("getCameraPermission " + "Camera " + cam_id + ", " + "Facing front, " + "Orientation " + cameraInfo.orientation);
                    }

                    Camera camera = Camera.open(cam_id);
                    // Released at once so the probe leaves the camera free for later use.
                    camera.release();
                }
                bIsOpen = true;
            }
        } catch (Exception e) {
            System.out.println("Failed to getCameraPermission ex" + e.getLocalizedMessage());
        }
        System.out.println("getCameraPermission Camera bIsOpen: " + bIsOpen);
        return bIsOpen;
    }
}
