/*
 * Runs tasks either through the Handler from BaseContextHolder (execute, and schedule given only a
 * task) or on one shared java.util.Timer (the other schedule overloads). All Timer tasks share its
 * single background thread, so a long task delays the ones after it.
 */
package com.sellelor.common.baselib_tmp.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时任务工具类
 */
public class TimerUtil {
    private static Timer timer = new Timer();

    private static final String TAG = TimerUtil.class.getSimpleName();

    /**
     * 通过BaseContextHolder的Handler执行一个任务
     *
     * @param task 要执行的任务
     */
    public static void execute(Runnable task) {
        execute(task, 0);
    }

    /**
     * 通过BaseContextHolder的Handler执行一个任务
     *
     * @param task  要执行的任务
     * @param delay 延时，单位Millisecond
     */
    public static void execute(Runnable task, int delay) {
        if (task == null) {
            LogUtil.w(TAG, "TimerUtilexecute-> param of task is null");
            return;
        }
        // A zero or negative delay posts without delay; the task still runs later from the
        // handler's queue, not inline.
        if (delay <= 0) {
            BaseContextHolder.getHandler().post(task);
        } else {
            BaseContextHolder.getHandler().postDelayed(task, delay);
        }
    }

    /**
     * 通过BaseContextHolder的Handler立即执行一个任务
     *
     * @param task 要执行的任务
     */
    public static void schedule(TimerTask task) {
        // A TimerTask is a Runnable, so this overload runs it through the handler rather than the
        // Timer.
        execute(task, 0);
    }

    /**
     * 通过Timer执行一个定时任务
     *
     * @param task  要执行的任务
     * @param delay 延时，单位Millisecond
     */
    public static void schedule(TimerTask task, int delay) {
        if (task == null) {
            LogUtil.w(TAG, "TimerUtilexecute-> param of task is null");
            return;
        }
        // Negative delays are raised to 0, since Timer.schedule rejects them with
        // IllegalArgumentException. A TimerTask can be scheduled only once; scheduling it again
        // throws IllegalStateException.
        if (delay > 0) {
            timer.schedule(task, delay);
        } else {
            timer.schedule(task, 0);
        }
    }

    /**
     * 通过Timer执行一个周期任务
     *
     * @param task   要执行的任务
     * @param delay  延时，单位Millisecond
     * @param period 周期，单位Millisecond
     */
    public static void schedule(TimerTask task, int delay, long period) {
        // Invalid values are logged and ignored instead of reaching Timer, which would throw for a
        // negative delay or a non-positive period. Scheduling with a period uses fixed-delay
        // timing, where each run is spaced period milliseconds after the previous run actually
        // started.
        if (task == null || delay < 0 || period <= 0) {
            LogUtil.w(TAG, "TimerUtilexecute->invalid param, task = " + task + ", delay = " + delay
                    + ", period = " + period);
            return;
        }
        timer.schedule(task, delay, period);
    }
}
