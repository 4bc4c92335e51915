package com.sellelor.uc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.widget.NewGuideActivity;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.contact.AddressBookActivity;
import com.sellelor.uc.activity.login.LoginActivity;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.routes.AccountRoutes;

/** The main screen a signed-in user reaches: its tabs, the app centre, logging out. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    private static final String ACCOUNT = "carol@example.com";
    private static final String PASSWORD = "Secret-456";
    private StubServer server;
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        server = StubLogin.startServer();
        AccountRoutes.addAccount(ACCOUNT, PASSWORD);
        main = StubLogin.logIn(ACCOUNT, PASSWORD);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tabsSwitchBetweenMessagesAndTheAppCentre() {
        StubLogin.openTab(main, R.string.home_more_label);
        assertNull(StubLogin.tabView(main, R.id.msg_session_list_list_view));
        assertNotNull(StubLogin.tabView(main, R.id.gridView));
        android.app.Activity messages = StubLogin.openTab(main, R.string.home_conf_message_label);
        assertNotNull(StubLogin.tabView(main, R.id.msg_session_list_list_view));
        // the Messages tab's menu opens at its picture in the title bar, with the entries the user's config allows
        // (Start a chat only with the secure engine on, which this build never has: UserConfig.isSecureEnabled);
        // New meeting opens the scheduling screen
        assertTrue(StubLogin.tapPicture(messages.getWindow().getDecorView(), R.drawable.title_more_icon));
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        assertTrue(StubLogin.waitFor(() -> StubLogin.tapText(menu.getContentView(), main.getString(R.string.msg_menu_addconf_p13))));
        assertFalse(menu.isShowing());
        assertEquals(com.sellelor.uc.activity.conf.AddConferenceActivity.class.getName(),
                StubLogin.nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void meetingsTabShowsItsFirstUseGuide() {
        StubLogin.openTab(main, R.string.home_conference_label);
        Intent next = StubLogin.nextScreen(main);
        assertNotNull(next);
        assertEquals(NewGuideActivity.class.getName(), next.getComponent().getClassName());
        NewGuideActivity guide = Robolectric.buildActivity(NewGuideActivity.class, next).setup().get();
        assertEquals(guide.getString(R.string.uc_first_calendar_guide_tip),
                ((TextView) guide.findViewById(R.id.leadingtv_videodialog)).getText().toString());
    }

    @Test
    public void moreTabListsTheServersAppsAndItsContactsTileOpensTheAddressBook() {
        AccountRoutes.addApp("Expenses", server.baseUrl() + "/apps/expenses");
        StubLogin.openTab(main, R.string.home_more_label);
        View grid = StubLogin.tabView(main, R.id.gridView);
        GridView apps = ((external.pulltorefresh.library.PullToRefreshGridView) grid).getRefreshableView();
        assertTrue(StubLogin.waitFor(() -> position(apps, "Expenses") >= 0));
        // the tiles stand three to a row, each a third of the screen as the grid's adapter makes them
        View tab = ((android.view.ViewGroup) main.findViewById(R.id.main_tab_content)).getChildAt(0);
        assertTrue(StubLogin.drawnOnScreen(tab, apps));
        assertEquals(apps.getChildAt(0).getTop(), apps.getChildAt(2).getTop());
        assertTrue(apps.getChildAt(3).getTop() > apps.getChildAt(0).getTop());
        // the modules the login's navigation lists, as tiles: Contacts opens the address book
        int contacts = position(apps, main.getString(R.string.home_addressbook_label));
        assertTrue(contacts >= 0);
        assertTrue(StubLogin.tapText(tab, main.getString(R.string.home_addressbook_label)));
        Intent next = StubLogin.nextScreen(main);
        assertNotNull(next);
        assertEquals(AddressBookActivity.class.getName(), next.getComponent().getClassName());
    }

    private static int position(GridView apps, String name) {
        for (int i = 0; i < apps.getAdapter().getCount(); i++) {
            AppInfo app = (AppInfo) apps.getAdapter().getItem(i);
            if (name.equals(app.isLocal ? RuntimeEnvironment.getApplication().getString(app.txtId) : app.name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Logging out as the program does when the user confirms the quit prompt or the session ended
     * (UserSessionManager.logoutToLogin): the user is signed out here and the login screen opens. (The settings
     * screen with the quit button is another program version's and stays out of the build.)
     */
    @Test
    public void logOutReturnsToTheLoginScreen() {
        SessionManager2.getUserSessionManager().logoutToLogin();
        assertTrue(StubLogin.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        assertNull(SessionManager3.getInstance().getCurrentUser());
    }
}
