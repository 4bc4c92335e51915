/*
 * Resolves the waiting-package WaitingRoomService from ServiceManager's shared map, instantiating
 * and caching it when the key is absent.
 */
package com.cydelix.meeting.vm

import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.service.ServiceManager

internal object MeetingControlWaitingRoomServiceProvider : () -> WaitingRoomService {
    override fun invoke(): WaitingRoomService {
        if(ServiceManager.serviceMap[WaitingRoomService::class.java] == null) {
            // newInstance needs an accessible no-argument constructor; if it throws, the exception
            // reaches the caller and nothing is stored.
            ServiceManager.serviceMap[WaitingRoomService::class.java] = WaitingRoomService::class.java.newInstance()
        }
        return ServiceManager.serviceMap[WaitingRoomService::class.java] as WaitingRoomService
    }
}
