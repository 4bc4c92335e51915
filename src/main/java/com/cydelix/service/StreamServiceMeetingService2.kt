/*
 * Returns the MeetingService kept in ServiceManager.serviceMap, first placing a reflectively built
 * instance there when its class key maps to null.
 */
package com.cydelix.service

/**
 * 串流服务：从 ServiceManager 获取 meetingService，不存在时先创建*/
internal object StreamServiceMeetingService2 : () -> MeetingService {
    override fun invoke(): MeetingService {
        if (ServiceManager.serviceMap[MeetingService::class.java] == null) {
            ServiceManager.serviceMap[MeetingService::class.java] = MeetingService::class.java.newInstance()
        }
        return ServiceManager.serviceMap[MeetingService::class.java] as MeetingService
    }
}
