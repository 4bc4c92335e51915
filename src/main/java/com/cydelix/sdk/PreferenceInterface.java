package com.cydelix.sdk;

/**
 * Held by the host app: preferences the meeting reads from it (such as the last country code
 * dialled) and tells it of when they change.
 */
public interface PreferenceInterface {
    Object providePreference(String key);

    void onPreferenChanged(String key, String value);
}
