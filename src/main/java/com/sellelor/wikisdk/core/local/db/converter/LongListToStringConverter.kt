/*
 * Turns a list of longs into a JSON array string with Gson and parses it back. On any exception it
 * logs a warning and returns a fallback instead of throwing.
 */
package com.sellelor.wikisdk.core.local.db.converter

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * @description 数据类型转换器
 */
internal object LongListToStringConverter {
    private const val TAG = "LongListToStringConverter"

    /**
     * long类型列表->String
     */
    @JvmStatic
    fun longListToString(list: List<Long>): String = runCatching {
        Gson().toJson(list)
    }.onFailure {
        LogUtil.w(TAG, "longListToString -> $it")
    }.getOrDefault("")

    /**
     * String -> long类型列表
     */
    @JvmStatic
    fun stringToLongList(str: String): List<Long> = runCatching {
        // Malformed JSON, or text that Gson reads as null, throws inside runCatching and ends as
        // the empty list.
        val list: List<Long> = Gson().fromJson(str, object : TypeToken<List<Long>>() {}.type)
        list
    }.onFailure {
        LogUtil.w(TAG, "stringToLongList -> $it")
    }.getOrDefault(listOf())
}
