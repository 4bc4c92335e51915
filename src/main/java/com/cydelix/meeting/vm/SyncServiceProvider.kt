/*
 * Returns the SyncService kept in ServiceManager's serviceMap, creating it reflectively on the
 * first call so later calls share that instance.
 */
package com.cydelix.meeting.vm

import com.cydelix.service.ServiceManager
import com.cydelix.service.SyncService

internal object SyncServiceProvider : () -> SyncService {
    override fun invoke(): SyncService = ServiceManager.run {
        // Create and register the service on first use
        if (this.serviceMap[SyncService::class.java] == null) {
            this.serviceMap[SyncService::class.java] = SyncService::class.java.newInstance()
        }
        this.serviceMap[SyncService::class.java] as SyncService
    }
}
