/*
 * Starts app-wide common components, handing them the application context rather than the given
 * one.
 */
package com.sellelor.uc

import android.content.Context
import com.sellelor.uc.biz.settings.AppBootstrap

/**
 * 启动应用服务初始化设置部分
 */
object AppInitializer {
    @JvmStatic
    fun init(context: Context) {
        AppBootstrap.initCommonComponents(context.applicationContext)
    }
}
