/*
 * Returns the UserService from ServiceManager.serviceMap, creating and registering it on first
 * use.
 */
package com.cydelix.service

/**
 * 串流服务：从 ServiceManager 获取 userService，不存在时先创建*/
internal object StreamServiceUserService2 : () -> UserService {
    override fun invoke(): UserService {
        // A null lookup result, whether the key is absent or mapped to null, triggers creation.
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        return ServiceManager.serviceMap[UserService::class.java] as UserService
    }
}
