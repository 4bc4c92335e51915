package com.sellelor.common.baselib.router.calendarapp

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider
import org.json.JSONObject

/**
 * 接口:
 * 1、神策方法放出来
 */
interface CalenderAppRouter : IProvider {
    /**
     * 初始化神策
     */
    fun initSensors(context: Context)
    /**
     * RouterInjector finds this interface by class through ARouter and returns null when no
     * implementation is registered, so callers must allow for a missing router.
     */
    fun loginSensors(userId: String)

    fun logoutSensors()

    /**
     * 埋点
     * @param eventName
     */
    fun track(eventName: String)

    /**
     * Variant that takes event properties as a JSONObject. The Map overload below takes the same
     * data as a map.
     */
    fun track(eventName: String, properties: JSONObject)

    /**
     * Track 事件属性
     * @param eventName String
     * @param properties Map<String?, Any?>
     */
    fun track(eventName: String, properties: Map<String?, Any?>)

    /**
     * Track 事件开始计时。 配合 trackTimerEnd(String, JSONObject) 来统计时长。
     * @param eventName String
     */
    fun trackTimerStart(eventName: String)

    /**
     * Track 事件结束计时，并将相关属性值达到事件关闭前的 Track 中。
     * @param eventName String
     * @param properties JSONObject 事件属性
     */
    fun trackTimerEnd(eventName: String, properties: JSONObject)

    /**
     * 设置 View 的属性
     * @param context Context
     * @param view View
     * @param properties JSONObject
     */
    fun setViewProperties(context: Context, view: View, properties: JSONObject)

    /**
     * 注册公共属性，这些属性会自动添加到所有 Track 中。
     * @param superProperties JSONObject
     */
    fun registerSuperProperties(superProperties: JSONObject)

    /**
     * 开启后，事件会第一时间上报
     * @param enabled Boolean
     */
    fun flush(enabled: Boolean)

    /**
     * 为 View 绑定 $element_id 字段。 $element_id 作为一个 View 的唯一性标识，绑定后可以在整个项目追踪此 View。
     * @param view View
     * @param id String
     */
    fun setViewID(view: View, id: String)
}
