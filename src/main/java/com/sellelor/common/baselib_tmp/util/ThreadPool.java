/*
 * Holds shared, process-wide executors, one per kind of work, plus helpers that submit tasks and
 * clear pending work. Most ThreadPoolExecutor pools here queue up to 10000 tasks, and
 * APPCENTER_THREAD_POOL up to 100. A ThreadPoolExecutor grows past its core size only once its
 * queue is full, so MSG_THREAD_POOL runs on one thread until 10000 tasks are waiting. When the
 * queue is full and the maximum size is reached, further tasks are rejected with
 * RejectedExecutionException.
 */
package com.sellelor.common.baselib_tmp.util;

import android.os.AsyncTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
public class ThreadPool {
    public static final int BITMAP_THREAD_MAX = 3;
    /**
     * With 4 processors, the DB and AVATAR pools keep 5 core threads and may grow to 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = 2 * CPU_COUNT + 1;
    /**
     * A single thread runs log tasks in submission order.
     */
    public static final Executor LOG_THREAD_POOL = Executors
            .newSingleThreadExecutor();
    /**
     * With a core size of 0, the executor starts one worker when a task is queued and lets it end
     * after the keep-alive time. Tasks therefore run one at a time in queue order until the queue
     * fills, and the same holds for the other pools created with core size 0.
     */
    public static Executor CHANNEL_THREAD_POOL = new ThreadPoolExecutor(0, 1,
            10L, TimeUnit.SECONDS, new LinkedBlockingQueue(10000));
    public static final Executor CALENDAR_THREAD_POOL = new ThreadPoolExecutor(0,1, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue(10000));
    public static final Executor MQ_THREAD_POOL = new ThreadPoolExecutor(0,1, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue(10000));
    public static final Executor MSG_THREAD_POOL = new ThreadPoolExecutor(
            1, 5, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(10000));
    public static final Executor COMMON_THREAD_POOL =
            AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor DB_THREAD_POOL = new ThreadPoolExecutor(
            CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 20, TimeUnit.SECONDS,
            new LinkedBlockingQueue(10000));
    public static final Executor AVATAR_THREAD_POOL = new ThreadPoolExecutor(
            CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue(10000));
    public static final Executor YUNKU_THREAD_POOL = new ThreadPoolExecutor(0,2, 60,
            TimeUnit.SECONDS, new LinkedBlockingQueue(10000));
    public static final Executor EXCHANGE_SYNC_THREAD_POOL = new ThreadPoolExecutor(0,1, 10,
            TimeUnit.SECONDS, new LinkedBlockingQueue(10000));
    public static final Executor APPCENTER_THREAD_POOL = new ThreadPoolExecutor(1,
            3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(100));

    /**
     * Creates a new thread whenever none is idle, with no upper bound.
     */
    public static final Executor CACHED_THREAD_POOL = Executors
           .newCachedThreadPool();

    public static void executeAsyncTask(Runnable runnable) {
        COMMON_THREAD_POOL.execute(runnable);
    }

    public static void recycle(){
        // Clears only MSG_THREAD_POOL and APPCENTER_THREAD_POOL: queued tasks that have not
        // started are discarded, running ones continue, and both pools stay usable.
        BlockingQueue<Runnable> taskQueue = ((ThreadPoolExecutor)MSG_THREAD_POOL).getQueue();
        if(taskQueue != null){
            taskQueue.clear();
        }

        BlockingQueue<Runnable> tmptaskQueue = ((ThreadPoolExecutor)APPCENTER_THREAD_POOL).getQueue();
        if(tmptaskQueue != null){
            tmptaskQueue.clear();
        }
    }

    public static void executeAsyncTask(Runnable runnable, Executor executor) {
        // A null executor falls back to COMMON_THREAD_POOL, the shared AsyncTask executor.
        if(executor != null){
            executor.execute(runnable);
        }else{
            COMMON_THREAD_POOL.execute(runnable);
        }
    }

}
