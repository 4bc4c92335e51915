package com.sellelor.uc.base.common;

import com.sellelor.uc.base.db.ConferenceDAO;
import com.sellelor.uc.base.db.ContacterDAO;
import com.sellelor.uc.biz.settings.SettingsHelper;
import com.sellelor.uc.biz.settings.UserSessionManager;

/**
 * The stores and managers under the names part of the code asks for them by; each is the one SessionManager2 hands
 * out.
 */
public class AppFactory {

    /** The contacts store of the signed-in user's database. */
    public static ContacterDAO getContacterDAO() {
        return SessionManager2.getContacterDAO();
    }

    /** The signed-in user's account (profile, password, sign-out). */
    public static UserSessionManager getUserManager() {
        return SessionManager2.getUserSessionManager();
    }

    /** The conference store of the signed-in user's database. */
    public static ConferenceDAO getConferenceMgr() {
        return SessionManager2.getConferenceDAO();
    }

    /** The signed-in user's settings. */
    public static SettingsHelper getSettingsMgr() {
        return SessionManager2.getSettingsManager();
    }
}
