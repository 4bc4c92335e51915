package com.cydelix.sdk.utils;

/**
 * Stack traces for the meeting log: which code asked for an action such as quitting the meeting.
 */
public final class TraceUtil {

    private TraceUtil() {
    }

    /**
     * The calling thread's stack, one frame a line, leaving out this method and Thread.getStackTrace.
     */
    public static String getStackTrace() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder();
        for (int i = 2; i < elements.length; i++) {
            sb.append("\n\tat ").append(elements[i]);
        }
        return sb.toString();
    }
}
