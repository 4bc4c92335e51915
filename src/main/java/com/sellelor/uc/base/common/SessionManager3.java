package com.sellelor.uc.base.common;

/**
 * The session of the signed-in user, kept in memory for the app's run: who is signed in.
 */
public class SessionManager3 {

    private static final SessionManager3 INSTANCE = new SessionManager3();

    private volatile int userId;

    public static SessionManager3 getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's id, 0 when nobody is signed in. */
    public int getUserId() {
        return userId;
    }
}
