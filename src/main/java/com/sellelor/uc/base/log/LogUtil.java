/*
 * Formats a message with a "UC->>" prefix and prints it to logcat when its level reaches
 * consoleLevel. When the level also reaches fileLevel, the message becomes a timestamped
 * comma-separated entry in LogService's android buffer, split into 4000-character chunks. The
 * named-level methods check consoleLevel first, so a message below it never reaches the file, even
 * when fileLevel would accept it. logInfo is a separate path that always prints at info and writes
 * to the conference buffer through addTransportLog. Levels are android.util.Log constants, mapped
 * to the TangLogLevel numbers stored in each file entry.
 */
package com.sellelor.uc.base.log;

import android.content.Context;
import android.util.Log;

import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.TextHelper;

import java.util.Date;

/**
 * 日志工具类
 */
public class LogUtil {

    /** 控制台日志打印级别：默认info级别 */
    public static int consoleLevel = Log.INFO;

    /** 日志输出到日志文件过滤级别 */
    public static int fileLevel = Log.INFO;

    /** 消息拆分时的最大长度 */
    private static int maxChunkLength = 4000;

    static {
        // Resets consoleLevel to INFO when the class loads, after logging a fixed debug line.
        Log.d("Log", "BuildConfig.Debug = false");
        consoleLevel = Log.INFO;
    }

    /**
     * Numeric severity written into file entries, where a lower number is more severe, the
     * opposite direction to android.util.Log values.
     */
    enum TangLogLevel {
        LEVEL_NONE(0), LEVEL_EMERG(1), LEVEL_ERR(2), LEVEL_WARNING(3), LEVEL_INFO(4), LEVEL_DEBUG(5), LEVEL_ALL(6);

        private int value;

        TangLogLevel(int i) {
            this.value = i;
        }
    }

    /**
     * 日志调试级别
     * 
     * @param tag tag标签
     * @param text 打印的内容
     * @param args 打印的内容参数
     */
    public static void debug(String tag, String text, Object... args) {
        if (consoleLevel <= Log.DEBUG) {
            logAtLevel(tag, Log.DEBUG, text, args);
        }
    }

    /**
     * 日志调试级别
     * 
     * @param tag tag标签
     * @param text 打印的内容
     * @param exp exception stacktrace of {@link Throwable}
     */
    public static void debug(String tag, String text, Throwable exp) {
        if (consoleLevel <= Log.DEBUG) {
            // No format arguments are passed, so text holding a bare % fails String.format and is
            // logged raw with the prefix.
            logThrowable(tag, exp, Log.DEBUG, text);
        }
    }

    /**
     * 日志错误级别
     * 
     * @param tag tag标签
     * @param text 打印的内容
     * @param args 打印的内容参数
     */
    public static void error(String tag, String text, Object... args) {
        if (consoleLevel <= Log.ERROR) {
            logThrowable(tag, null, Log.ERROR, text, args);
        }
    }

    /**
     * 日志错误级别
     * 
     * @param tag tag标签
     * @param text 打印的内容
     * @param exp exception stacktrace of {@link Throwable}
     */
    public static void error(String tag, String text, Throwable exp) {
        if (consoleLevel <= Log.ERROR) {
            logThrowable(tag, exp, Log.ERROR, text);
        }
    }

    /**
     * 日志描述级别
     * 
     * @param tag tag标签
     * @param text 打印的内容
     * @param args 打印的内容参数
     */
    public static void info(String tag, String text, Object... args) {
        if (consoleLevel <= Log.INFO) {
            logThrowable(tag, null, Log.INFO, text, args);
        }
    }

    /**
     * 日志描述级别
     * 
     * @param tag tag标签
     * @param text 打印的内容
     * @param exp exception stacktrace of {@link Throwable}
     */
    public static void info(String tag, String text, Throwable exp) {
        if (consoleLevel <= Log.INFO) {
            logThrowable(tag, exp, Log.INFO, text);
        }
    }

    public static void verbose(String tag, String text, Object... args) {
        if (consoleLevel <= Log.VERBOSE) {
            logThrowable(tag, null, Log.VERBOSE, text, args);
        }
    }

    public static void warn(String tag, String text, Object... args) {
        if (consoleLevel <= Log.WARN) {
            logThrowable(tag, null, Log.WARN, text, args);
        }
    }

    public static void warn(String tag, String text, Throwable exp) {
        if (consoleLevel <= Log.WARN) {
            logThrowable(tag, exp, Log.WARN, text);
        }
    }

