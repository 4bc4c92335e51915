/*
 * Gives the beauty screen access to the shared stream service: one call reports whether video
 * sharing is active, the other toggles the camera, both delegating directly.
 */
package com.cydelix.beauty.vm

import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.service.ServiceManager
import com.cydelix.service.StreamService

/**
 * 描述：美颜-视频
 */
class BeautyStreamViewModel : BaseViewModel() {
    // 从服务表中取服务，不存在时创建并缓存
    private val streamService: StreamService by lazy {
        val serviceMap = ServiceManager.serviceMap
        if (serviceMap[StreamService::class.java] == null) {
            // Reflection needs a no-argument constructor; the stored instance is what later
            // lookups by this class key get.
            serviceMap[StreamService::class.java] = StreamService::class.java.newInstance()
        }
        ServiceManager.serviceMap[StreamService::class.java] as StreamService
    }

    /**
     * 是否正在视频分享
     * */
    fun isVideoShare(): Boolean = streamService.isVideoShare()

    /**
     * 开启/关闭 摄像头
     */
    fun switchCamera() {
        streamService.toggleCamera()
    }
}
