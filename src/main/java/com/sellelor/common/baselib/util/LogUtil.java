/*
 * Formats tagged log messages and forwards them to LogBaseUtil.INSTANCE by severity. Every public
 * overload passes through the private log overloads, which fill in a null throwable and a null
 * context, down to the six-argument log. That overload builds "[tag]" plus the formatted message,
 * appends the throwable's string form when one is given, and picks the LogBaseUtil method by
 * level. Levels below LOG_LEVEL are dropped, and WARN and ASSERT are both written through
 * LogBaseUtil's error method.
 */
package com.sellelor.common.baselib.util;

import android.content.Context;
import android.util.Log;

public class LogUtil {

    /**
     * Threshold each call's level is compared against; 3 equals android.util.Log.DEBUG, so debug
     * and higher levels pass.
     */
    private static final int    LOG_LEVEL = 3;                                         // 日志级别
    /** 日志输出前缀 */
    private static final String PREFIX    = " ";

    private LogUtil () {
    }

    public static void
            d(String tag, String message, Object ... args) {
        // Passes LOG_LEVEL as the level, which lands in the DEBUG branch of the switch below.
        log(tag, LOG_LEVEL, message, args);
    }

    public static void e(String tag, String message, Object ... args) {
        log(tag, null, Log.ERROR, message, args);
    }

    public static void i(String tag, String message, Object ... args) {
        log(tag, null, Log.INFO, message, args);
    }

    private static void log(String tag, int logLevel, String message, Object ... args) {
        log(tag, null, logLevel, message, args);
    }

    public static void v(String tag, String message, Object ... args) {
    }

    public static void w(String tag, String message, Object ... args) {
        log(tag, null, Log.WARN, message, args);
    }

    public static void
            d(String tag, String message, Throwable throwable) {
        // No format args are passed here, so a stray '%' in the message can make String.format
        // throw, and then the raw prefixed message is logged instead.
        log(tag, throwable, LOG_LEVEL, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        log(tag, throwable, Log.ERROR, message);
    }

    public static void i(Context context, String tag, String message, Object ... args) {
        log(context, tag, null, Log.INFO, message, args);
    }

    /**
     * Adds a null context so every call ends in the six-argument overload.
     */
    private static void log(String tag, Throwable throwable, int logLevel, String message, Object ... args) {
        log(null, tag, throwable, logLevel, message, args);
    }

    public static void v(String tag, String message, Throwable throwable) {
    }

    public static void w(String tag, String message, Throwable throwable) {
        log(tag, throwable, Log.WARN, message);
    }

    public static void i(String tag, String message, Throwable throwable) {
        log(tag, throwable, Log.INFO, message);
    }

    private static void log(Context context, String tag, Throwable throwable, int logLevel, String message, Object ... args) {
        StringBuilder logBuffer = new StringBuilder();

        // The tag is wrapped in brackets and the message follows directly; a null tag prints as
        // "[null]".
        logBuffer.append("[").append(tag).append("]");

        // A null message becomes empty so the format call below still yields just the prefix.
        if (message == null) {
            message = "";
        }

        try {
            // Example: tag "Net", message "code=%d" and args {5} give "[Net] code=5".
            message = String.format(PREFIX + message, args);
        } catch (Exception e) {
            LogBaseUtil.INSTANCE.e("exception:" + e.getMessage());
            // On a bad pattern or an argument mismatch the unformatted message is kept, with the
            // prefix added once.
            message = PREFIX + message;
        }

        logBuffer.append(message);

        // The throwable is joined by string concatenation, so only its toString reaches the log,
        // not its stack trace.
        switch (logLevel) {
            case Log.DEBUG:
                if (logLevel >= LOG_LEVEL) {
                    if (throwable == null) {
                        LogBaseUtil.INSTANCE.d(logBuffer.toString());
                    } else {
                        LogBaseUtil.INSTANCE.d(logBuffer.toString() + throwable);
                    }
                }
                break;
            case Log.ERROR:
                if (logLevel >= LOG_LEVEL) {
                    if (throwable == null) {
                        LogBaseUtil.INSTANCE.e(logBuffer.toString());
                    } else {
                        LogBaseUtil.INSTANCE.e(logBuffer.toString() + throwable);
                    }
                }
                break;
            case Log.INFO:
                if (logLevel >= LOG_LEVEL) {
                    if (throwable == null) {
                        LogBaseUtil.INSTANCE.i(logBuffer.toString());
                    } else {
                        LogBaseUtil.INSTANCE.i(logBuffer.toString() + throwable);
                    }
                }
                break;
            case Log.VERBOSE:
                if (logLevel >= LOG_LEVEL) {
                    if (throwable == null) {
                        LogBaseUtil.INSTANCE.v(logBuffer.toString());
                    } else {
                        LogBaseUtil.INSTANCE.v(logBuffer.toString() + throwable);
                    }
                }
                break;
            case Log.ASSERT:
            case Log.WARN:
                if (logLevel >= LOG_LEVEL) {
                    if (throwable == null) {
                        LogBaseUtil.INSTANCE.e(logBuffer.toString());
                    } else {
                        LogBaseUtil.INSTANCE.e(logBuffer.toString() + throwable);
                    }
                }
                break;
            default:
                break;
        }

    }

    public static void
            i(String message, Object ... args) {
        // Uses an empty tag, so the output starts with "[]".
        log("", null, Log.INFO, message, args);
    }

}
