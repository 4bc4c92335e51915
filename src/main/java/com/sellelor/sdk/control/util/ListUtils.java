package com.sellelor.sdk.control.util;

import java.util.List;

/** List checks (written from its callers). */
public final class ListUtils {
    private ListUtils() {
    }

    public static <V> boolean isEmpty(List<V> list) {
        return list == null || list.isEmpty();
    }
}
