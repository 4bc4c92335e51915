package com.sellelor.sdk.control.common;

import android.util.Log;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;

/**
 * 类功能简述: 崩溃日志捕获
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = CrashHandler.class.getSimpleName();
    private static CrashHandler INSTANCE;
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    private CrashHandler() {
    }

    /**
     * Lazy singleton; synchronized, so threads racing on first use still share one instance.
     */
    public static synchronized CrashHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CrashHandler();
        }
        return INSTANCE;
    }

    /**
     * 获取错误的信息
     *
     * @param ex 异常对象
     * @return 异常信息
     */
    private String getThrowableString(Throwable ex) {
        // A null throwable gives an empty string, so the log line never shows "null" as the trace.
        String str = "";
        if (ex != null) {
            str = Log.getStackTraceString(ex);
        }
        return str;
    }

    /**
     * 初始化
     */
    public void init() {
        // 获取系统默认的UncaughtException处理器
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Logs the thread id, the thread name and the full stack trace, then passes the exception
        // on to the handler saved in init.
        CLogCatAdapter.error(TAG, String.format("uncaughtException 程序挂掉了,Thread id:%s,Thread name:%s\n%s", thread.getId(), thread.getName(), getThrowableString(ex)));
        // A second init finds this handler already installed; it is not called again.
        if (defaultExceptionHandler != null && defaultExceptionHandler != this) {
            defaultExceptionHandler.uncaughtException(thread, ex);
        }
    }
}
