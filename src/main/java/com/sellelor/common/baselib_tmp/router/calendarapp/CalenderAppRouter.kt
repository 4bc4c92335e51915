/*
 * Declares the tracking operations that another module provides as an ARouter IProvider, covering
 * the sensors session, super properties, plain and timed events, and view tagging. RouterInjector
 * looks it up and SensorsManager forwards each call to it.
 */
package com.sellelor.common.baselib_tmp.router.calendarapp

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider
import org.json.JSONObject

/**
 * 日历app接口Router
 *
 */
interface CalenderAppRouter : IProvider {

    fun initSensors(context: Context)

    fun loginSensors(loginId: String)

    fun logoutSensors()

    fun registerSuperProperties(properties : JSONObject)

    fun track(eventName: String)

    fun track(eventName: String, properties: JSONObject)

    fun track(eventName: String, map: Map<String, Any>)

    fun trackTimerEnd(eventName: String, properties: JSONObject)

    fun trackTimerStart(eventName: String)

    fun setViewProperties(context: Context, view: View?, properties: JSONObject)

    fun setViewID(view: View, viewID: String)
}
