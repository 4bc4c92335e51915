/*
 * Catches any uncaught exception in the process once install has run, and chains to the handler
 * that was set before. On a crash it sets a crash flag, writes device info and stack traces to the
 * log and flushes it, and posts a toast. It may then schedule a restart, waits a second, calls the
 * previous handler and asks the application to exit. The log writer, the toast and the restart all
 * use the context saved by install, so install must come first.
 */
package com.sellelor.uc.base.log;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.activity.login.SplashActivity;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.util.CalendarSdkUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.TimerUtil2;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 崩溃后的处理者
 */
public class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "b";
    private static CrashHandler2 INSTANCE = new CrashHandler2();
    /**
     * Set by install; package-visible because CrashToastTask reads it.
     */
    Context context;

    /** 默认的未捕获异常处理者 */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler2() {

    }

    private void restartAfterCrash() {
        long currentTimeMillis = System.currentTimeMillis();

        long confSyncTime = ConfigManager.getInstance().getLongValue("config_crashboot_time");
        // Milliseconds since the last restart attempt, stored in ConfigManager so it outlives the
        // process; restarts happen at most once per 10 seconds, e.g. a crash 4000 ms after the
        // last attempt skips the restart.
        long l = currentTimeMillis - confSyncTime;

        // 检测是否需要重启
        if (l > 10000L) {
            ConfigManager.getInstance().setLong("config_crashboot_time", currentTimeMillis);
            try { // 尝试重启
                // The standalone calendar SDK only clears the user cache; otherwise a one-shot
                // alarm opens SplashActivity one second from now.
                if (CalendarSdkUtil.isCalendarSdkAlone()) {
                    LogUtil.error(TAG, "sdk lead to crash...");
                    MyApplication.getInstance().clearUserCache();
                } else {
                    Intent intent = new Intent(context, SplashActivity.class);
                    PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                    AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

                    long triggerAtMillis = System.currentTimeMillis() + (long)1000;
                    mgr.set(AlarmManager.RTC, triggerAtMillis, restartIntent);
                }
            } catch (Exception e) {
                LogUtil.error(TAG, "first class error:" + e);
            }
        }

    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        markCrash(ex);

        TimerUtil2.post2(new CrashToastTask(this));
        restartAfterCrash();

        if (defaultHandler != null) {
            try {
                // The pause gives the posted toast and the queued log write time to run before
                // chaining.
                Thread.sleep(1000);
                defaultHandler.uncaughtException(thread, ex);
            } catch (Exception e) {
                // none
            }
        }

        MyApplication.getInstance().exit(true);
    }

    public static CrashHandler2 getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化异常捕获机制
     * 
     * @param context 上下文应用对象
     */
    public void install(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 标记App出现异常
     * 
     * @param ex 异常对象
     * @return
     */
    private boolean markCrash(Throwable ex) {
        ConfigManager.getInstance().setBoolean("last_quit_by_crash", true);
        writeCrashLog(ex);
        return true;
    }

    /**
     * 将设备信息与异常堆栈写入日志，并刷出待写入的日志
     * 
     * @param ex 异常对象
     */
    private void writeCrashLog(Throwable ex) {
        String deviceInfo = DeviceInfoUtil.getDeviceInfoString(context);

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        // all stack traces
        for (Throwable t = ex.getCause(); t != null; t = t.getCause()) {
            // printStackTrace above already includes the cause chain, so each cause is printed
            // again as a separate trace.
            t.printStackTrace(pw);
        }
        String stacktraceInfo = sw.toString();
        pw.close();

        LogUtil.error(TAG, deviceInfo + stacktraceInfo);
        LogService.flushPendingLogs();
    }

}
