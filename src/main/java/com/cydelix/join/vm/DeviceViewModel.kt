/*
 * Exposes camera preview controls to the UI by forwarding each call to one DeviceService kept in
 * ServiceManager's shared map.
 */
package com.cydelix.join.vm

import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.sdk.widget.TangGLSurfaceView
import com.cydelix.service.DeviceService
import com.cydelix.service.ServiceManager

class DeviceViewModel : BaseViewModel() {

    /**
     * Resolved on first use: if the map has no entry, an instance is created reflectively with
     * newInstance and stored, so later lookups share it.
     */
    private val deviceService: DeviceService by lazy {
        if (ServiceManager.serviceMap[DeviceService::class.java] == null) {
            ServiceManager.serviceMap[DeviceService::class.java] =
                (DeviceService::class.java.newInstance())
        }
        ServiceManager.serviceMap[DeviceService::class.java] as DeviceService
    }


    fun startPreView(
        surfaceView: TangGLSurfaceView,
        callBack: (result: Boolean) -> Unit
    ) =
        deviceService.startPreView(surfaceView, callBack)

    fun stopPreView(exitMeeting: Long) = deviceService.stopPreView(exitMeeting)
    fun stopPreView() = deviceService.stopPreView()

    fun mirrorCamera() = deviceService.mirrorCamera()

    fun switchCamera() = deviceService.switchCamera()
}
