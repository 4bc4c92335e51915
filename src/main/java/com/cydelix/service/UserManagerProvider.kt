/*
 * Fetches the user manager from the shared TangService instance each time it is invoked.
 */
package com.cydelix.service

import com.cydelix.sdk.manager.TangService
import com.cydelix.sdk.manager.UserManager

/**
 * @description 获取用户管理器
 */
object UserManagerProvider:()->UserManager {
    override fun invoke(): UserManager {
        return TangService.getInstance().userManager
    }
}
