package com.sellelor.uc.base.common;

/**
 * The in-memory cache of the signed-in user's session: the same store as {@link SessionManager3}, under the name
 * part of the code uses for it.
 */
public final class CacheManager {

    private CacheManager() {
    }

    public static SessionManager3 getInstance() {
        return SessionManager3.getInstance();
    }
}
