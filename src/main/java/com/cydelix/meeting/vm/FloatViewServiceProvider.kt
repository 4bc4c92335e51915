/*
 * Returns the FloatViewService cached in ServiceManager.serviceMap under its class key, creating
 * it by reflection only when that entry is null, so callers share one instance.
 */
package com.cydelix.meeting.vm

import com.cydelix.service.FloatViewService
import com.cydelix.service.ServiceManager

/**
 * FileName: FloatViewServiceProvider
 */
internal object FloatViewServiceProvider :()->FloatViewService{
    override fun invoke(): FloatViewService {
        if (ServiceManager.serviceMap[FloatViewService::class.java]==null){
            ServiceManager.serviceMap[FloatViewService::class.java] = FloatViewService::class.java.newInstance()
        }
        return ServiceManager.serviceMap[FloatViewService::class.java] as FloatViewService
    }
}
