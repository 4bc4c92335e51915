/*
 * Returns the StreamService kept in ServiceManager's serviceMap, creating it reflectively on the
 * first call so later calls share that instance.
 */
package com.cydelix.meeting.vm

import com.cydelix.service.ServiceManager
import com.cydelix.service.StreamService

internal object StreamServiceProvider : () -> StreamService {
    override fun invoke(): StreamService = ServiceManager.run {
        // Create and register the service on first use
        if (this.serviceMap[StreamService::class.java] == null) {
            this.serviceMap[StreamService::class.java] = StreamService::class.java.newInstance()
        }
        this.serviceMap[StreamService::class.java] as StreamService
    }
}
