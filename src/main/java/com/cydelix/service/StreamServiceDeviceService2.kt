/*
 * Returns the DeviceService stored in ServiceManager.serviceMap under its class key, creating it
 * when the entry is absent.
 */
package com.cydelix.service

/**
 * 串流服务：从 ServiceManager 获取 deviceService，不存在时先创建*/
internal object StreamServiceDeviceService2 : () -> DeviceService {
    override fun invoke(): DeviceService {
        if (ServiceManager.serviceMap[DeviceService::class.java] == null) {
            ServiceManager.serviceMap[DeviceService::class.java] = DeviceService::class.java.newInstance()
        }
        // Later calls reuse this stored instance instead of creating another.
        return ServiceManager.serviceMap[DeviceService::class.java] as DeviceService
    }
}
