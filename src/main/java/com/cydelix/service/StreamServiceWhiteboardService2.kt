/*
 * Fetches the WhiteboardService from ServiceManager.serviceMap under its class key, instantiating
 * and storing one first if none is there.
 */
package com.cydelix.service

/**
 * 串流服务：从 ServiceManager 获取 whiteboardService，不存在时先创建*/
internal object StreamServiceWhiteboardService2 : () -> WhiteboardService {
    override fun invoke(): WhiteboardService {
        if (ServiceManager.serviceMap[WhiteboardService::class.java] == null) {
            // Any exception from the no-arg constructor propagates out of invoke, and nothing is
            // stored.
            ServiceManager.serviceMap[WhiteboardService::class.java] = WhiteboardService::class.java.newInstance()
        }
        return ServiceManager.serviceMap[WhiteboardService::class.java] as WhiteboardService
    }
}
