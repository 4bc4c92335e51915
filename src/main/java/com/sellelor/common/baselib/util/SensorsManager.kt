/*
 * Forwards analytics calls (init, login, event and timer tracking, view tagging, flush) to the
 * CalenderAppRouter held by RouterInjector. Each method does nothing when that router is null.
 */
package com.sellelor.common.baselib.util

import android.content.Context
import android.view.View
import com.sellelor.common.baselib.router.RouterInjector
import com.sellelor.common.baselib.router.calendarapp.CalenderAppRouter
import org.json.JSONObject

object SensorsManager {

	/**
	 * The router is read once, on first access to this object. A router registered in
	 * RouterInjector afterwards is not picked up, so every call stays a no-op if it was null then.
	 */
	private val appRouter: CalenderAppRouter? = RouterInjector.calenderAppRouter

	fun init(context: Context) {
		appRouter?.initSensors(context)
	}

	fun login(loginId: String) {
		appRouter?.loginSensors(loginId)
	}

	fun logout() {
		appRouter?.logoutSensors()
	}

	fun track(eventName: String) {
		appRouter?.track(eventName)
	}

	fun track(eventName: String, properties: JSONObject) {
		appRouter?.track(eventName, properties)
	}

	fun track(eventName: String, map: Map<String, Any>) {
		appRouter?.track(eventName, map)
	}

	fun trackTimerStart(eventName: String) {
		appRouter?.trackTimerStart(eventName)
	}

	fun trackTimerEnd(eventName: String, properties: JSONObject) {
		appRouter?.trackTimerEnd(eventName, properties)
	}

	fun registerSuperProperties(properties: JSONObject) {
		appRouter?.registerSuperProperties(properties)
	}

	fun setViewID(view: View, viewID: String) {
		appRouter?.setViewID(view, viewID)
	}

	fun setViewProperties(context: Context, view: View, properties: JSONObject) {
		appRouter?.setViewProperties(context, view, properties)
	}

	fun flush(force: Boolean = true) {
		appRouter?.flush(force)
	}
}
