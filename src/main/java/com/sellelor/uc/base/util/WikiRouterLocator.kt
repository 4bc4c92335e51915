package com.sellelor.uc.base.util

import com.alibaba.android.arouter.launcher.ARouter
import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.wikiservice.WikiRouter

object WikiRouterLocator {

    /** The locator itself, as the Java callers reach it. */
    @JvmField
    val instance: WikiRouterLocator = this

    /** The holder, as the Kotlin upload callbacks reach it. */
    val holder: WikiRouterHolder = WikiRouterHolder

    fun getWikiRouter(): WikiRouter? = getRouter()

    fun get(): WikiRouter? = getRouter()

    /** The locator under the name the selection screens reach it by. */
    object WikiRouterHolder {
        @JvmStatic
        fun getWikiRouter(): WikiRouter? = WikiRouterLocator.getRouter()

        @JvmStatic
        fun getRouter(): WikiRouter? = WikiRouterLocator.getRouter()
    }

    /**
     * 获取navigation-api impl
     *
     * 如果未找到，则返回null
     * @return WikiRouter impl
     */
    fun getRouter(): WikiRouter? {
        return findService(WikiRouter::class.java)
    }

    /**
     * Any exception from the ARouter lookup is logged and turned into null, so callers only ever
     * need a null check.
     */
    private fun <T> findService(clazz: Class<out T>): T? {
        return try {
            val service: T? = ARouter.getInstance().navigation(clazz)
            if (service == null) {
                LogBaseUtil.i("navigation -> $clazz not found, return null")
            }
            service
        } catch (e: Exception) {
            LogBaseUtil.e("navigation -> $clazz error: $e")
            null
        }
    }
}
