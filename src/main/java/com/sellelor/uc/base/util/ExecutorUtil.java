/*
 * Builds the app's shared thread pools once, at class initialization, and hands work to them. Most
 * are ThreadPoolExecutor instances with a bounded queue. When such a queue and its threads are
 * full, a further execute call throws the default RejectedExecutionException. execute and
 * executeOn target the default pool, and clearQueues drops waiting tasks from two pools. The
 * upper-case fields are aliases of existing pools.
 */
package com.sellelor.uc.base.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorUtil {
    private static final int         cpuCount       = Runtime.getRuntime().availableProcessors();
    /**
     * Core and maximum sizes are equal. For example, 4 processors give 4*2+1 = 9, so pools built
     * from these never add threads beyond their core size.
     */
    private static final int         corePoolSize   = cpuCount * 2 + 1;
    private static final int         maxPoolSize    = cpuCount * 2 + 1;
    private static final BlockingQueue<Runnable> taskQueue       = new LinkedBlockingQueue<>();
    private static final ThreadFactory           threadFactory  = new PoolThreadFactory();
    /**
     * Must stay below taskQueue and threadFactory, because statics initialize in textual order. If
     * moved above them, newThreadPool would receive null and class initialization would fail.
     */
    private static final Executor    pool           = newThreadPool();
    public static final Executor          singleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * With a core size of 0, one worker starts when a task is queued and none exists, so tasks run
     * one at a time and the worker ends after 10 idle seconds. asyncExecutor, longTaskExecutor and
     * lightExecutor work the same way.
     */
    public static Executor delayedExecutor      = new ThreadPoolExecutor(0, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10000));

    public static final Executor asyncExecutor        = new ThreadPoolExecutor(0, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10000));
    public static final Executor longTaskExecutor     = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10000));

    /**
     * One thread stays alive; threads two to five start only once 10000 tasks are already waiting.
     */
    public static final Executor cachedPoolExecutor = new ThreadPoolExecutor(1,
                                                         5,
                                                         60L,
                                                         TimeUnit.SECONDS,
                                                         new LinkedBlockingQueue<Runnable>(10000));

    /** 默认队列 */
    public static final Executor defaultExecutor = pool;
    public static final Executor ioExecutor      = new ThreadPoolExecutor(corePoolSize,
                                                     maxPoolSize,
                                                     20L,
                                                     TimeUnit.SECONDS,
                                                     new LinkedBlockingQueue<Runnable>(10000));
    public static final Executor fileExecutor    = new ThreadPoolExecutor(corePoolSize,
                                                     maxPoolSize,
                                                     1L,
                                                     TimeUnit.SECONDS,
                                                     new LinkedBlockingQueue<Runnable>(10000));

    /** 线程池数量比较少的任务队列 */
    public static final Executor dualExecutor    = new ThreadPoolExecutor(0,
                                                     2,
                                                     60L,
                                                     TimeUnit.SECONDS,
                                                     new LinkedBlockingQueue<Runnable>(10000));

    public static final Executor lightExecutor   = new ThreadPoolExecutor(0,
                                                     1,
                                                     10L,
                                                     TimeUnit.SECONDS,
                                                     new LinkedBlockingQueue<Runnable>(10000));

    /**限制并发数的任务队列*/
    public static final Executor limitedExecutor = new ThreadPoolExecutor(1,
                                                     3,
                                                     30L,
                                                     TimeUnit.SECONDS,
                                                     new LinkedBlockingQueue<Runnable>(100));

    public static final Executor cachedThreadPool = Executors.newCachedThreadPool();

    /** The names the tasks of the screens run on: the default pool and the cached pools above. */
    public static final Executor DEFAULT_EXECUTOR = defaultExecutor;
    public static final Executor THREAD_POOL = defaultExecutor;
    public static final Executor TASK_EXECUTOR = defaultExecutor;
    public static final Executor CACHED_THREAD_POOL = cachedThreadPool;
    public static final Executor CACHED_THREAD_EXECUTOR = cachedThreadPool;
    public static final Executor CACHED_POOL_EXECUTOR = cachedPoolExecutor;

    /**
     * 方法：创建线程池
     * @return 创建一个默认线程池
     */
    static private Executor newThreadPool() {
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 30, TimeUnit.SECONDS, taskQueue, threadFactory);
        // The default pool's queue is unbounded, so the pool never grows past its core size.
        // Letting core threads end after 30 idle seconds is what makes the keep-alive apply at
        // all.
        threadPool.allowCoreThreadTimeOut(true);
        return threadPool;
    }

    public static void execute(Runnable command) {
        defaultExecutor.execute(command);
    }

    /**
     * A null executor falls back to the default pool instead of failing.
     */
    public static void executeOn(Runnable command, Executor executor) {
        if (executor != null) {
            executor.execute(command);
        } else {
            defaultExecutor.execute(command);
        }
    }

    /**
     * Drops tasks still waiting in cachedPoolExecutor and limitedExecutor; tasks already running
     * go on, and the other pools keep their queues. The casts hold because both fields are built
     * as ThreadPoolExecutor.
     */
    public static void clearQueues() {
        BlockingQueue<Runnable> queue = ((ThreadPoolExecutor) cachedPoolExecutor).getQueue();
        if (queue != null) {
            queue.clear();
        }

        queue = ((ThreadPoolExecutor) limitedExecutor).getQueue();
        if (queue != null) {
            queue.clear();
        }
    }
}
