/*
 * Lazily supplies one InviteService, creating it by reflection and registering it in
 * ServiceManager.serviceMap only if none is registered yet.
 */
package com.cydelix.meeting.vm

import com.cydelix.service.InviteService
import com.cydelix.service.ServiceManager

private val inviteService by lazy {
    // create and register the service on first use
    if (ServiceManager.serviceMap[InviteService::class.java] == null) {
        ServiceManager.serviceMap[InviteService::class.java] = InviteService::class.java.newInstance()
    }
    ServiceManager.serviceMap[InviteService::class.java] as InviteService
}
