/*
 * Static logging front end over android.util.Log: each d/e/i/w overload first checks its level
 * flag, then logs under a tag built from the calling class, method and line. The needIMlog
 * variants also forward the message to the shared ILogger when one is set. The flags, prefix and
 * logger are public mutable statics shared by every caller in the process, so changing them
 * affects all later calls.
 */
package com.tang.meetingsdk.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.tang.meetingsdk.ILogger;

public class TangLogUtil {
    /**
     * When a flag is false its overloads return without calling Log or the logger, because the
     * logger call sits inside the same check.
     */
    public static boolean showD = true;
    public static boolean showE = true;
    public static boolean showI = true;
    public static boolean showW = true;

    /**
     * Joined to the tag with a colon; a null or empty prefix leaves the bare tag.
     */
    public static String tangPrefix = "TangSDK";

    /**
     * Optional second sink; while it is null, needIMlog requests reach only Log.
     */
    public static ILogger logger;

    public static void d(String log) {
        if (showD) {
            Log.d(generateTag(), log);
        }
    }

    public static void e(String log) {
        if (showE) {
            Log.e(generateTag(), log);
        }
    }

    /**
     * The fixed frame index holds only while each public method calls this directly; adding
     * another helper layer between them would shift the frame and tag the wrong caller.
     */
    @SuppressLint("DefaultLocale")
    private static String generateTag() {
        // Frame 4 is the caller of the public logging method
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        String callerClazzName = caller.getClassName();
        // Keeps the text after the last dot, so com.x.Foo becomes Foo; a name with no dot gives
        // index -1 + 1 = 0 and stays whole.
        callerClazzName = callerClazzName.substring(callerClazzName
                .lastIndexOf(".") + 1);
        String tag = String.format(
                "%s.%s(L:%d)",
                callerClazzName,
                caller.getMethodName(),
                caller.getLineNumber());
        if (!TextUtils.isEmpty(tangPrefix)) {
            tag = tangPrefix + ":" + tag;
        }
        return tag;
    }

    public static void i(String log) {
        if (showI) {
            Log.i(generateTag(), log);
        }
    }

    public static void w(String log) {
        if (showW) {
            Log.w(generateTag(), log);
        }
    }

    public static void d(String log,  boolean needIMlog) {
        if (showD) {
            Log.d(generateTag(), log);
            if (needIMlog) {
                if (logger != null) {
                    logger.Debug(log);
                }
            }
        }
    }


    public static void e(String log,  boolean needIMlog) {
        if (showE) {
            Log.e(generateTag(), log);
            if (needIMlog) {
                if (logger != null) {
                    logger.Error(log);
                }
            }
        }
    }

    public static void i(String log,  boolean needIMlog) {
        if (showI) {
            Log.i(generateTag(), log);
            if (needIMlog) {
                if (logger != null) {
                    logger.Info(log);
                }
            }
        }
    }




    public static void w(String log,  boolean needIMlog) {
        if (showW) {
            Log.w(generateTag(), log);
            if (needIMlog) {
                if (logger != null) {
                    logger.Warning(log);
                }
            }
        }
    }


    public static void d(String log, Throwable tr) {
        if (showD) {
            Log.d(generateTag(), log, tr);
        }
    }

    public static void e(String log, Throwable tr) {
        if (showE) {
            Log.e(generateTag(), log, tr);
        }
    }

    public static void i(String log, Throwable tr) {
        if (showI) {
            Log.i(generateTag(), log, tr);
        }
    }

    public static void w(String log, Throwable tr) {
        if (showW) {
            Log.w(generateTag(), log, tr);
        }
    }

    /**
     * The Throwable goes only to Log; the logger gets the message text without the stack trace.
     */
    public static void d(String log, Throwable tr,  boolean needIMlog) {
        if (showD) {
            Log.d(generateTag(), log, tr);
            if (needIMlog) {
                if (logger != null) {
                    logger.Debug(log);
                }
            }
        }
    }

    public static void e(String log, Throwable tr,  boolean needIMlog) {
        if (showE) {
            Log.e(generateTag(), log, tr);
            if (needIMlog) {
                if (logger != null) {
                    logger.Error(log);
                }
            }
        }
    }



    public static void i(String log, Throwable tr,  boolean needIMlog) {
        if (showI) {
            Log.i(generateTag(), log, tr);
            if (needIMlog) {
                if (logger != null) {
                    logger.Info(log);
                }
            }
        }
    }

    public static void w(String log, Throwable tr,  boolean needIMlog) {
        if (showW) {
            Log.w(generateTag(), log, tr);
            if (needIMlog) {
                if (logger != null) {
                    logger.Warning(log);
                }
            }
        }
    }
}
