/*
 * In-memory object cache keyed by string and backed by an LruCache whose limit is fixed at
 * construction from an eighth of the maximum heap; entries are evicted least-recently-used first.
 */
package com.sellelor.common.mvvm.http;

import android.text.TextUtils;
import android.util.LruCache;

public class MemoryCache {

    private LruCache<String, Object> cache;

    public MemoryCache() {
        int size = (int) Runtime.getRuntime().maxMemory() / 8;
        cache = new LruCache<>(size);
    }

    public void clear() {
        cache.evictAll();
    }

    public boolean contains(String key) {
        return cache.get(key) != null;
    }

    public Object get(String key) {
        return cache.get(key);
    }

    synchronized public void put(String key, Object obj) {
        // A null or empty key is silently ignored, so nothing is stored for it.
        if (TextUtils.isEmpty(key)) return;
        if (cache.get(key) != null) {
            cache.remove(key);
        }
        cache.put(key, obj);
    }

    public void remove(String key) {
        if (cache.get(key) != null) {
            cache.remove(key);
        }
    }

    /**
     * Returns null when the key is absent; the clazz argument plays no part in the lookup.
     */
    synchronized public <T> T get(String key, Class<T> clazz) {
        try {
            return (T) cache.get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
