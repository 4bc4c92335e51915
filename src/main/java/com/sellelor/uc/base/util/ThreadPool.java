package com.sellelor.uc.base.util;

import java.util.concurrent.Executor;

/**
 * The settings screen's background work: its loads, syncs and logout run on the default pool.
 */
public final class ThreadPool {

    public static final Executor executor = ExecutorUtil.defaultExecutor;

    private ThreadPool() {
    }

    public static void execute(Runnable command) {
        executor.execute(command);
    }
}
