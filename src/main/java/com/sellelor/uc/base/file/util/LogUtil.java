/*
 * Formats info and warning messages and sends them to the logger that FileTransportFS.getLogger()
 * returns, or to android.util.Log when that is null. The e method also logs through w, at warning
 * level.
 */
package com.sellelor.uc.base.file.util;

import android.util.Log;

import com.sellelor.uc.base.file.FileTransportFS;

public class LogUtil {
    private static final Logger defaultLogger = new Logger() {
        @Override
        public void i(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void w(String tag, String msg) {
            Log.w(tag, msg);
        }
    };

    public static void e(String tag, String format, Object... args) {
        getLogger().w(tag, formatMessage(format, args));
    }

    private static String formatMessage(String format, Object... args) {
        try {
            // A pattern that does not fit its arguments throws here, and the unformatted pattern
            // is logged instead.
            format = String.format(format, args);
        } catch (Exception ignored) {
            // keep the unformatted message
        }
        return format;
    }

    private static Logger getLogger() {
        return FileTransportFS.getLogger() == null ? defaultLogger : FileTransportFS.getLogger();
    }

    public static void i(String tag, String format, Object... args) {
        getLogger().i(tag, formatMessage(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        getLogger().w(tag, formatMessage(format, args));
    }

    /**
     * This two-argument form skips formatting, so a % in info1 is logged as it is.
     */
    public static void i(String tag, String info1) {
        getLogger().i(tag, info1);
    }

}
