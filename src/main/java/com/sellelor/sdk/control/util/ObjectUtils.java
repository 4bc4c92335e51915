package com.sellelor.sdk.control.util;

/** Object helpers ArrayUtils uses (written from its callers). */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean isEquals(Object actual, Object expected) {
        return actual == expected || (actual != null && actual.equals(expected));
    }

    public static Integer[] transformIntArray(int[] source) {
        Integer[] out = new Integer[source.length];
        for (int i = 0; i < source.length; i++) {
            out[i] = source[i];
        }
        return out;
    }

    public static Long[] transformLongArray(long[] source) {
        Long[] out = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            out[i] = source[i];
        }
        return out;
    }
}
