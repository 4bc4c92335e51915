/*
 * Runs a task on the host router's executor when one is provided, otherwise on AsyncTask's shared
 * pool.
 */
package com.sellelor.wikisdk.util

import android.os.AsyncTask

object ThreadPool {
    fun execute(f: () -> Unit) {
        val executor = Injection.provideHostRouter()?.getThreadPool()
        if (executor != null) {
            executor.execute { f() }
        } else {
            AsyncTask.THREAD_POOL_EXECUTOR.execute { f() }
        }
    }
}
