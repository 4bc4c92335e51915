package com.sellelor.uc.base.util;

/**
 * Work run later on the main thread.
 */
public final class DelayedTaskHelper {

    private DelayedTaskHelper() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MainHandler.getMainHandler().postDelayed(task, delayMillis);
    }
}
