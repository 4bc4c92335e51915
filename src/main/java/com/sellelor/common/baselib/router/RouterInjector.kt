/*
 * Looks up cross-module services through ARouter by interface class; navigation returns null both
 * when no provider is registered and when the lookup throws, logging each case, so callers of
 * getCalenderAppRouter must handle null.
 */
package com.sellelor.common.baselib.router

import com.alibaba.android.arouter.launcher.ARouter
import com.sellelor.common.baselib.router.calendarapp.CalenderAppRouter
import com.sellelor.common.baselib.util.LogBaseUtil

/**
 * 获取跨模块数据
 */
object RouterInjector {
    private fun <T> navigation(clazz: Class<out T>): T? {
        return try {
            ARouter.getInstance().navigation(clazz).also {
                if (it == null) {
                    LogBaseUtil.i("navigation -> $clazz not found, return null")
                }
            }
        } catch (e: Exception) {
            LogBaseUtil.e("navigation -> $clazz error: $e")
            null
        }
    }

    fun getCalenderAppRouter(): CalenderAppRouter? {
        return navigation(CalenderAppRouter::class.java)
    }
}
