package com.sellelor.common.utils;

import android.util.Log;

/**
 * App log: goes to the Logger set with init (the meeting module routes it to its own log), else to
 * Logcat.
 */
public class LogUtil {
    public interface Logger {
        void d(String tag, String msg);

        void e(String tag, String msg);

        void i(String tag, String msg);

        void v(String tag, String msg);

        void w(String tag, String msg);

        void e(String tag, String msg, Throwable tr);
    }

    private static final String DEFAULT_TAG = "GNet";

    private static final Logger LOGCAT = new Logger() {
        @Override public void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

        @Override public void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }

        @Override public void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

        @Override public void v(String tag, String msg) { Log.v(tag, String.valueOf(msg)); }

        @Override public void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }

        @Override public void e(String tag, String msg, Throwable tr) { Log.e(tag, String.valueOf(msg), tr); }
    };

    private static volatile Logger logger = LOGCAT;

    public static void init(Logger l) {
        logger = l != null ? l : LOGCAT;
    }

    public static void d(String tag, String msg) {
        logger.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        logger.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        logger.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        logger.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        logger.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        logger.e(tag, msg, tr);
    }

    public static void e(String msg) {
        logger.e(DEFAULT_TAG, msg);
    }
}
