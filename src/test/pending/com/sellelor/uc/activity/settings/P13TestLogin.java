package com.sellelor.uc.activity.settings;

import static org.junit.Assert.assertTrue;

import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;

import stubserver.StubServer;
import stubserver.routes.P13Routes;

/**
 * For the settings tests: the stand-in server with an account, the app pointed at it (the default cluster URL
 * setting the app reads), and that account signed in through the session manager the login screen uses.
 */
final class P13TestLogin {
    static final String ACCOUNT = "alice@example.com";
    static final String PASSWORD = "Secret-123";

    private P13TestLogin() {
    }

    static StubServer signIn() throws Exception {
        StubServer server = StubServer.start(0);
        P13Routes.addAccount(ACCOUNT, PASSWORD);
        ConfigManager.getInstance().setBoolean("global_need_pre_upload", true);
        ConfigManager.getInstance().setString("global_default_cluster_url", server.baseUrl());
        ReturnMessage rm = SessionManager2.getInstance().login(ACCOUNT, PASSWORD, server.baseUrl(), 0, false);
        assertTrue("login: " + rm.errorCode, rm.isSuccess());
        return server;
    }
}
