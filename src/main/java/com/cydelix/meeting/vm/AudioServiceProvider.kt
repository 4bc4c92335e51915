/*
 * Returns the AudioService stored in ServiceManager.serviceMap under its class key, creating and
 * storing it by reflection on the first call.
 */
package com.cydelix.meeting.vm

import com.cydelix.service.AudioService
import com.cydelix.service.ServiceManager

/**
 * FileName: AudioServiceProvider
 */
internal object AudioServiceProvider :()->AudioService{
    override fun invoke(): AudioService {
        if (ServiceManager.serviceMap[AudioService::class.java]==null){
            // Needs a no-argument constructor.
            ServiceManager.serviceMap[AudioService::class.java] = AudioService::class.java.newInstance()
        }
        return ServiceManager.serviceMap[AudioService::class.java] as AudioService
    }
}
