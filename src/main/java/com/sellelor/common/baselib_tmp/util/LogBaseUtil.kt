/*
 * Sets up XLog so that each message goes both to logcat and to date-named files in a chosen
 * directory, and gives short wrappers for each level. Call getLogDirPath, pass its result to init,
 * then log; the wrappers go straight to XLog, so init must come before them. Files whose last
 * change is more than a week old are cleaned up.
 */
package com.sellelor.common.baselib_tmp.util

import android.app.Application
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.Flattener
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator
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
        // Prefers the app's external Logs directory. When that call returns null, logs go under
        // the internal files directory plus /log/base. The directory is created if it is missing.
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
        val configBuilder = LogConfiguration.Builder()
        // Int.MIN_VALUE is below every level, so no message is filtered out.
        configBuilder.logLevel(Int.MIN_VALUE)
        configBuilder.tag("TONOTE")
        val logConfig = configBuilder.build()
        val printer = AndroidPrinter()
        val filePrinterBuilder = FilePrinter.Builder(logDirPath)
        // 文件日志格式：时间|级别|tag|内容
        filePrinterBuilder.logFlattener(Flattener { logLevel, tag, message ->
            val dateFormat = SimpleDateFormat("MM-dd HH:mm:ss", Locale.US)
            val nowTime = dateFormat.format(Date(System.currentTimeMillis()))
            nowTime + "|" + LogLevel.getShortLevelName(logLevel) + "|" + tag + "|" + message
        })
        filePrinterBuilder.fileNameGenerator(DateFileNameGenerator())
        filePrinterBuilder.cleanStrategy(FileLastModifiedCleanStrategy(MAX_TIME))
        XLog.init(logConfig, printer, filePrinterBuilder.build())
    }

    fun d(msg: Any) {
        XLog.d(msg)
    }

    fun v(msg: Any) {
        XLog.v(msg)
    }

    fun i(msg: Any) {
        XLog.i(msg)
    }

    fun w(msg: Any) {
        XLog.w(msg)
    }

    fun e(msg: Any) {
        XLog.e(msg)
    }
}
