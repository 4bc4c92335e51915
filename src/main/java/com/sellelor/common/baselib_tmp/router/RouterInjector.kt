/*
 * Looks up router service implementations through ARouter by interface class; every property read
 * runs a new lookup, and a missing or failing lookup gives null.
 */
package com.sellelor.common.baselib_tmp.router

import com.alibaba.android.arouter.launcher.ARouter
import com.sellelor.common.baselib_tmp.router.calendarapp.CalenderAppRouter
import com.sellelor.common.baselib_tmp.router.conference.ConfRouter
import com.sellelor.common.baselib_tmp.util.LogBaseUtil

@Suppress("UNCHECKED_CAST")
object RouterInjector {

    /**
     * Renamed so the property getter does not clash on the JVM with the explicit getConfRouter
     * method.
     */
    @get:JvmName("confRouterValue")
    val confRouter: ConfRouter?
        get() = navigation(ConfRouter::class.java)

    /** The form other callers write for confRouter. */
    @JvmStatic
    fun getConfRouter(): ConfRouter? = confRouter

    val calenderAppRouter: CalenderAppRouter?
        get() = navigation(CalenderAppRouter::class.java)

    /**
     * Logs at info level when nothing is found and at error level on an exception.
     */
    private fun <T> navigation(c: Class<out T>): T? {
        var t: T? = null
        try {
            t = ARouter.getInstance().navigation(c)
            if (t == null) {
                LogBaseUtil.i("navigation -> $c not found, return null")
            }
        } catch (e: Exception) {
            LogBaseUtil.e("navigation -> $c error: $e")
            t = null
        }
        return t
    }
}
