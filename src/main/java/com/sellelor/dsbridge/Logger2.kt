/*
 * Logging interface whose default methods write to Android Log at debug, info or error level, with
 * a null message logged as an empty string.
 */
package com.sellelor.dsbridge

import android.util.Log

/**
 * 日志打印接口
 */
interface Logger2 {
    fun d(tag: String, s: String?) {
        Log.d(tag, s ?: "")
    }

    fun i(tag: String, s: String?) {
        Log.i(tag, s ?: "")
    }

    fun e(tag: String, s: String?) {
        Log.e(tag, s ?: "")
    }

}
