/*
 * Drives camera effects through the SDK device manager for ConfigService's camera id: beauty
 * filters, blur, face masks, gestures, stickers, decorations, green-screen and virtual
 * backgrounds. Every effect goes through executeAction. That method pushes the AI resource path to
 * the device manager once, and runs the effect only after that setup has succeeded. When setup
 * fails, listeners are told. setAiResPath supplies the path and forces the setup to run again.
 * Green-screen state and the background path are shared, so blur, green-screen and
 * virtual-background calls each resend the combined background setup.
 */
package com.cydelix.service

import com.sellelor.common.utils.LogUtil
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.base.IBeautyService
import java.util.concurrent.CopyOnWriteArrayList

/**
 * @Description: 美颜
 */
class BeautyService : IBeautyService() {
    companion object {
        private const val TAG = "BeautyService"
    }

    /**
     * These are the resource type codes sent to the device manager. Only BUNDLE is used in this
     * class.
     */
    private enum class Type(val type: Int) {
        BUNDLE(0),
        PNG(1),
        MP4(2)
    }


    private val deviceManager by lazy { TangService.getInstance().deviceManager }
    private var beautyCallBackList = CopyOnWriteArrayList<BeautyServiceCallBack>()
    /**
     * This flag becomes true once the AI resource path has been accepted. setAiResPath clears it
     * again.
     */
    private var isInit = false
    private var enableGreen = false
    /**
     * The colour is packed as 0xRRGGBB and split into channels on every green-screen call.
     */
    private var color = 0
    private var aiResPath = ""
    private var backgroundPath = ""

    /**
     * Returns true only if setup has succeeded and the action returned 0. If setup fails, the
     * action is skipped, false is returned, and the next call tries the setup again.
     */
    private fun executeAction(action: () -> Int): Boolean {
        var isSuccess = false
        if (!isInit) {
            val resPathResult = deviceManager.setAiResPath(ConfigService.cameraId.toString(), aiResPath)
            LogUtil.i(TAG, "setAiResPath : $aiResPath $resPathResult")
            // The device manager's result counts as done when it is 0 or -2. Any other result
            // notifies every listener through onBeautyError.
            if (resPathResult == -2 || resPathResult == 0) {
                isInit = true
            } else {
                beautyCallBackList.forEach {
                    it.onBeautyError()
                }
            }
        }
        // The flag is checked again so that the action runs in the same call that just completed
        // setup.
        if (isInit) {
            val actionResult = action()
            LogUtil.i(TAG, "actionResult : $actionResult")
            isSuccess = actionResult == 0
        }
        return isSuccess
    }

    fun addBeautyServiceCallbackList(callback: BeautyServiceCallBack?) {
        if (callback != null
                && !beautyCallBackList.contains(callback)) {
            beautyCallBackList.add(callback)
        }
    }

    /**
     * The float levels are widened to Double for the device manager.
     */
    fun enableBeauty(enable: Boolean, filter: String, level: Float, face: Float, skin: Float, eye: Float): Boolean {
        return executeAction {
            deviceManager.enableBeauty(
                    ConfigService.cameraId.toString(),
                    enable,
                    filter,
                    level.toDouble(),
                    face.toDouble(),
                    skin.toDouble(),
                    eye.toDouble()
            )
        }
    }

    override fun enableBlur(enable: Boolean): Boolean {
        LogUtil.i(TAG, "enableBlur enable : $enable")
        return executeAction {
            // The background path is cleared only when setup succeeded, because it is inside the
            // action. A later green-screen call then sends an empty path.
            backgroundPath = ""
            deviceManager.enableBlur(ConfigService.cameraId.toString(), enable)
        }
    }

    fun enableFaceMask(enable: Boolean, maskId: String): Boolean {
        return executeAction {
            deviceManager.enableFaceMask(
                    ConfigService.cameraId.toString(),
                    enable,
                    maskId,
                    Type.BUNDLE.type
            )
        }
    }

    fun enableGesture(enable: Boolean, gestureId: String): Boolean {
        return executeAction {
            deviceManager.enableGesture(ConfigService.cameraId.toString(), enable, gestureId, Type.BUNDLE.type)
        }
    }

    override fun enableGreenBackground(enable: Boolean, greenColor: Int): Boolean {
        return executeAction {
            LogUtil.i(TAG, "enableGreenBackground enable : $enable greenColor: $greenColor")
            // The flag and colour are stored before the call so that enableVirtualBg can reuse
            // them. For example, 0x00FF8040 gives red 255, green 128 and blue 64.
            enableGreen = enable
            this.color = greenColor
            if (enableGreen) {
                deviceManager.enableGreenBackground(
                        ConfigService.cameraId.toString(),
                        true,
                        this.color.and(0x00ff0000).shr(16),
                        this.color.and(0x0000ff00).shr(8),
                        this.color.and(0x000000ff).shr(0),
                        backgroundPath,
                        Type.BUNDLE.type
                )
            } else {
                // Turning green-screen off re-sends the plain virtual background with the stored
                // path, and always passes enable as true.
                deviceManager.enableVirtualBg(
                        ConfigService.cameraId.toString(),
                        true,
                        backgroundPath,
                        Type.BUNDLE.type
                )
            }
        }
    }

    fun enablePropSticker(enable: Boolean, propStickerId: String): Boolean {
        return executeAction {
            deviceManager.enablePropSticker(
                    ConfigService.cameraId.toString(),
                    enable,
                    propStickerId,
                    Type.BUNDLE.type
            )
        }
    }

    fun enableVideoDecorate(enable: Boolean, decorateId: String): Boolean {
        return executeAction {
            deviceManager.enableVideoDecorate(ConfigService.cameraId.toString(), enable, decorateId, Type.BUNDLE.type)
        }
    }

    override fun enableVirtualBg(enable: Boolean, filePath: String): Boolean {
        return executeAction {
            LogUtil.i(TAG, "enableVirtualBg enable : $enable filePath: $filePath")
            backgroundPath = filePath
            // The last green-screen state chooses the call. The enable flag and the new path are
            // passed through either way.
            if (enableGreen) {
                deviceManager.enableGreenBackground(
                        ConfigService.cameraId.toString(),
                        enable,
                        this.color.and(0x00ff0000).shr(16),
                        this.color.and(0x0000ff00).shr(8),
                        this.color.and(0x000000ff).shr(0),
                        backgroundPath,
                        Type.BUNDLE.type
                )
            } else {
                deviceManager.enableVirtualBg(
                        ConfigService.cameraId.toString(),
                        enable,
                        backgroundPath,
                        Type.BUNDLE.type
                )
            }
        }
    }

    override fun release() {
        super.release()
    }

    fun removeBeautyServiceCallbackList(callback: BeautyServiceCallBack) {
        if (beautyCallBackList.contains(callback)) {
            beautyCallBackList.remove(callback)
        }
    }

    interface BeautyServiceCallBack {
        fun onBeautyError()
    }

    /**
     * Clearing the flag makes the next effect call push this path to the device manager before it
     * runs.
     */
    override fun setAiResPath(path: String) {
        aiResPath = path
        isInit = false
    }
}
