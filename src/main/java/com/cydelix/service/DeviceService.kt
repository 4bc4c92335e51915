/*
 * Drives camera preview and loudspeaker through the SDK's device manager, and keeps preview
 * rotation and mirroring in step with device orientation. An orientation listener is registered at
 * construction; it stores each reading and reapplies rotation. startPreView and switchCamera also
 * go through rotateByOrientation, which combines that reading with the camera's mounting angle.
 * Every camera call returns early when ConfigService.isCameraUsable is false, and release
 * unregisters the listener.
 */
package com.cydelix.service

import android.content.Context
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import com.sellelor.common.utils.LogUtil
import com.cydelix.TangSdkApp
import com.cydelix.beauty.bean.BeautyConfig
import com.cydelix.sdk.manager.TangService
import com.cydelix.sdk.widget.TangGLSurfaceView
import com.cydelix.sensor.OrientationListener
import com.cydelix.sensor.OrientationSensor
import com.cydelix.service.base.IDeviceService
import com.tang.meetingsdk.utils.TangLogUtil

class DeviceService : IDeviceService() {


    private val deviceManager by lazy { TangService.getInstance().deviceManager }
    /**
     * Read once and kept. mirrorCamera changes this same object, so rotateByOrientation sees the
     * toggled flag without reading it again.
     */
    private val commonStatus by lazy { BeautyConfig.readCommonStatus() }
    private val orientationSensor = OrientationSensor()
    private var currentOrientation: Int = 0


    private val orientationListener = object : OrientationListener {
        override fun onOrientationChanged(orientation: Int) {
            currentOrientation = orientation
            rotateByOrientation(currentOrientation)
        }
    }

    init {
        orientationSensor.registerListener(orientationListener)
    }

    /**
     * Returns the sensor mounting angle in quarter turns, so 270 degrees gives 3. The fallback is
     * 270 for a front camera and 90 otherwise. On Lollipop and later, the camera2 value replaces
     * the fallback unless it is null or access throws. Older releases read the legacy CameraInfo.
     */
    private fun getDeviceOrientation(context: Context, cameraId: Int): Int {
        var result = if (ConfigService.isFrontCamera(cameraId)) 270 else 90
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val manager: CameraManager = context
                .getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                val characteristics: CameraCharacteristics = manager
                    .getCameraCharacteristics(cameraId.toString())
                result = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: result
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        } else {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            result = info.orientation
        }
        TangLogUtil.d("获取相机传感器的安装角度=$result")
        return result / 90
    }

    override fun enableLoudSpeaker(enable: Boolean): Boolean {
        LogUtil.i("HeadsetManager", "enable loudspeaker : $enable")
        val enableLoudSpeaker = deviceManager.enableLoudSpeaker(enable)
        LogUtil.i("HeadsetManager", "enable success: $enableLoudSpeaker")
        return enableLoudSpeaker
    }

    override fun isLoudSpeakerEnable(): Boolean {
        return deviceManager.isLoudSpeakerEnable
    }

    /**
     * Only a front camera is affected: its mirror flag is flipped, applied to the preview and
     * saved.
     */
    override fun mirrorCamera() {
        if (!ConfigService.isCameraUsable()) return

        val cameraId = ConfigService.cameraId
        if (ConfigService.isFrontCamera(cameraId)) { //如果是前置摄像头
            commonStatus.isFrontMirror = !commonStatus.isFrontMirror
            deviceManager.mirrorPreviewLeftRight(cameraId, commonStatus.isFrontMirror, false)
            BeautyConfig.writeCommonStatus(commonStatus)
        }
    }

    override fun release() {
        super.release()
        orientationSensor.unregisterListener()
    }

    override fun resetPreviewSurface(surfaceView: TangGLSurfaceView) {
        if (!ConfigService.isCameraUsable()) return

        val previewOn = deviceManager.previewOn
        if (previewOn) {
            deviceManager.resetPreviewSurface(ConfigService.cameraId.toString(), surfaceView)
        }
    }

    override fun rotateByOrientation(orientation: Int) {
        if (!ConfigService.isCameraUsable()) return

        val cameraId = ConfigService.cameraId
        val deviceOrientation = getDeviceOrientation(TangSdkApp.getAppContext().applicationContext, cameraId)
        //默认后摄像头采集，前摄像头需要镜像翻转处理（反向修正）
        val rotation = if (ConfigService.isFrontCamera(cameraId) && orientation != 0) (4 - (orientation + deviceOrientation) % 4) % 4 else ((4 + deviceOrientation - orientation) % 4)
        // Mirroring is reapplied on every rotation, and a back camera is never mirrored.
        if (ConfigService.isFrontCamera(cameraId)) {
            deviceManager.mirrorPreviewLeftRight(cameraId, commonStatus.isFrontMirror, false)
        } else {
            deviceManager.mirrorPreviewLeftRight(cameraId, false, false)
        }

        deviceManager.rotation(cameraId.toString(), rotation.toString())
    }

    /**
     * Preview starts only once the surface reports that it was created, and success means
     * startPreview returned nonzero. An unusable camera reports false at once.
     */
    override fun startPreView(surfaceView: TangGLSurfaceView, callBack: (success: Boolean) -> Unit) {
        if (!ConfigService.isCameraUsable()) {
            callBack.invoke(false)
            return
        }

        surfaceView.addSurfaceCreateListener(object : TangGLSurfaceView.SurfaceCreateListener {
            override fun onSurfaceCreate(): Boolean {
                surfaceView.setStretchMode(3)
                val startPreview: Int = deviceManager.startPreview(ConfigService.cameraId.toString(), 640, 480, 15, surfaceView)
                callBack.invoke(startPreview != 0)

                // Applied after starting so the new preview matches the last stored orientation.
                rotateByOrientation(currentOrientation)
                return true
            }
        })
    }

    override fun stopPreView(): Boolean {
        if (!ConfigService.isCameraUsable()) return false

        val cameraId = ConfigService.cameraId
        return deviceManager.stopPreview(cameraId.toString())
    }

    override fun switchCamera() {
        if (!ConfigService.isCameraUsable()) return

        val oldCameraId = ConfigService.cameraId;
        // Inverting the value and masking the low bit swaps ids 0 and 1. A higher id also ends up
        // as 0 or 1; for example, 2 becomes 1.
        ConfigService.cameraId =  ConfigService.cameraId.inv() and 1;
        val newCameraId = ConfigService.cameraId;
        deviceManager.changePreview(oldCameraId.toString(), newCameraId.toString());
        // Rotation and mirroring depend on which camera is active, so they are recomputed for the
        // new one.
        rotateByOrientation(currentOrientation);
    }

    override fun stopPreView(timeout: Long) {
        if (!ConfigService.isCameraUsable()) return

        val cameraId = ConfigService.cameraId
        deviceManager.stopPreview(cameraId.toString(), timeout)
    }
}
