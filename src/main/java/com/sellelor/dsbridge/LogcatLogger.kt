/*
 * Logger2 implementation whose three overrides only call the interface defaults, so every message
 * goes to Android Logcat.
 */
package com.sellelor.dsbridge

/**
 * LogCat实现日志打印实现
 */
internal class LogcatLogger : Logger2 {
    override fun d(tag: String, s: String?) {
        super.d(tag, s)
    }

    override fun i(tag: String, s: String?) {
        super.i(tag, s)
    }

    override fun e(tag: String, s: String?) {
        super.e(tag, s)
    }
}
