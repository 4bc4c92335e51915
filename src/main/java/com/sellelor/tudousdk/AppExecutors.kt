/*
 * Holds three shared executors: one for disk work, one for network work and one for the main
 * thread. getInstance lazily builds one process-wide instance with default executors, while the
 * public constructor lets callers supply their own.
 */
package com.sellelor.tudousdk

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * 全局线程池
 */
open class AppExecutors(
    private val diskIO: Executor,
    private val networkIO: Executor,
    private val mainThread: Executor
) {
    /**
     * Disk tasks run one at a time in order, and at most three network tasks run at once.
     */
    private constructor() : this(
            Executors.newSingleThreadExecutor(),
            Executors.newFixedThreadPool(3),
            MainThreadExecutor()
    )

    fun diskIO(): Executor = diskIO

    fun mainThread(): Executor = mainThread

    fun networkIO(): Executor = networkIO

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // Posts the task to the main looper's queue, so it runs later even when execute is
            // called on the main thread.
            mainThreadHandler.post(command)
        }
    }

    companion object {

        @Volatile private var instance: AppExecutors? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside the lock stops two threads from each creating one.
         */
        fun getInstance(): AppExecutors =
                instance ?: synchronized(this) {
                    instance ?: AppExecutors().also { instance = it }
                }
    }
}
