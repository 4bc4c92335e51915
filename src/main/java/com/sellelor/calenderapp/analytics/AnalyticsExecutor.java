/*
 * Lazily creates one shared executor for analytics tasks, using double-checked locking.
 */
package com.sellelor.calenderapp.analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class AnalyticsExecutor {
    /**
     * volatile so that a thread skipping the lock still sees a fully built executor.
     */
    private volatile static ExecutorService executor;

    static ExecutorService getExecutor() {
        if(executor == null) {
            synchronized (AnalyticsExecutor.class) {
                if(executor == null) {
                    // Core size 0 with an unbounded queue means one worker runs tasks one at a
                    // time in submission order, and it exits after 60 idle seconds.
                    executor =  new ThreadPoolExecutor(0, 1,
                        60L, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>());
                }
            }
        }
        return executor;
    }

}
