/*
 * Returns the RollCallService kept in ServiceManager's serviceMap, creating it reflectively on the
 * first call so every later call gets that same instance.
 */
package com.cydelix.meeting.vm

import com.cydelix.meeting.rollcall.RollCallService
import com.cydelix.service.ServiceManager

internal object RollCallServiceProvider : () -> RollCallService {
    override fun invoke(): RollCallService = ServiceManager.run {
        // Create and register the service on first use
        if (this.serviceMap[RollCallService::class.java] == null) {
            this.serviceMap[RollCallService::class.java] = RollCallService::class.java.newInstance()
        }
        this.serviceMap[RollCallService::class.java] as RollCallService
    }
}
