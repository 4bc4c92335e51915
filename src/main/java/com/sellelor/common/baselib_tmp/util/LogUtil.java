/*
 * Static logging front end that formats a message with String.format, wraps the tag in brackets
 * and routes the result by level to LogBaseUtil. The public methods other than the two empty v
 * overloads end in the six-argument log, which filters against LOG_LEVEL. With LOG_LEVEL at DEBUG,
 * only debug, info, warn, error and assert messages are written, and both v overloads write
 * nothing.
 */
package com.sellelor.common.baselib_tmp.util;

import android.content.Context;
import android.util.Log;

/**
 * 日志格式化输出，通过传入的日志Level，输出日志等级，如：Verbose,Debug,Info
 */
public class LogUtil {
    private static final String PREFIX = " ";
    private static final int LOG_LEVEL = Log.DEBUG;

    private LogUtil() {
    }

    public static void d(String tag, String format, Object... args) {
        log(tag, Log.DEBUG, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        log(tag, null, Log.ERROR, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        log(tag, null, Log.INFO, format, args);
    }

    private static void log(String tag, int level, String format, Object... args) {
        log(tag, null, level, format, args);
    }

    public static void v(String tag, String format, Object... args) {
        // nothing
    }

    public static void w(String tag, String format, Object... args) {
        log(tag, null, Log.WARN, format, args);
    }

    /**
     * The Throwable overloads pass no format arguments, so a message containing a specifier such
     * as %d makes String.format throw and takes the fallback path with the text left unformatted.
     */
    public static void d(String tag, String msg, Throwable ex) {
        log(tag, ex, Log.DEBUG, msg);
    }

    public static void e(String tag, String msg, Throwable ex) {
        log(tag, ex, Log.ERROR, msg);
    }

    public static void i(Context context, String tag, String msg, Object... args) {
        log(context, tag, null, Log.INFO, msg, args);
    }

    private static void log(String tag, Throwable ex, int level, String msg, Object... args) {
        log(null, tag, ex, level, msg, args);
    }

    public static void v(String tag, String msg, Throwable ex) {
        // nothing
    }

    public static void w(String tag, String msg, Throwable ex) {
        log(tag, ex, Log.WARN, msg);
    }

    public static void i(String tag, String msg, Throwable ex) {
        log(tag, ex, Log.INFO, msg);
    }

    /**
     * Example: tag "Net", msg "code %d" and args {404} give "[Net] code 404". When an exception is
     * given, its toString is appended directly after the message.
     */
    private static void log(Context c, String tag, Throwable ex, int level, String msg, Object... args) {
        tag = "[" + tag + "]";
        msg = msg == null ? "" : msg;
        try {
            // PREFIX is prepended before formatting, so it becomes part of the format string and
            // every message starts with a space after the bracketed tag.
            msg = String.format(PREFIX + msg, args);
        } catch (Exception e) {
            LogBaseUtil.INSTANCE.e("log->exception:" + e.getMessage() + "\n tag = " + tag + ", level = " + level + ", message = " + msg + ", args = " + args);
            msg = PREFIX + msg;
        }
        switch (level) {
            case Log.VERBOSE:
                // VERBOSE is below LOG_LEVEL, so this branch writes nothing; the same check always
                // passes in the other branches.
                if (level >= LOG_LEVEL) {
                    if (ex == null) {
                        LogBaseUtil.INSTANCE.v(tag + msg);
                    } else {
                        LogBaseUtil.INSTANCE.v(tag + msg + ex);
                    }
                }
                break;
            case Log.INFO:
                if (level >= LOG_LEVEL) {
                    if (ex == null) {
                        LogBaseUtil.INSTANCE.i(tag + msg);
                    } else {
                        LogBaseUtil.INSTANCE.i(tag + msg + ex);
                    }
                }
                break;
            case Log.ERROR:
                if (level >= LOG_LEVEL) {
                    if (ex == null) {
                        LogBaseUtil.INSTANCE.e(tag + msg);
                    } else {
                        LogBaseUtil.INSTANCE.e(tag + msg + ex);
                    }
                }
                break;
            // Warnings are written through LogBaseUtil's error method, as are ASSERT messages
            // below.
            case Log.WARN:
                if (level >= LOG_LEVEL) {
                    if (ex == null) {
                        LogBaseUtil.INSTANCE.e(tag + msg);
                    } else {
                        LogBaseUtil.INSTANCE.e(tag + msg + ex);
                    }
                }
                break;
            case Log.DEBUG:
                if (level >= LOG_LEVEL) {
                    if (ex == null) {
                        LogBaseUtil.INSTANCE.d(tag + msg);
                    } else {
                        LogBaseUtil.INSTANCE.d(tag + msg + ex);
                    }
                }
                break;
            case Log.ASSERT:
                if (level >= LOG_LEVEL) {
                    if (ex == null) {
                        LogBaseUtil.INSTANCE.e(tag + msg);
                    } else {
                        LogBaseUtil.INSTANCE.e(tag + msg + ex);
                    }
                }
                break;
            // Any level value not listed above is dropped without output.
            default:
                break;
        }
    }

    /**
     * Tagless form: the tag becomes "[]" and the message is logged at INFO.
     */
    public static void i(String msg, Object... args) {
        log("", null, Log.INFO, msg, args);
    }
}
