/*
 * Gives app code one entry point for tracking calls and forwards each one to the CalenderAppRouter
 * implementation. When no implementation is registered, every call does nothing.
 */
package com.sellelor.common.baselib_tmp.util

import android.content.Context
import android.view.View
import com.sellelor.common.baselib_tmp.router.RouterInjector
import org.json.JSONObject

/**
 * 数据采集工具类
 *
 */
object SensorsManager {

    /**
     * Looked up once, when this object is first used. If no provider is registered at that moment,
     * the field stays null for the rest of the process, and every method here stays a no-op.
     */
    private val appRouter = RouterInjector.calenderAppRouter

    fun init(context: Context) {
        appRouter?.initSensors(context)
    }

    fun login(loginId: String) {
        appRouter?.loginSensors(loginId)
    }

    fun logout() {
        appRouter?.logoutSensors()
    }

    fun registerSuperProperties(properties: JSONObject) {
        appRouter?.registerSuperProperties(properties)
    }

    fun setViewID(view: View, viewID: String) {
        appRouter?.setViewID(view, viewID)
    }

    fun setViewProperties(context: Context, view: View?, properties: JSONObject) {
        appRouter?.setViewProperties(context, view, properties)
    }

    fun track(eventName: String) {
        appRouter?.track(eventName)
    }

    fun trackTimerEnd(eventName: String, properties: JSONObject) {
        appRouter?.trackTimerEnd(eventName, properties)
    }

    fun trackTimerStart(eventName: String) {
        appRouter?.trackTimerStart(eventName)
    }

    fun track(eventName: String, properties: JSONObject) {
        appRouter?.track(eventName, properties)
    }

    fun track(eventName: String, map: Map<String, Any>) {
        appRouter?.track(eventName, map)
    }
}
