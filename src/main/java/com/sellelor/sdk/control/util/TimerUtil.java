package com.sellelor.sdk.control.util;

import com.sellelor.sdk.control.QSRemoteControllerSDK;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimerUtil {
    /**
     * A single Timer thread is shared by every schedule call. If one TimerTask throws, that thread
     * ends and later schedule calls throw IllegalStateException.
     */
    private static Timer timer = new Timer();

    /**
     * 执行一次runnable
     * @param runnable 要执行的任务
     */
    public static void execute(Runnable runnable){
        execute(runnable, 0);
    }

    /**
     * 执行一次runnable
     * @param runnable 要执行的任务
     * @param delay 延迟
     */
    public static void execute(Runnable runnable, int delay){
        if(runnable == null){
            return;
        }
        // Even a zero delay is queued on the handler, never run inline.
        if(delay <= 0){
            QSRemoteControllerSDK.getHandler().post(runnable);
        } else {
            QSRemoteControllerSDK.getHandler().postDelayed(runnable, delay);
        }
    }

    /**
     * 执行一次runnable
     * @param runnable 要执行的任务
     * @param uptime 任务执行时间 ms
     */
    public static void executeUpTime(Runnable runnable, long uptime){
        if(runnable == null){
            return;
        }
        long now = System.currentTimeMillis();
        if(uptime < now){
            QSRemoteControllerSDK.getHandler().post(runnable);
        } else {
            // uptime 为系统时间，换算成相对延迟
            QSRemoteControllerSDK.getHandler().postDelayed(runnable, uptime - now);
        }
    }
    
    /**
     * 通过Handler执行一次timertask
     * @param task TimerTask
     */
    public static void schedule(TimerTask task){
        // TimerTask is a Runnable, so this overload goes through the handler and not the shared
        // Timer.
        execute(task, 0);
    }

    /**
     * 执行一次timertask
     * @param task 要执行的任务
     * @param delay 延迟
     */
    public static void schedule(TimerTask task, int delay){
        if(task == null){
            return;
        }
        if(delay > 0){
            timer.schedule(task, delay);
        } else {
            timer.schedule(task, 0);
        }
    }

    /**
     * 执行一次timertask
     * @param task 要执行的任务
     * @param delay 任务执行时间 ms
     */
    public static void scheduleUpTime(TimerTask task, long delay){
        // Here delay is an absolute epoch time in ms for Date. A past time runs at once.
        if(task == null || delay < 0){
            return;
        }
        timer.schedule(task, new Date(delay));
    }

    /**
     * 重复执行timertask
     * @param task 要执行的任务
     * @param delay 延迟时间 ms
     * @param period 周期（大于0） ms
     */
    public static void schedule(TimerTask task, int delay, long period){
        // Invalid arguments are ignored silently. Repeats use fixed delay, so a late run shifts
        // the ones after it.
        if(task == null || delay < 0 || period <= 0){
            return;
        }
        timer.schedule(task, delay, period);
    }

    /**
     * 取消Handler中的runnable
     * @param runnable 要取消的任务
     */
    public static void cancelTask(Runnable runnable) {
        // This only removes handler posts of this exact instance. TimerTasks must be stopped with
        // their own cancel().
        QSRemoteControllerSDK.getHandler().removeCallbacks(runnable);
    }

}
