/*
 * Supplies the UserService stored in the shared ServiceManager map, creating one by reflective
 * no-argument construction on first call so later calls reuse it.
 */
package com.cydelix.meeting.vm

import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService

internal object MeetingControlUserServiceProvider : () -> UserService {
    override fun invoke(): UserService {
        if(ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        return ServiceManager.serviceMap[UserService::class.java] as UserService
    }
}