    /** Short forms of {@link #debug}, {@link #error}, {@link #info} and {@link #warn}, as part of the code calls them. */
    public static void d(String tag, String text, Object... args) {
        debug(tag, text, args);
    }

    public static void e(String tag, String text, Object... args) {
        error(tag, text, args);
    }

    public static void e(String tag, String text, Throwable exp) {
        error(tag, text, exp);
    }

    public static void i(String tag, String text, Object... args) {
        info(tag, text, args);
    }

    public static void w(String tag, String text, Object... args) {
        warn(tag, text, args);
    }

    public static void w(String tag, String text, Throwable exp) {
        warn(tag, text, exp);
    }

    public static void v(String tag, String text, Object... args) {
        verbose(tag, text, args);
    }

    public static void v(String tag, String text, Throwable exp) {
        if (consoleLevel <= Log.VERBOSE) {
            logThrowable(tag, exp, Log.VERBOSE, text);
        }
    }

    /** Other names part of the code uses: printf/print log at info, warning at warn, the exception forms at error. */
    public static void printf(String tag, String text, Object... args) {
        info(tag, text, args);
    }

    public static void print(String tag, String text) {
        // This resolves to the varargs info with no arguments, so the text still goes through
        // String.format.
        info(tag, text);
    }

    public static void debugFormat(String tag, String text, Object... args) {
        debug(tag, text, args);
    }

    public static void warning(String tag, String text, Object... args) {
        warn(tag, text, args);
    }

    public static void warnException(String tag, String text, Throwable exp) {
        warn(tag, text, exp);
    }

    public static void exception(String tag, String text, Throwable exp) {
        error(tag, text, exp);
    }

    public static void logException(String tag, String text, Throwable exp) {
        error(tag, text, exp);
    }

    public static void errorWithCause(String tag, String text, Throwable exp) {
        error(tag, text, exp);
    }

    /** Logs at the given android.util.Log level. */
    public static void log(String tag, int level, String text, Object... args) {
        // Unlike the named-level methods, log, logAtLevel and logThrowable skip the consoleLevel
        // check; dispatchLog still gates console output by level.
        logAtLevel(tag, level, text, args);
    }

    public static void logAtLevel(String tag, int level, String txt, Object... args) {
        logThrowable(tag, null, level, txt, args);
    }

    public static void logThrowable(String tag, Throwable e, int level, String text, Object... args) {
        dispatchLog(null, tag, e, level, text, args);
    }

    /**
     * 日志分发
     * 控制台打印、写入日志文件
     * 
     * @param tag
     * @param e
     * @param level
     * @param text
     * @param args
     */
    public static void dispatchLog(Context context, String tag, Throwable e, int level, String text, Object... args) {
        try {
            // A format failure, e.g. text "100%" with no args, is reported to logcat and the
            // unformatted text is kept with the prefix.
            text = String.format("UC->>" + text, args);
        } catch (Exception eFormat) {
            Log.e("Log", "log->exception:" + eFormat.getMessage() + "\n tag = " + tag + ", level = " + level + ", message = " + text + ", args = "
                    + args);
            text = "UC->>" + text;
        }

        // Stays the file level for any level the switch does not list, such as a custom value.
        int tangLevel = TangLogLevel.LEVEL_DEBUG.value;
        switch (level) {
            case Log.DEBUG:
                // Each case is reached only when level equals its constant, so this check matters
                // for callers that skip the wrapper's consoleLevel test, such as log and
                // logAtLevel.
                if (level >= consoleLevel) {
                    if (e == null) {
                        Log.d(tag, text);
                    } else {
                        Log.d(tag, text, e);
                    }
                }

                tangLevel = TangLogLevel.LEVEL_DEBUG.value;
                break;
            case Log.INFO:
                if (level >= consoleLevel) {
                    if (e == null) {
                        Log.i(tag, text);
                    } else {
                        Log.i(tag, text, e);
                    }
                }

                tangLevel = TangLogLevel.LEVEL_INFO.value;
                break;
            case Log.WARN:
                if (level >= consoleLevel) {
                    if (e == null) {
                        Log.w(tag, text);
                    } else {
                        Log.w(tag, text, e);
                    }
                }

                tangLevel = TangLogLevel.LEVEL_WARNING.value;
                break;
            case Log.ERROR:
                if (level >= consoleLevel) {
                    if (e == null) {
                        Log.e(tag, text);
                    } else {
                        Log.e(tag, text, e);
                    }
                }

                tangLevel = TangLogLevel.LEVEL_ERR.value;
                break;
            // ASSERT goes to logcat through Log.e; its file entry gets LEVEL_EMERG (1), the most
            // severe non-zero level.
            case Log.ASSERT:
                if (level >= consoleLevel) {
                    if (e == null) {
                        Log.e(tag, text);
                    } else {
                        Log.e(tag, text, e);
                    }
                }

                tangLevel = TangLogLevel.LEVEL_EMERG.value;
                break;
            case Log.VERBOSE:
                if (level >= consoleLevel) {
                    if (e == null) {
                        Log.v(tag, text);
                    } else {
                        Log.v(tag, text, e);
                    }
                }

                tangLevel = TangLogLevel.LEVEL_ALL.value;
                break;
            default:
                break;
        }

        // 达到文件过滤级别的日志写入文件中
        if (level < fileLevel) {
            // Entries below fileLevel stop here, after any console output; e.g. with fileLevel
            // INFO, a DEBUG call through logAtLevel may print but is not written.
            return;
        }

        // Long text is sent in 4000-character pieces, each but the last prefixed with a newline,
        // and each carries the full stack trace when e is set; e.g. 9000 characters gives pieces
        // of 4000, 4000 and 1000.
        if (text.length() > maxChunkLength) {
            while (text.length() > maxChunkLength) {
                String logSub = text.substring(0, maxChunkLength);
                text = text.substring(maxChunkLength);

                sendToLogService(context, tangLevel, tag, "\n" + logSub, e);
            }

            sendToLogService(context, tangLevel, tag, text, e);
        } else {
            sendToLogService(context, tangLevel, tag, text, e);
        }
    }

