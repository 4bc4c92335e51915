/*
 * Returns the DesktopService kept in ServiceManager.serviceMap under its class key, creating it by
 * reflection on the first call so later calls share it.
 */
package com.cydelix.meeting.vm

import com.cydelix.service.DesktopService
import com.cydelix.service.ServiceManager

/**
 * FileName: DesktopServiceProvider
 */
internal object DesktopServiceProvider :()->DesktopService{
    override fun invoke(): DesktopService {
        if (ServiceManager.serviceMap[DesktopService::class.java]==null){
            ServiceManager.serviceMap[DesktopService::class.java] = DesktopService::class.java.newInstance()
        }
        return ServiceManager.serviceMap[DesktopService::class.java] as DesktopService
    }

}
