/*
 * Starts the camera preview and video sharing through services taken from the shared
 * ServiceManager.serviceMap. Each service is fetched there and, if absent, created by reflection
 * and registered first. If startShare reports failure, a "cameraError" custom message goes through
 * MeetingService to fromUser. When fromUser is not positive, it goes to the master user instead.
 * If there is no master, nothing is sent.
 */
package com.cydelix.meeting.vm

import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.sdk.widget.TangGLSurfaceView
import com.cydelix.service.ConfigService
import com.cydelix.service.DeviceService
import com.cydelix.service.MeetingService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.VideoService

import org.json.JSONObject

class VideoShareViewModel : BaseViewModel() {
    /**
     * Lookup-or-create: the instance stored in the map is returned, so other code using the same
     * map shares it. The map lookup happens on first access only.
     */
    private val deviceService: DeviceService by lazy {
        if (ServiceManager.serviceMap[DeviceService::class.java] == null) {
            ServiceManager.serviceMap[DeviceService::class.java] = DeviceService::class.java.newInstance()
        }
        ServiceManager.serviceMap[DeviceService::class.java] as DeviceService
    }
    private val videoService: VideoService by lazy {
        if (ServiceManager.serviceMap[VideoService::class.java] == null) {
            ServiceManager.serviceMap[VideoService::class.java] = VideoService::class.java.newInstance()
        }
        ServiceManager.serviceMap[VideoService::class.java] as VideoService
    }

    /**
     * Recipient of the camera error notice; the default -1, or any value of zero or below, means
     * the master user is used.
     */
    var fromUser: Long = -1

    /**
     * The callback receives DeviceService's boolean result unchanged.
     */
    fun startPreView(surfaceView: TangGLSurfaceView,callBack: (result: Boolean) -> Unit) {
        deviceService.startPreView(surfaceView){
            callBack(it)
        }
    }

    fun startVideoShare() {
        // The camera id is passed as its string form; a true result skips all error handling.
        if (!videoService.startShare(ConfigService.cameraId.toString())) {
            //分享失败，不能成功打开摄像头
            if (ServiceManager.serviceMap[UserService::class.java] == null) {
                ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
            }
            val userService = ServiceManager.serviceMap[UserService::class.java] as UserService
            if (ServiceManager.serviceMap[MeetingService::class.java] == null) {
                ServiceManager.serviceMap[MeetingService::class.java] = MeetingService::class.java.newInstance()
            }
            val mtService = ServiceManager.serviceMap[MeetingService::class.java] as MeetingService
            // Targeting rule: a positive fromUser wins; otherwise the master's userId is used, and
            // a null master ends the call silently.
            var toUserId = fromUser
            if (toUserId <= 0){
                toUserId = userService.getMaster()?.userId ?: return
            }
            //发送cameraError通知
            val jsonMessage = JSONObject().apply {
                put("userId", userService.self.userId)
                put("deviceid", ConfigService.cameraId)
                put("errorStatus", 4)
            }.toString()
            // The payload is the text "cameraError," followed by the JSON string, sent to a
            // one-element recipient list.
            mtService.sendCustomMessage(arrayOf(toUserId).asList(), "cameraError,$jsonMessage")
        }
    }
}
