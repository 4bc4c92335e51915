/*
 * Finds the element before (getLast) or after (getNext) a given value in an array, optionally
 * wrapping around at the ends. The generic versions do the search; the int and long overloads box
 * the array through ObjectUtils and delegate, and the overloads without a default pass null.
 * Primitive overloads throw on an empty array, while generic ones return the default.
 */
package com.sellelor.sdk.control.util;

/**
 * 数组工具类
 */
public class ArrayUtils {

    private ArrayUtils() {
        throw new AssertionError();
    }

    public static int getLast(int[] source, int current, int defValue, boolean loop) {
        // Unlike the generic version, an empty primitive array is rejected instead of yielding
        // defValue; the boxed result is unboxed on return.
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }

        Integer[] in_source = ObjectUtils.transformIntArray(source);
        return ArrayUtils.getLast(in_source, current, defValue, loop);
    }

    public static int getNext(int[] source, int current, int defValue, boolean loop) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }

        Integer[] in_source = ObjectUtils.transformIntArray(source);
        return ArrayUtils.getNext(in_source, current, defValue, loop);
    }

    /**
     * 判断数组是否为 null 或 数组长度是否等于0
     */
    public static <V> boolean isEmpty(final V[] array) {
        return (array == null || array.length == 0);
    }

    public static <V> V getLast(V[] source, V current, V defValue, boolean loop) {
        if (isEmpty(source)) {
            return defValue;
        }

        int pos = -1;// 所在数组下标
        // Only the first match counts: for {3, 5, 3} and current 3, getNext gives 5 and getLast
        // sees position 0.
        for (int i = 0; i < source.length; i++) {
            if (ObjectUtils.isEquals(current, source[i])) {
                pos = i;
                break;
            }
        }

        if (pos == -1) {
            return defValue;
        } else if (pos == 0) {
            // At the start, e.g. {10, 20, 30} with current 10, loop returns 30 and otherwise
            // defValue.
            return loop ? source[source.length - 1] : defValue;
        } else {
            return source[pos - 1];
        }
    }

    public static <V> V getNext(V[] source, V current, V defValue, boolean loop) {
        if (isEmpty(source)) {
            return defValue;
        }

        int pos = -1;// 所在数组下标
        for (int i = 0; i < source.length; i++) {
            if (ObjectUtils.isEquals(current, source[i])) {
                pos = i;
                break;
            }
        }

        if (pos == -1) {
            return defValue;
        } else if (pos == source.length - 1) {
            // At the end, e.g. current 30 in {10, 20, 30}, loop returns 10 and otherwise defValue.
            return loop ? source[0] : defValue;
        } else {
            return source[pos + 1];
        }
    }

    public static <V> V getLast(V[] source, V current, boolean loop) {
        // With null as default, a missing value or an unwrapped boundary returns null.
        return ArrayUtils.getLast(source, current, null, loop);
    }

    public static long getLast(long[] source, long current, long defValue, boolean loop) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }

        Long[] in_source = ObjectUtils.transformLongArray(source);
        // current and defValue are boxed to Long so they compare against the boxed elements.
        return ArrayUtils.getLast(in_source, current, defValue, loop);
    }

    public static <V> V getNext(V[] source, V current, boolean loop) {
        return ArrayUtils.getNext(source, current, null, loop);
    }

    public static long getNext(long[] source, long current, long defValue, boolean loop) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }

        Long[] in_source = ObjectUtils.transformLongArray(source);
        return ArrayUtils.getNext(in_source, current, defValue, loop);
    }
}
