/*
 * Serializes a list of TaskExecutorBean to a JSON string with Gson and parses it back. On any
 * exception it logs a warning and falls back to an empty string or an empty list.
 */
package com.sellelor.wikisdk.core.local.db.converter

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.tudouservice.bean.TaskExecutorBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * @description 数据类型转换器
 */
internal object TaskExecutorBeanListToStringConverter {
    private const val TAG = "TaskExecutorBeanListToStringConverter"

    /**
     * TaskExecutorBean列表->String
     */
    @JvmStatic
    fun taskExecutorBeanListToString(list: List<TaskExecutorBean>): String = runCatching {
        Gson().toJson(list)
    }.onFailure {
        LogUtil.w(TAG, "taskExecutorBeanListToString -> $it")
    }.getOrDefault("")

    /**
     * String -> TaskExecutorBean列表
     */
    @JvmStatic
    fun stringToLongList(str: String): List<TaskExecutorBean> = runCatching {
        // The TypeToken keeps the element type, so Gson builds TaskExecutorBean objects rather
        // than generic maps. Malformed or null-reading text gives the empty list.
        val list: List<TaskExecutorBean> = Gson().fromJson(str, object : TypeToken<List<TaskExecutorBean>>() {}.type)
        list
    }.onFailure {
        LogUtil.w(TAG, "stringToLongList -> $it")
    }.getOrDefault(listOf())
}
