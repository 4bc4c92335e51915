package com.sellelor.uc.base.common;

import com.sellelor.uc.biz.conf.Conference;
import android.content.ContentValues;

import com.sellelor.uc.biz.settings.CalendarEventInfo;
import com.sellelor.uc.biz.settings.UserInfo;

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

    // ---- the signed-in user

    /** The signed-in user's profile, null when nobody is signed in. */
    private volatile UserInfo currentUser;

    /** The user's binding of the phone calendar to the conference calendar, null when none. */
    private volatile CalendarEventInfo calendarBindInfo;

    /** Sign-in completed with this profile (UserSessionManager.onLoginSuccess). */
    public void setCurrentUser(UserInfo user) {
        currentUser = user;
        userId = user != null ? user.userID : 0;
    }

    /** The profile changed (read again from the server or edited by the user). */
    public void setUserInfo(UserInfo user) {
        setCurrentUser(user);
    }

    public void saveUserInfo(UserInfo user) {
        setCurrentUser(user);
    }

    public void updateUserInfo(UserInfo user) {
        setCurrentUser(user);
    }

    /** The same session, under the name part of the code asks for it by. */
    public static SessionManager3 getLoginManager() {
        return INSTANCE;
    }

    /** The user's cache is cleared (sign-out or another user signs in): nobody is signed in. */
    public void resetSession() {
        clearCurrentUser();
    }

    /** Drops the objects screens handed to one another. */
    public synchronized void clearMemoryCache() {
        attributes.clear();
    }

    /** Forgets the server time and the sort order of the session that ended. */
    public synchronized void clearData() {
        serverTime = -1;
        lastSortTime = 0;
    }

    /** Sign-out: nobody is signed in any more. */
    public void clearCurrentUser() {
        currentUser = null;
        userId = 0;
        calendarBindInfo = null;
    }

    public UserInfo getCurrentUser() {
        return currentUser;
    }

    public UserInfo getUser() {
        return currentUser;
    }

    public UserInfo getUserInfo() {
        return currentUser;
    }

    public UserInfo getLoginUser() {
        return currentUser;
    }

    /** The signed-in user as a contact (the profile is one). */
    public UserInfo getCurrentContacter() {
        return currentUser;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUser;
    }

    public UserInfo getSessionInfo() {
        return currentUser;
    }

    public int getLoginUserId() {
        return userId;
    }

    public int getCurrentUserId() {
        return userId;
    }

    public int getSelfUserId() {
        return userId;
    }

    /** 1 while a user is signed in, else 0. */
    public int getLoginState() {
        return currentUser != null ? 1 : 0;
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    /** The signed-in user's account name, null when nobody is signed in. */
    public String getUserName() {
        UserInfo user = currentUser;
        return user != null ? user.accountName : null;
    }

    public String getLoginName() {
        return getUserName();
    }

    /** The session id the server gave at sign-in, null when nobody is signed in. */
    public String getSessionId() {
        UserInfo user = currentUser;
        return user != null ? user.loginSessionId : null;
    }

    /** The signed-in user's site, 0 when nobody is signed in. */
    public int getSiteId() {
        UserInfo user = currentUser;
        return user != null ? user.siteId : 0;
    }

    public CalendarEventInfo getCalendarBindInfo() {
        return calendarBindInfo;
    }

    public void setCalendarBindInfo(CalendarEventInfo info) {
        calendarBindInfo = info;
    }

    public void setBindInfo(CalendarEventInfo info) {
        calendarBindInfo = info;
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

    /** The conference the user is in now; an empty one when none (its caller compares its fields). */
    private Conference currentConference = new Conference();

    public Conference getCurrentConference() {
        return currentConference;
    }

    public void setCurrentConference(Conference conference) {
        currentConference = conference;
    }

    /** The signed-in user, null before sign-in. */
    public UserInfo getSession() {
        return currentUser;
    }

    /** Per user of a conference read last: whether they may bring external attendees (1) or not. */
    private HashMap<Integer, Integer> allowExternalMap = new HashMap<>();

    public void setAllowExternalMap(HashMap<Integer, Integer> map) {
        allowExternalMap = map;
    }

    public HashMap<Integer, Integer> getAllowExternalMap() {
        return allowExternalMap;
    }

    /** Whether the user is one of the signed-in user's contacts ("my contacts"). */
    public boolean isContact(int userId) {
        ReturnMessage rm = SessionManager2.getInstance().getMyContacterIds();
        if (!rm.isSuccess() || !(rm.body instanceof int[])) {
            return false;
        }
        for (int id : (int[]) rm.body) {
            if (id == userId) {
                return true;
            }
        }
        return false;
    }

    public void putObject(String key, Object value) {
        put(key, value);
    }
}
