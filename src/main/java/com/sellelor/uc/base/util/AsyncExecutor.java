package com.sellelor.uc.base.util;

import java.util.concurrent.Executor;

/**
 * Background work of the receivers and the login screens, on the default pool.
 */
public final class AsyncExecutor {

    public static final Executor executor = ExecutorUtil.defaultExecutor;

    private AsyncExecutor() {
    }

    public static void execute(Runnable command) {
        executor.execute(command);
    }
}
