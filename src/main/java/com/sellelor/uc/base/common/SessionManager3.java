package com.sellelor.uc.base.common;

import android.content.ContentValues;

import java.util.HashMap;
import java.util.Map;

/**
 * The session of the app's run, kept in memory: who is signed in, the global values set at start and sign-in (client
 * type, screen width, the user's database name, ...), the objects screens hand to one another, and the server's time.
 * The code reaches the same store under several names (getGlobalData, getSettings, getSessionValues, ... for the
 * global values; put/get, putValue/getValue, setAttribute/getAttribute, ... for the handed-over objects).
 */
public class SessionManager3 {

    private static final SessionManager3 INSTANCE = new SessionManager3();

    private volatile int userId;

    private final ContentValues globalValues = new ContentValues();

    private final Map<String, Object> attributes = new HashMap<>();

    /** The last time the server sent, -1 until one came. */
    private volatile long serverTime = -1;

    private long lastSortTime;

    public static SessionManager3 getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's id, 0 when nobody is signed in. */
    public int getUserId() {
        return userId;
    }

    // ---- global values

    public ContentValues getGlobalData() {
        return globalValues;
    }

    public ContentValues getGlobalValues() {
        return globalValues;
    }

    public ContentValues getGlobalCache() {
        return globalValues;
    }

    public ContentValues getGlobalConfig() {
        return globalValues;
    }

    public ContentValues getGlobalSettings() {
        return globalValues;
    }

    public ContentValues getGlobalPrefs() {
        return globalValues;
    }

    public ContentValues getSessionValues() {
        return globalValues;
    }

    public ContentValues getSettings() {
        return globalValues;
    }

    public ContentValues getUserConfig() {
        return globalValues;
    }

    public ContentValues getConfigValues() {
        return globalValues;
    }

    // ---- objects handed from one screen to another

    public synchronized void put(String key, Object value) {
        attributes.put(key, value);
    }

    public synchronized Object get(String key) {
        return attributes.get(key);
    }

    public synchronized Object remove(String key) {
        return attributes.remove(key);
    }

    public void putValue(String key, Object value) {
        put(key, value);
    }

    public Object getValue(String key) {
        return get(key);
    }

    public Object removeValue(String key) {
        return remove(key);
    }

    public void setAttribute(String key, Object value) {
        put(key, value);
    }

    public Object getAttribute(String key) {
        return get(key);
    }

    public void putData(String key, Object value) {
        put(key, value);
    }

    public Object removeData(String key) {
        return remove(key);
    }

    public void putExtra(String key, Object value) {
        put(key, value);
    }

    public void putExtraData(String key, Object value) {
        put(key, value);
    }

    // ---- time

    /** Keeps the time the server sent with its last answer. */
    public void updateTimestamp(long timestamp) {
        serverTime = timestamp;
    }

    /** The time the server sent with its last answer, -1 until one came. */
    public long getServerTime() {
        return serverTime;
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** A sort time later than every one handed out before, so the item it is given sorts first. */
    public synchronized long nextSortTime() {
        lastSortTime = Math.max(System.currentTimeMillis(), lastSortTime + 1);
        return lastSortTime;
    }

    /** The version stamped on rows changed now: the current time. */
    public long getVersion() {
        return getCurrentTime();
    }
}
