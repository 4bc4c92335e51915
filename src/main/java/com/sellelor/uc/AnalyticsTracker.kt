/*
 * Thin facade over SensorsManager for sending analytics events, super properties and view tags;
 * the conference helpers build a JSONObject of properties and route it through
 * trackWithProperties, so every event ends in SensorsManager.track.
 */
package com.sellelor.uc

import android.content.Context
import android.view.View
import com.sellelor.common.baselib_tmp.util.SensorsManager
import org.json.JSONObject

/**
 * 神策指标跟踪，关于事件/用户属性/...等Property定义请勿随意修改
 */
object AnalyticsTracker {
    /**
     * Sends an event with no properties; outside this object only named helpers such as
     * trackLoginClick reach it.
     */
    private fun track(name: String) {
        SensorsManager.track(name)
    }

    fun trackWithProperties(eventName: String, property: JSONObject) {
        SensorsManager.track(eventName, property)
    }

    fun setViewId(view: View, viewID: String) {
        SensorsManager.setViewID(view, viewID)
    }

    fun trackLoginClick() {
        track("Click_Login")
    }

    fun registerSuperProperties(property: JSONObject) {
        SensorsManager.registerSuperProperties(property)
    }

    /**
     * A null view is ignored, so no properties are attached.
     */
    fun setViewProperties(context: Context, view: View?, prop: JSONObject) {
        if (view != null) {
            SensorsManager.setViewProperties(context, view, prop)
        }
    }

    fun trackShareConference(eventid: Int, createTime:Long, channel:String) {
        // JSONObject.put can throw JSONException; any exception is printed and swallowed, so a
        // tracking failure never reaches the caller.
        try {

            val jsonObj = JSONObject()
            jsonObj.put("conference_id", eventid)
            jsonObj.put("eventid", createTime)
            jsonObj.put("share_channel", channel)

            trackWithProperties("Share_Conference", jsonObj)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun trackConferenceJoin(eventid: Int, status: String, from: String) {
        try {
            var jsonObj = JSONObject()
            jsonObj.put("conference_id", eventid)
            jsonObj.put("conference_status", status)
            jsonObj.put("join_from", from)
            trackWithProperties("Conference_Join", jsonObj)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
