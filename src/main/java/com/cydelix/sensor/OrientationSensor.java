package com.cydelix.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.cydelix.TangSdkApp;

/**
 * 使用重力感应器来判断手机相对于地面的方向
 */
public class OrientationSensor implements SensorEventListener {

    /**
     * Uses the accelerometer only as a periodic trigger. Each sensor event re-reads the display
     * rotation and reports it when it has changed. The acceleration values themselves are never
     * read.
     */
    private static final String TAG = OrientationSensor.class.getSimpleName();

    /**
     * The values returned by this sensor when the device’s display is in its natural orientation.
     * <pre>
     *       ^
     *      /|\     y
     *       |      |
     *       |      |______x
     *       z     /
     *              \
     *               -z(out of the screen)
     * </pre>
     */
    public static final int ORIENTATION_TOP_UP = 0;

    /**
     * The values returned by this sensor when the device’s display left up side.
     * <pre>
     *                  x
     *                  ^
     *                  |
     *       | - - - - - - - - - -|
     *       |            |       |
     * left<------------- z       |
     *       |      out the screen|
     *       | - - - - - - - - - -|
     *
     * </pre>
     */
    public static final int ORIENTATION_LEFT_UP = 3;

    /**
     * The values returned by this sensor when the device’s display is up side down.
     * <pre>
     *                -x
     *       ^        |
     *      /|\       |
     *       |        z-------->
     *       |       /         x
     *       y      /               out the screen
     * </pre>
     */
    public static final int ORIENTATION_BOTTOM_UP = 2;

    /**
     * The values returned by this sensor when the device’s display is at the right up side.
     * <pre>
     *                                  |y z y
     *                                  |  / /
     *       | - - - - - - - - - -|     | /-----> out the screen
     *       | ------------------>      |/
     *  out the screen |            |   ---------- x
     *       | - - - - - - - - - -|
     *
     * </pre>
     */
    public static final int ORIENTATION_RIGHT_UP = 1;

    /**
     * Holds Surface.ROTATION_* values, which are 0 to 3. They equal the ORIENTATION_* constants,
     * so the two can be compared directly. For example, ROTATION_270 is 3, which is
     * ORIENTATION_LEFT_UP.
     */
    private int currentRotation = 0; // 0: 正常方向, 1: right up, 2: up side down, 3: left up
    private Display mDisplay;
    private SensorManager sensorManager; // 定义传感管理器
    private Sensor sensor; // 定义传感器
    private OrientationListener orientationListener;

    /**
     * Sensor registration with SensorManager happens here and in registerListener, at SENSOR_DELAY_UI.
     * unregisterListener removes it, and registerListener adds it back.
     */
    public OrientationSensor() {
        // 获取传感器管理服务
        sensorManager = (SensorManager) TangSdkApp.INSTANCE.getAppContext().getSystemService(Context.SENSOR_SERVICE);
        // This is null on devices without an accelerometer. isValid then fails and no listener is
        // ever kept.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        mDisplay = ((WindowManager) TangSdkApp.INSTANCE.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /**
     * 是否有效的 SensorManager
     */
    private boolean isValid() {
        return sensorManager != null && sensor != null;
    }

    /**
     * 获取当前屏幕旋转的方向
     *
     * @return 屏幕旋转方向
     */
    public int getCurrentOrientation() {
        // Any rotation value outside the four known ones falls back to 0, the natural orientation.
        switch (mDisplay.getRotation()) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 1;
            case Surface.ROTATION_180:
                return 2;
            case Surface.ROTATION_270:
                return 3;
        }
        return 0;
    }

    /**
     * Reflects the last rotation seen by onSensorChanged. That only updates while a listener is
     * set, so it can lag the display.
     */
    public boolean isLeftOrRightUp() {
        return currentRotation == ORIENTATION_RIGHT_UP || currentRotation == ORIENTATION_LEFT_UP;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Starts at 0. If the display is already at ROTATION_0 when a listener is set, nothing is
        // reported until the rotation changes.
        if (currentRotation == mDisplay.getRotation()) {
            return;
        }
        // Returns before currentRotation is updated. A rotation change made without a listener is
        // therefore still reported once a listener is set.
        if (orientationListener == null) {
            return;
        }
        currentRotation = mDisplay.getRotation();
        switch (mDisplay.getRotation()) {
            case Surface.ROTATION_90:
                Log.i(TAG, "---> orientation changed: right up");
                orientationListener.onOrientationChanged(ORIENTATION_RIGHT_UP);
                break;
            case Surface.ROTATION_180:
                Log.i(TAG, "---> orientation changed: bottom up");
                orientationListener.onOrientationChanged(ORIENTATION_BOTTOM_UP);
                break;
            case Surface.ROTATION_270:
                Log.i(TAG, "---> orientation changed: left up");
                orientationListener.onOrientationChanged(ORIENTATION_LEFT_UP);
                break;
            case Surface.ROTATION_0:
                Log.i(TAG, "---> orientation changed: top up");
                orientationListener.onOrientationChanged(ORIENTATION_TOP_UP);
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Ignored when the listener is null or there is no accelerometer. Otherwise it replaces any
     * earlier listener.
     */
    public void registerListener(OrientationListener listener) {
        if (listener == null || !isValid()) {
            return;
        }
        orientationListener = listener;
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void unregisterListener() {
        sensorManager.unregisterListener(this);
        orientationListener = null;
    }
}
