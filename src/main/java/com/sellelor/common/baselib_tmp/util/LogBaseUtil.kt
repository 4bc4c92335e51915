package com.sellelor.common.baselib_tmp.util

import android.app.Application
import b.b.a.a_2
import b.b.a.e.a.b.b_2
import b.b.a.e.a.c_2
import b.b.a.e_2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * description: 日志工具
 */
object LogBaseUtil {

    val LOG_PATH = "/log/base"

    //日志保留的最大时长（1周）
    val MAX_TIME = 1000L * 60 * 60 * 24 * 7

    /**
     * 获取日志文件所在的目录
     */
    fun getLogDirPath(application: Application): String {
        // Uses the app's external "Logs" dir, and the internal filesDir plus LOG_PATH when
        // external storage is unavailable.
        val filePath = application.getExternalFilesDir("Logs")?.absolutePath
            ?: (application.filesDir.absolutePath + LOG_PATH)
        val file = File(filePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * 日志初始化
     */
    fun init(logDirPath: String) {
        val configBuilder = a_2.a_3()
        configBuilder.a(Int.MIN_VALUE)
        configBuilder.a("TONOTE")
        val logConfig = configBuilder.a()
        val printer = b.b.a.e.a_2()
        val filePrinterBuilder = c_2.a_2(logDirPath)
        // 文件日志格式：时间|级别|tag|内容
        filePrinterBuilder.a(b.b.a.a.c_2 { logLevel, tag, message ->
            val dateFormat = SimpleDateFormat("MM-dd HH:mm:ss", Locale.US)
            val nowTime = dateFormat.format(Date(System.currentTimeMillis()))
            // Fields are joined by "|", so a "|" inside tag or message is ambiguous when parsing.
            nowTime + "|" + b.b.a.c_2.b(logLevel) + "|" + tag + "|" + message
        })
        filePrinterBuilder.a(b.b.a.e.a.c.c_2())
        // MAX_TIME is 1000*60*60*24*7 = 604800000 ms, seven days.
        filePrinterBuilder.a(b_2(MAX_TIME))
        e_2.a(logConfig, printer, filePrinterBuilder.a())
    }

    /**
     * Each level maps to a different e_2 member, not in letter order; keep these pairings when
     * editing.
     */
    fun d(msg: Any) {
        e_2.a(msg)
    }

    fun v(msg: Any) {
        e_2.d(msg)
    }

    fun i(msg: Any) {
        e_2.c(msg)
    }

    fun w(msg: Any) {
        e_2.e(msg)
    }

    fun e(msg: Any) {
        e_2.b(msg)
    }
}
