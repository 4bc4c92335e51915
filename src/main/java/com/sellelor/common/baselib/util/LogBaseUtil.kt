/*
 * Passes messages to b.b.a.e_2 and sets it up in init, which builds besLogConfig,
 * besConsoleLogPrinter and besFileLogPrinter and hands all three over in one call.
 * besFileLogPrinter writes into a directory that getLogDirPath can supply. DateFileNameGenerator
 * names the files by local calendar day, so entries from the same day share one name.
 */
package com.sellelor.common.baselib.util

import android.content.Context
import b.b.a.a_2
import b.b.a.a.e_2
import b.b.a.e.a.a.d_2
import b.b.a.e.a.b.b_2
import b.b.a.e.a.c_2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Description: 日志工具类
 */

object LogBaseUtil {

    val LOG_NAME = "NEWMEETING"// 日志 tag
    val LOG_PATH = "/log/base"// 内部存储下的日志存放路径
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    val MAX_TIME = 7 * 24 * 60 * 60 * 1000L // 日志文件保存 7 天

    /**
     * Each of d, e, i, v and w forwards msg unchanged to a different one-letter method of
     * b.b.a.e_2.
     */
    fun d(msg: Any) = b.b.a.e_2.a(msg)

    fun e(msg: Any) = b.b.a.e_2.b(msg)

    fun i(msg: Any) = b.b.a.e_2.c(msg)

    fun v(msg: Any) = b.b.a.e_2.d(msg)

    fun w(msg: Any) = b.b.a.e_2.e(msg)

    fun getLogDirPath(context: Context): String {
        // getExternalFilesDir returns null when shared storage is unavailable, so the fallback is
        // the internal files directory plus LOG_PATH.
        val logDir = context.getExternalFilesDir("Logs") ?: File(context.filesDir.absolutePath + LOG_PATH)
        if (!logDir.exists()) {
            logDir.mkdirs()
        }
        return logDir.absolutePath
    }

    /**
     * 日志初始化
     */
    fun init(logDirPath: String) {
        val besLogConfig = a_2.a_3().apply {
            a(Int.MIN_VALUE)
            a(LOG_NAME)
            b()
        }.a()
        val besConsoleLogPrinter = b.b.a.e.a_2()// 控制台输出日志
        val besFileLogPrinter = c_2.a_2(logDirPath).apply {
            a(e_2("{d HH:mm:ss.SSS} {l}/{t}: {m}") as b.b.a.a.b_2)// 自定义log格式。
            a(DateFileNameGenerator())// 自定义命名
            a(b_2(MAX_TIME))// 指定日志清理的最大保留值
            // 5 * 1024 * 1024L is 5,242,880 (5 MiB).
            a(d_2(5 * 1024 * 1024L, 0))
        }.a()
        b.b.a.e_2.a(besLogConfig, besConsoleLogPrinter, besFileLogPrinter)
    }

    /**
     * 自定义命名策略
     */
    class DateFileNameGenerator : b.b.a.e.a.c.d_2 {
        /**
         * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
         */
        private var mLocalDateFormat: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat("yyyy-MM-dd", Locale.US)
            }
        }

        override fun isFileNameChangeable(): Boolean {
            return true
        }

        override fun generateFileName(logLevel: Int, timestamp: Long): String {
            val format = mLocalDateFormat.get()!!
            // The zone is reset to the current default on every call, so a device time-zone change
            // moves the day boundary of the names.
            format.timeZone = TimeZone.getDefault()
            return format.format(Date(timestamp))
        }
    }
}
