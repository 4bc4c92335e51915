/*
 * Runs tasks later, either by posting them to the handler from BaseContextHolder or by scheduling
 * them on one shared static Timer. All scheduled TimerTasks therefore run one after another on
 * that Timer's single thread.
 */
package com.sellelor.common.baselib.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时任务工具类
 * 
 */
public class TimerUtil {

    private static final String TAG = "TimerUtil";
    /** 定时器 */
    private static Timer timer = new Timer();

    /**
     * 通过主线程Handler执行任务，delay<=0时立即投递
     */
    public static void execute(Runnable task, int delay) {
        if (task == null) {
            LogUtil.w(TAG, "TimerUtilexecute-> param of task is null");
            return;
        }
        if (delay <= 0) {
            BaseContextHolder.getHandler().post(task);
        } else {
            BaseContextHolder.getHandler().postDelayed(task, delay);
        }
    }

    public static void
            execute(Runnable task) {
        execute(task, 0);
    }

    public static void schedule(TimerTask task, int delay) {
        if (task == null) {
            LogUtil.w(TAG, "TimerUtilexecute-> param of task is null");
            return;
        }
        // A negative delay is clamped to 0, since Timer.schedule rejects negative delays.
        if (delay > 0) {
            timer.schedule(task, delay);
        } else {
            timer.schedule(task, 0);
        }
    }

    public static void schedule(TimerTask task, int delay, long period) {
        if (task == null || delay < 0 || period <= 0) {
            LogUtil.w(TAG, "TimerUtilexecute->invalid param, task = " + task + ", delay = "
                    + delay + ", period = " + period);
            return;
        }
        // A TimerTask can be scheduled only once; passing the same one again makes Timer throw
        // IllegalStateException.
        timer.schedule(task, delay, period);
    }

    public static void schedule(TimerTask task) {
        // This goes to the handler, not the Timer, so the task's run method executes on the
        // handler's thread.
        execute(task, 0);
    }
}
