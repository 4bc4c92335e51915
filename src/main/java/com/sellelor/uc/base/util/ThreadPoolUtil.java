package com.sellelor.uc.base.util;

import java.util.concurrent.Executor;

/**
 * The album screen's loads and compressions run on the default pool.
 */
public final class ThreadPoolUtil {

    public static final Executor EXECUTOR = ExecutorUtil.defaultExecutor;

    private ThreadPoolUtil() {
    }
}
