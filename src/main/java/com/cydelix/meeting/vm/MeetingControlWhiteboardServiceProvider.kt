/*
 * Looks up the WhiteboardService in ServiceManager's shared map, filling the entry by reflection
 * on first use.
 */
package com.cydelix.meeting.vm

import com.cydelix.service.ServiceManager
import com.cydelix.service.WhiteboardService

internal object MeetingControlWhiteboardServiceProvider : () -> WhiteboardService {
    override fun invoke(): WhiteboardService {
        if(ServiceManager.serviceMap[WhiteboardService::class.java] == null) {
            ServiceManager.serviceMap[WhiteboardService::class.java] = WhiteboardService::class.java.newInstance()
        }
        // The cast relies on the map keeping each service under its own class key.
        return ServiceManager.serviceMap[WhiteboardService::class.java] as WhiteboardService
    }
}
