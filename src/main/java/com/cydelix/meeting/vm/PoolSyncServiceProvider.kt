/*
 * Returns the PoolSyncService kept in ServiceManager's serviceMap, creating it reflectively on the
 * first call so later calls share that instance.
 */
package com.cydelix.meeting.vm

import com.cydelix.service.PoolSyncService
import com.cydelix.service.ServiceManager

internal object PoolSyncServiceProvider : () -> PoolSyncService {
    override fun invoke(): PoolSyncService = ServiceManager.run {
        // Create and register the service on first use
        if (this.serviceMap[PoolSyncService::class.java] == null) {
            // newInstance needs a public no-argument constructor and throws if instantiation
            // fails.
            this.serviceMap[PoolSyncService::class.java] = PoolSyncService::class.java.newInstance()
        }
        this.serviceMap[PoolSyncService::class.java] as PoolSyncService
    }
}
