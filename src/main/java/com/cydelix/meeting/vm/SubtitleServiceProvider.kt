/*
 * Returns the SubtitleService kept in ServiceManager's serviceMap, creating it reflectively on the
 * first call so later calls share that instance.
 */
package com.cydelix.meeting.vm

import com.cydelix.service.ServiceManager
import com.cydelix.service.SubtitleService

internal object SubtitleServiceProvider : () -> SubtitleService {
    override fun invoke(): SubtitleService = ServiceManager.run {
        // Create and register the service on first use
        if (this.serviceMap[SubtitleService::class.java] == null) {
            this.serviceMap[SubtitleService::class.java] = SubtitleService::class.java.newInstance()
        }
        this.serviceMap[SubtitleService::class.java] as SubtitleService
    }
}
