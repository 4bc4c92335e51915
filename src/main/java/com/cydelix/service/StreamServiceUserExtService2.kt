/*
 * Looks up UserExtService in ServiceManager.serviceMap by class key, lazily storing a new
 * reflectively constructed instance when it is missing.
 */
package com.cydelix.service

/**
 * 串流服务：从 ServiceManager 获取 userExtService，不存在时先创建*/
internal object StreamServiceUserExtService2 : () -> UserExtService {
    override fun invoke(): UserExtService {
        if (ServiceManager.serviceMap[UserExtService::class.java] == null) {
            // The instance is stored so that later calls return this same object.
            ServiceManager.serviceMap[UserExtService::class.java] = UserExtService::class.java.newInstance()
        }
        return ServiceManager.serviceMap[UserExtService::class.java] as UserExtService
    }
}
