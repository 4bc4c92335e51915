/*
 * Returns the ChatService held in ServiceManager.serviceMap under its class key, building it by
 * reflection only when no entry exists yet.
 */
package com.cydelix.meeting.vm

import com.cydelix.service.ChatService
import com.cydelix.service.ServiceManager

/**
 * FileName: ChatServiceProvider
 */
internal object ChatServiceProvider :()->ChatService{
    override fun invoke(): ChatService {
        if (ServiceManager.serviceMap[ChatService::class.java]==null){
            // Requires a no-argument constructor.
            ServiceManager.serviceMap[ChatService::class.java] = ChatService::class.java.newInstance()
        }
        return ServiceManager.serviceMap[ChatService::class.java] as ChatService
    }
}