    /**
     * Unlike dispatchLog, this ignores args and applies no prefix or level filter; the text always
     * goes to logcat at info and then to the conference buffer.
     */
    public static void logInfo(String tag, Throwable e, String object, Object... args) {
        if (e == null) {
            Log.i(tag, object);
        } else {
            Log.i(tag, object, e);
        }
        if (object.length() > maxChunkLength) {
            while (object.length() > maxChunkLength) {
                String logSub = object.substring(0, maxChunkLength);
                object = object.substring(maxChunkLength);

                writeEntry(tag, "\n" + logSub, e);
            }

            writeEntry(tag, object, e);
        } else {
            writeEntry(tag, object, e);
        }
    }

    private static void writeEntry(String tag, String text, Throwable e) {
        // Null or blank text writes nothing; the android entry path has no such check.
        boolean hasBody = !TextHelper.isNullOrBlank(text);
        if (!hasBody) {
            return;
        }

        String body = text + (e == null ? "" : ("\n" + Log.getStackTraceString(e)));
        String timtStamp = DateTimeUtil.formatDate(new Date(), 4);
        long currentThreadId = threadId();
        String currentThreadName = threadName();
        // Fields are timestamp, tag, thread name, thread id, the tag reused as a file name with
        // the top stack line (or -1), and the quoted body; there is no level column.
        String logEntry = String.format("%s , %s , %s, %d , \"%s.java : %d\", \"%s\"", timtStamp, tag, currentThreadName, currentThreadId, tag,
                lineNumberOf(e), body);
        LogService.addTransportLog(logEntry);
    }

    private static void sendToLogService(Context context, int level, String tag, String text, Throwable e) {
        String body = text + (e == null ? "" : ("\n" + Log.getStackTraceString(e)));
        String timtStamp = DateTimeUtil.formatDate(new Date(), 4);
        long currentThreadId = threadId();
        String currentThreadName = threadName();
        // Same layout as transport entries plus the TangLogLevel number before the body; e.g. an
        // info line with no throwable records line -1 and level 4.
        String logEntry = String.format("%s , %s , %s, %d , \"%s.java : %d\" , %d , \"%s\"", timtStamp, tag, currentThreadName, currentThreadId, tag,
                lineNumberOf(e), level, body);
        LogService.appendLog(logEntry);
    }

    /**
     * The line of the throwable's innermost frame, not of the logging call; -1 when there is no
     * throwable or it has no frames.
     */
    private static int lineNumberOf(final Throwable ex) {
        if (ex == null) {
            return -1;
        }
        StackTraceElement[] els = ex.getStackTrace();
        if (els == null || els.length <= 0) {
            return -1;
        } else {
            return els[0].getLineNumber();
        }
    }

    private static long threadId() {
        Thread thread = Thread.currentThread();
        return thread.getId();
    }

    private static String threadName() {
        return Thread.currentThread().getName();
    }

}
