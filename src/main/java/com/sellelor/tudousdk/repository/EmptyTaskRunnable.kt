/*
 * Shared Runnable singleton whose run method does nothing when invoked.
 */
package com.sellelor.tudousdk.repository

internal object EmptyTaskRunnable : Runnable {
    override fun run() {
        // no-op
    }
}
