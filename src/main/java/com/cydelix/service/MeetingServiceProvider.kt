/*
 * Creates one MeetingService by reflection on first call, caches it in ServiceManager's shared
 * serviceMap, and returns the cached instance afterwards.
 */
package com.cydelix.service

/**
 * @description 服务提供者
 */
object MeetingServiceProvider:()->MeetingService {
    override fun invoke(): MeetingService {
        val manager = ServiceManager
        if (manager.serviceMap[MeetingService::class.java] == null) {
            manager.serviceMap[MeetingService::class.java] =MeetingService::class.java.newInstance()
        }
        return manager.serviceMap[MeetingService::class.java] as MeetingService
    }
}
