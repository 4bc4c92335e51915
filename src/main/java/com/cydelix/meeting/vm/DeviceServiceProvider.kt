/*
 * Hands out one DeviceService shared through ServiceManager.serviceMap: a null entry for its class
 * key triggers creation by reflection, and the stored object is returned.
 */
package com.cydelix.meeting.vm

import com.cydelix.service.DeviceService
import com.cydelix.service.ServiceManager

/**
 * FileName: DeviceServiceProvider
 */
internal  object DeviceServiceProvider :()->DeviceService{
    override fun invoke(): DeviceService {
        if (ServiceManager.serviceMap[DeviceService::class.java]==null){
            ServiceManager.serviceMap[DeviceService::class.java] = DeviceService::class.java.newInstance()
        }
        return ServiceManager.serviceMap[DeviceService::class.java] as DeviceService
    }
}
