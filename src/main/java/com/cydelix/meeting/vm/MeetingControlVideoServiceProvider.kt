/*
 * Returns the VideoService held in ServiceManager's shared map; when no entry exists yet, it
 * builds one with newInstance and stores it for later lookups.
 */
package com.cydelix.meeting.vm

import com.cydelix.service.ServiceManager
import com.cydelix.service.VideoService

internal object MeetingControlVideoServiceProvider : () -> VideoService {
    override fun invoke(): VideoService {
        if(ServiceManager.serviceMap[VideoService::class.java] == null) {
            ServiceManager.serviceMap[VideoService::class.java] = VideoService::class.java.newInstance()
        }
        return ServiceManager.serviceMap[VideoService::class.java] as VideoService
    }
}
