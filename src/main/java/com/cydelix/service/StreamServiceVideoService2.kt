/*
 * Returns the VideoService in ServiceManager.serviceMap, creating one with Class.newInstance when
 * the entry is null.
 */
package com.cydelix.service

/**
 * 串流服务：从 ServiceManager 获取 videoService，不存在时先创建*/
internal object StreamServiceVideoService2 : () -> VideoService {
    override fun invoke(): VideoService {
        if (ServiceManager.serviceMap[VideoService::class.java] == null) {
            ServiceManager.serviceMap[VideoService::class.java] = VideoService::class.java.newInstance()
        }
        // The as cast throws ClassCastException if an object of another type is stored under this
        // key.
        return ServiceManager.serviceMap[VideoService::class.java] as VideoService
    }
}
