/*
 * Hands out the WaitingRoomChatService cached in ServiceManager's map, creating it reflectively
 * the first time it is asked for.
 */
package com.cydelix.meeting.vm

import com.cydelix.service.ServiceManager
import com.cydelix.service.WaitingRoomChatService

internal object MeetingControlWaitingRoomChatServiceProvider : () -> WaitingRoomChatService {
    override fun invoke(): WaitingRoomChatService {
        // Check-then-store: an entry that other code already placed under this class key is reused
        // rather than replaced.
        if(ServiceManager.serviceMap[WaitingRoomChatService::class.java] == null){
            ServiceManager.serviceMap[WaitingRoomChatService::class.java] = WaitingRoomChatService::class.java.newInstance()
        }
        return ServiceManager.serviceMap[WaitingRoomChatService::class.java] as WaitingRoomChatService
    }
}
