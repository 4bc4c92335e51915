/*
 * Holds the app's shared executors as static fields, each set up for one kind of work. Helpers run
 * a task on a chosen executor or on the AsyncTask pool, or drop queued work from the message and
 * appcenter pools. Pools are created when the class loads and are not shut down here. Pools with
 * zero core threads let their idle thread exit after the keep-alive time.
 */
package com.sellelor.common.baselib.util;

import android.os.AsyncTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池工具类，提供application中使用的线程池
 * 
 */
public class ThreadPool {
    private static final int   CPU_COUNT           = Runtime.getRuntime().availableProcessors();

    /**
     * On a 4-core device these give 5 core and 9 maximum threads for the database and avatar
     * pools.
     */
    private static final int   CORE_POOL_SIZE      = CPU_COUNT + 1;
    private static final int   MAXIMUM_POOL_SIZE   = CPU_COUNT * 2 + 1;

    /** 日志线程池，单线程执行 */
    public static final Executor LOG_THREAD_POOL = Executors.newSingleThreadExecutor();

    /** channel处理线程池单线程执行 */
    public static Executor CHANNEL_THREAD_POOL = new ThreadPoolExecutor(0, 1, 10L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(10000));

    /** CALENDAR线程池单线程执行 */
    public static final Executor CALENDAR_THREAD_POOL = new ThreadPoolExecutor(0, 1, 10L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(10000));

    /** MQ独立线程池，单线程执行 */
    public static final Executor MQ_THREAD_POOL = new ThreadPoolExecutor(0, 1, 60L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(10000));

    /** 消息相关独立线程池 */
    public static final Executor MSG_THREAD_POOL = new ThreadPoolExecutor(1, 5, 60L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(10000));

    /** 公共类型线程池，使用AsyncTask线程池执行 */
    public static final Executor COMMON_THREAD_POOL = AsyncTask.THREAD_POOL_EXECUTOR;

    public static final int      BITMAP_THREAD_MAX  = 3;
    /** 数据库线程池 */
    public static final Executor DB_THREAD_POOL     = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE, 20L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(
                    10000));

    /** 图片加载线程池 */
    public static final Executor AVATAR_THREAD_POOL = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10000));

    /**
     * With a bounded LinkedBlockingQueue, threads beyond the core count start only once the queue
     * is full. This pool therefore normally runs one thread and adds its second only under a
     * 10000-task backlog. Past that point, execute throws RejectedExecutionException.
     */
    public static final Executor YUNKU_THREAD_POOL = new ThreadPoolExecutor(0, 2, 60L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10000));

    /** Exchange同步线程池，单线程执行 */
    public static final Executor EXCHANGE_SYNC_THREAD_POOL = new ThreadPoolExecutor(0, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10000));

    /** appcenter请求执行总线程池，可同时进行3个线程 */
    public static final Executor APPCENTER_THREAD_POOL = new ThreadPoolExecutor(1, 3, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(100));

    /** 缓存线程池 */
    public static final Executor CACHED_THREAD_POOL = Executors.newCachedThreadPool();

    public static void
            executeAsyncTask(Runnable task) {
        COMMON_THREAD_POOL.execute(task);
    }

    /**
     * 清空消息线程池和appcenter线程池的等待队列
     */
    public static void
            recycle() {
        // The casts hold because both fields are built as ThreadPoolExecutor. Clearing removes
        // tasks that have not started, and those never run; tasks already running finish.
        BlockingQueue<Runnable> queue = ((ThreadPoolExecutor) MSG_THREAD_POOL).getQueue();
        if (queue != null) {
            queue.clear();
        }
        queue = ((ThreadPoolExecutor) APPCENTER_THREAD_POOL).getQueue();
        if (queue != null) {
            queue.clear();
        }
    }

    /**
     * 使用指定线程池执行异步任务，为空时使用公共线程池
     */
    public static void
    executeAsyncTask(Runnable task, Executor executor) {
        if (executor != null) {
            executor.execute(task);
        } else {
            COMMON_THREAD_POOL.execute(task);
        }
    }
}
