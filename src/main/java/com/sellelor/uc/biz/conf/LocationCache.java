/*
 * Keeps one process-wide map from a long key to LocationInfo, created through a holder class on
 * the first getInstance call. Every operation locks the same TAG string, so calls from different
 * threads run one at a time.
 */
package com.sellelor.uc.biz.conf;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：用于缓存位置信息<br>
 */
public class LocationCache {
    public static final String TAG = "I";

    private LocationCache() {
    }

    public static LocationCache getInstance() {
        return InstanceHolder.instance;
    }

    private Map<Long, LocationInfo> locations = new HashMap<Long, LocationInfo>();

    public void put(long key, LocationInfo location) {
        synchronized (TAG) {
            locations.put(key, location);
        }
    }

    public boolean contains(long key) {
        synchronized (TAG) {
            return locations.containsKey(key);
        }
    }

    /**
     * Returns null both for an absent key and for a stored null; contains tells the two apart.
     */
    public LocationInfo get(long key) {
        synchronized (TAG) {
            return locations.get(key);
        }
    }

    public void clear() {
        synchronized (TAG) {
            locations.clear();
        }
    }

    private static class InstanceHolder {
        private static LocationCache instance = new LocationCache();
    }
}
