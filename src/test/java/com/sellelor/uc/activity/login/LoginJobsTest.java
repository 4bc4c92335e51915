package com.sellelor.uc.activity.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;


import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.routes.P13Routes;

/** The account login, from the login screen on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private static final String ACCOUNT = "bob@example.com";
    private static final String PASSWORD = "Secret-123";
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubLogin.startServer();
        P13Routes.addAccount(ACCOUNT, PASSWORD);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void accountAndPasswordLogInToTheMainScreenWithTheSessionList() {
        MainActivity main = StubLogin.logIn(ACCOUNT, PASSWORD);
        assertFalse(main.isFinishing());
        assertNotNull(StubLogin.tabView(main, R.id.msg_session_list_list_view));
    }
}
