/*
 * Holds process-wide executors, each sized for one kind of background work, plus helpers that
 * submit a task or drop pending work. All pools are built once in the static initializer before
 * any caller can reach the class. Callers use a pool field directly or go through
 * executeAsyncTask, which falls back to the shared common pool.
 */
package com.cydelix.sdk.linkjoin;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPool {

    public static final int BITMAP_THREAD_MAX = 3;
    private static final String TAG = "ThreadPool";

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors this gives 4*2+1 = 9; since the maximum is the same value, pools built
     * from these two never grow past their core size.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE_SECONDS = 30;

    private static final ThreadFactory sThreadFactory;

    /** 日志线程池(单一线程) */
    public static final Executor LOG_THREAD_POOL;
    public static Executor CHANNEL_THREAD_POOL;
    public static final Executor CALENDAR_THREAD_POOL;

    /** 消息队列线程池(单一线程) */
    public static final Executor MQ_THREAD_POOL;
    /** DB线程池 */
    public static final Executor DB_THREAD_POOL;
    /** IM相关线程池 */
    public static final Executor MSG_THREAD_POOL;
    /** AsyncTask线程池 (可同时执行CORE_POOL_SIZE个任务) */
    public static final Executor COMMON_THREAD_POOL;
    /** 获取头像使用的线程池 */
    public static final Executor AVATAR_THREAD_POOL;
    /** 同步云库文件用的线程池(可同时执行2个任务）*/
    public static final Executor YUNKU_THREAD_POOL;
    /** 同步日历用的线程池*/
    public static final Executor EXCHANGE_SYNC_THREAD_POOL;
    /** 应用中心用的线程池*/
    public static final Executor APPCENTER_THREAD_POOL;
    /**缓存和管理线程池**/
    public static final Executor CACHED_THREAD_POOL;

    private static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>();

    private static final Executor THREAD_POOL_EXECUTOR;

    static {

        // Numbers threads from 1 upward with an atomic counter, so threads created at the same
        // time still get distinct names such as "Common AsyncTask #1" and "#2".
        sThreadFactory = new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger(1);

            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setName("Common AsyncTask #" + mCount.getAndIncrement());
                return thread;
            }
        };

        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);
        // Lets even core threads exit after 30 idle seconds, so an idle process holds no
        // common-pool threads; the next submit starts them again.
        threadPoolExecutor.allowCoreThreadTimeOut(true);

        THREAD_POOL_EXECUTOR = threadPoolExecutor;

        LOG_THREAD_POOL = Executors.newSingleThreadExecutor();
        // Core size 0 with maximum 1 runs tasks one at a time, in submission order, on a thread
        // that ends after 10 idle seconds; once 10000 tasks are waiting, further submits throw
        // RejectedExecutionException under the default policy.
        CHANNEL_THREAD_POOL =new ThreadPoolExecutor(0, 1, 10L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(10000));

        CALENDAR_THREAD_POOL =new ThreadPoolExecutor(0, 1, 10L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(10000));

        MQ_THREAD_POOL = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(10000));
        // A thread beyond the first is started only after the 10000-slot queue is full, so tasks
        // run on one thread until that backlog is reached.
        MSG_THREAD_POOL = new ThreadPoolExecutor(1, 5, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(10000));
        COMMON_THREAD_POOL = THREAD_POOL_EXECUTOR;
        // Core and maximum are equal and core timeout is left off, so threads created here stay
        // alive and the keep-alive value does not shrink the pool.
        DB_THREAD_POOL = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 20L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10000));
        AVATAR_THREAD_POOL = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 1L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10000));
        YUNKU_THREAD_POOL = new ThreadPoolExecutor(0, 2, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(10000));

        EXCHANGE_SYNC_THREAD_POOL = new ThreadPoolExecutor(0, 1, 10L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(10000));
        // After 100 waiting tasks up to 3 threads run, and further submits are rejected.
        APPCENTER_THREAD_POOL = new ThreadPoolExecutor(1, 3, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(100));

        CACHED_THREAD_POOL =  Executors.newCachedThreadPool();

    }

    public static void executeAsyncTask(Runnable runnable) {
        COMMON_THREAD_POOL.execute(runnable);
    }

    /**
     * Discards tasks still waiting in the message and app-center queues so they never run; tasks
     * already executing continue.
     */
    public static void recycle() {
        BlockingQueue<Runnable> mqueue = ((ThreadPoolExecutor) MSG_THREAD_POOL).getQueue();
        if (mqueue != null) {
            mqueue.clear();
        }

        BlockingQueue<Runnable> appCenterqueue = ((ThreadPoolExecutor) APPCENTER_THREAD_POOL).getQueue();
        if (appCenterqueue != null) {
            appCenterqueue.clear();
        }
    }

    /**
     * A null pool sends the task to the common pool.
     */
    public static void executeAsyncTask(Runnable runnable, Executor assignedThreadPool) {
        if (assignedThreadPool != null) {
            assignedThreadPool.execute(runnable);
        } else {
            COMMON_THREAD_POOL.execute(runnable);
        }
    }
}
