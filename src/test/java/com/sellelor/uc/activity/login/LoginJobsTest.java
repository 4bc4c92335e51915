package com.sellelor.uc.activity.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.routes.P13Routes;

/** The start and the account login, from the launcher screen on, against the stand-in server. */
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

    @Test
    public void wrongPasswordIsRefusedByTheServer() {
        LoginActivity login = StubLogin.typeAndLogin(ACCOUNT, "Wrong-999");
        assertTrue(StubLogin.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(login.getString(R.string.login_accountpwd_notcorrect_msg)));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordIsRefusedByTheScreen() {
        LoginActivity login = StubLogin.typeAndLogin(ACCOUNT, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(login.getString(R.string.login_accountpwd_empty_msg)));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void splashLeadsToTheGuideOrLoginScreens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the first start asks to approve the privacy terms
        assertTrue(StubLogin.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action_right).performClick();
        Intent next = StubLogin.nextScreen(splash);
        assertNotNull(next);
        String screen = next.getComponent().getClassName();
        assertTrue(screen, screen.equals(FirstGuideActivity.class.getName())
                || screen.equals(PreLoginActivity.class.getName()));
    }

    /** The texts shown in a view tree, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
