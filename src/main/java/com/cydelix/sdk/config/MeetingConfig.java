/*
 * Keeps boolean feature flags in one static map keyed by integer id, which Configuration fills
 * with defaults while this class loads; setters overwrite an entry and isConfigEnabled reads it,
 * falling back to false for ids never stored.
 */
package com.cydelix.sdk.config;

import com.cydelix.sdk.constants.Configuration;

import java.util.concurrent.ConcurrentHashMap;

public class MeetingConfig {
    private static final MeetingConfig config = new MeetingConfig();
    /**
     * Must stay above the static block: static initializers run in textual order, and the defaults
     * written through enableConfig need this map to exist already.
     */
    private static ConcurrentHashMap<Integer,Boolean> cachedConfig = new ConcurrentHashMap<>();

    static {
        // Configuration's ids are compile-time constants, so reading them never loads it; loading
        // it here runs its static block, which stores the defaults before any caller sets or reads one.
        new Configuration();
    }

    private MeetingConfig() {

    }

    public static void enableConfig(int id, boolean enable) {
            cachedConfig.put(id, enable);
    }

    public static MeetingConfig getMeetingConfig() {
        return config;
    }

    public void enableAccountApply(boolean enable) {
        enableConfig(Configuration.enableAccountApply, enable);
    }

    public void enableCrashHandler(boolean enable) {
        enableConfig(10000, enable);
    }

    public void enableCustomerService(boolean enable) {
        enableConfig(Configuration.enableCustomerService, enable);
    }

    public void enableMeetingServiceNotification(boolean enable) {
            enableConfig(Configuration.enableMeetingServiceNotification, enable);
    }

    /**
     * For example showConfInfo reads true by default, enableAccountApply reads false, and an id
     * with no entry reads false.
     */
    public boolean isConfigEnabled(int configId) {
        if (cachedConfig.isEmpty() || !cachedConfig.containsKey(configId)) {
            return false;
        }

        return cachedConfig.get(configId);
    }

    public void showConfInfo(boolean enable) {
        enableConfig(Configuration.showConfInfo, enable);
    }
}
