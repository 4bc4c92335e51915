/*
 * Exposes analytics calls to other modules through an ARouter route. Every method except init
 * passes its arguments to SensorsAnalytics unchanged, with one exception: the Map overload of
 * track first turns the map into a JSONObject and then delegates to the JSONObject overload.
 */
package com.sellelor.calenderapp

import android.content.Context
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellelor.calenderapp.analytics.SensorsAnalytics
import com.sellelor.common.baselib_tmp.router.calendarapp.CalenderAppRouter
import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.google.gson.Gson

import org.json.JSONObject

/**
 * 跨模块路由，提供日历app的一些属性
 */
@Route(name = "calender app service", path = "/calenderapp/service")
class CalenderAppService: CalenderAppRouter {

    /**
     * Does nothing; analytics setup is done in initSensors.
     */
    override fun init(context: Context?) {

    }

    override fun initSensors(context: Context) {
        SensorsAnalytics.init(context)
    }

    override fun loginSensors(loginId: String) {
        SensorsAnalytics.login(loginId)
    }

    override fun logoutSensors() {
        SensorsAnalytics.logout()
    }

    override fun registerSuperProperties(properties: JSONObject) {
        SensorsAnalytics.registerSuperProperties2(properties)
    }

    override fun setViewID(view: View, viewID: String) {
        SensorsAnalytics.setViewId(view, viewID)
    }

    override fun setViewProperties(context: Context, view: View?, properties: JSONObject) {
        SensorsAnalytics.setViewProperties2(context, view, properties)
    }

    override fun track(eventName: String) {
        SensorsAnalytics.track(eventName)
    }

    override fun track(eventName: String, properties: JSONObject) {
        SensorsAnalytics.trackWithProperties(eventName, properties)
    }

    override fun track(eventName: String, map: Map<String, Any>) {
        try {
            // The map goes through Gson to a JSON string and back into a JSONObject, so
            // mapOf("count" to 2) becomes {"count":2}.
            val properties = JSONObject(Gson().toJson(map))
            // Delegates to the JSONObject overload of track.
            track(eventName, properties)
        } catch (t: Throwable) {
            LogBaseUtil.e("track $eventName failed")
        }
    }

    override fun trackTimerEnd(eventName: String, properties: JSONObject) {
        SensorsAnalytics.trackTimerEnd(eventName, properties)
    }

    override fun trackTimerStart(eventName: String) {
        SensorsAnalytics.trackTimerStart(eventName)
    }
}
