/*
 * Returns the DesktopService cached in ServiceManager.serviceMap under its class key, creating and
 * storing one on the first call.
 */
package com.cydelix.service

/**
 * 串流服务：从 ServiceManager 获取 desktopService，不存在时先创建*/
internal object StreamServiceDesktopService2 : () -> DesktopService {
    override fun invoke(): DesktopService {
        if (ServiceManager.serviceMap[DesktopService::class.java] == null) {
            // Class.newInstance needs an accessible no-arg constructor and rethrows any exception
            // that constructor throws.
            ServiceManager.serviceMap[DesktopService::class.java] = DesktopService::class.java.newInstance()
        }
        return ServiceManager.serviceMap[DesktopService::class.java] as DesktopService
    }
}
