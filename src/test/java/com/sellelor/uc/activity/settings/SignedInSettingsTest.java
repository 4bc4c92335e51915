package com.sellelor.uc.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sellelor.imlib.thrift.PresenceType;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.login.LoginActivity;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;
import stubserver.routes.P13Routes;

/** Settings of a signed-in user: profile, log out, password, feedback, presence, message notices, chat options, cache. */
@RunWith(RobolectricTestRunner.class)
public class SignedInSettingsTest {
    private static final String ACCOUNT = "frank@example.com";
    private static final String PASSWORD = "Secret-321";
    private StubServer server;
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        server = StubLogin.startServer();
        P13Routes.addAccount(ACCOUNT, PASSWORD);
        main = StubLogin.logIn(ACCOUNT, PASSWORD);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private MeInfoActivity openProfile() {
        main.findViewById(R.id.main_avatar).performClick();
        return open(MeInfoActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** Main screen, avatar, profile, then its settings row. */
    private SettingsActivity openSettings() {
        MeInfoActivity me = openProfile();
        me.findViewById(R.id.me_info_common_setting_ly).performClick();
        return open(SettingsActivity.class, shadowOf(me).getNextStartedActivity());
    }

    private static boolean dialogShows(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StubLogin.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    @Test
    public void theAvatarOpensTheProfileWithTheUsersNameAndAccount() {
        MeInfoActivity me = openProfile();
        assertEquals("frank", ((TextView) me.findViewById(R.id.me_name_tv)).getText().toString());
        assertEquals(ACCOUNT, ((TextView) me.findViewById(R.id.me_email_tv)).getText().toString());
    }

    @Test
    public void logOutReturnsToTheLoginScreenSignedOut() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.common_quit_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_menu_btn2).performClick();
        Intent next = StubLogin.nextScreen(settings);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(SessionManager3.getInstance().getCurrentUser());
        assertNull(P13Routes.account(ACCOUNT).sessionId());
    }

    @Test
    public void passwordChangeReachesTheServer() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.setting_login_security_rl).performClick();
        SettingLoginSecurityActivity security = open(SettingLoginSecurityActivity.class, shadowOf(settings).getNextStartedActivity());
        security.findViewById(R.id.pwdupdate).performClick();
        PwdModifyActivity pwd = open(PwdModifyActivity.class, shadowOf(security).getNextStartedActivity());
        ((EditText) pwd.findViewById(R.id.old_pwd_ev)).setText(PASSWORD);
        ((EditText) pwd.findViewById(R.id.new_pwd_ev)).setText("Changed-654");
        ((EditText) pwd.findViewById(R.id.again_pwd_ev)).setText("Changed-655");
        pwd.findViewById(R.id.common_complete_btn).performClick();
        assertEquals(pwd.getString(R.string.login_initialpwdmodify_twice_different_msg), ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.old_pwd_ev)).setText("Wrong-000");
        ((EditText) pwd.findViewById(R.id.again_pwd_ev)).setText("Changed-654");
        pwd.findViewById(R.id.common_complete_btn).performClick();
        assertTrue(StubLogin.waitFor(() -> dialogShows(pwd.getString(R.string.setting_pwdmodify_oldpwd_error_msg))));
        assertEquals(PASSWORD, P13Routes.account(ACCOUNT).password());
        ((EditText) pwd.findViewById(R.id.old_pwd_ev)).setText(PASSWORD);
        pwd.findViewById(R.id.common_complete_btn).performClick();
        assertTrue(StubLogin.waitFor(() -> dialogShows(pwd.getString(R.string.common_modifyok_msg))));
        assertEquals("Changed-654", P13Routes.account(ACCOUNT).password());
    }

    @Test
    public void feedbackFromTheProfileReachesTheServer() {
        MeInfoActivity me = openProfile();
        me.findViewById(R.id.me_info_feedback_ly).performClick();
        FeedBackActivity feedback = open(FeedBackActivity.class, shadowOf(me).getNextStartedActivity());
        ((android.widget.Switch) feedback.findViewById(R.id.commit_log_checkbox)).setChecked(false);
        ((EditText) feedback.findViewById(R.id.input_content_et)).setText("The calendar is slow");
        feedback.findViewById(R.id.tv_right).performClick();
        assertTrue(StubLogin.waitFor(() -> dialogShows(feedback.getString(R.string.setting_upload_log_success))));
        assertEquals("The calendar is slow", P13Routes.FEEDBACK.get(P13Routes.FEEDBACK.size() - 1).get("desc").getAsString());
    }

    @Test
    public void busyStatusIsSetOnTheServer() {
        Intent intent = new Intent(main, UserStatusActivity.class).putExtra("extra_data", PresenceType.Online);
        UserStatusActivity status = Robolectric.buildActivity(UserStatusActivity.class, intent).setup().get();
        status.findViewById(R.id.busy_rl).performClick();
        assertEquals(View.VISIBLE, status.findViewById(R.id.common_option_btn2).getVisibility());
        assertTrue(StubLogin.waitFor(() -> P13Routes.account(ACCOUNT).presence() == PresenceType.Busy.getValue()));
    }

    @Test
    public void soundNoticeOnShowsTheRingtoneRowAndIsKept() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.message).performClick();
        MsgNoticeOptionsActivity notice = open(MsgNoticeOptionsActivity.class, shadowOf(settings).getNextStartedActivity());
        android.widget.Switch sound = notice.findViewById(R.id.switch_voice);
        boolean on = !sound.isChecked();
        sound.performClick();
        assertEquals(on ? View.VISIBLE : View.GONE, notice.findViewById(R.id.prompt_voice_RL).getVisibility());
        settings.findViewById(R.id.message).performClick();
        MsgNoticeOptionsActivity again = open(MsgNoticeOptionsActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals(on, ((android.widget.Switch) again.findViewById(R.id.switch_voice)).isChecked());
    }

    @Test
    public void chatFontSizePickedIsKept() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.chatoptions).performClick();
        ChatOptionsActivity options = open(ChatOptionsActivity.class, shadowOf(settings).getNextStartedActivity());
        options.findViewById(R.id.chat_font_size).performClick();
        Intent pick = shadowOf(options).getNextStartedActivityForResult().intent;
        ChatFontSizeOptionsActivity picker = open(ChatFontSizeOptionsActivity.class, pick);
        picker.findViewById(R.id.middle).performClick();
        picker.findViewById(R.id.common_complete_btn).performClick();
        shadowOf(options).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(R.dimen.ChatMiddleTextSize, Constants2.chatTextSizeRes);
        settings.findViewById(R.id.chatoptions).performClick();
        ChatOptionsActivity again = open(ChatOptionsActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals(again.getString(R.string.setting_chatsetting_fontsize_middle),
                ((TextView) again.findViewById(R.id.away_right)).getText().toString());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File junk = new File(Constants2.dataDirPath + "cache/", "junk.bin");
        junk.getParentFile().mkdirs();
        assertTrue(junk.createNewFile() || junk.exists());
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.clearcache).performClick();
        ClearLocalCacheActivity clear = open(ClearLocalCacheActivity.class, shadowOf(settings).getNextStartedActivity());
        clear.findViewById(R.id.clear_cache_btn).performClick();
        assertTrue(StubLogin.waitFor(() -> !junk.exists()));
    }

    @Test
    public void autoReplyTextIsSavedAndShownInTheChatOptions() {
        ChatOptionsActivity options = Robolectric.buildActivity(ChatOptionsActivity.class).setup().get();
        options.findViewById(R.id.auto_reply_ll).performClick();
        Intent edit = shadowOf(options).getNextStartedActivityForResult().intent;
        AutoReplyActivity reply = open(AutoReplyActivity.class, edit);
        reply.findViewById(R.id.common_option_tv).performClick(); // edit
        ((EditText) reply.findViewById(R.id.auto_reply_edt)).setText("Out until Monday");
        reply.findViewById(R.id.common_option_tv).performClick(); // confirm
        assertTrue(StubLogin.waitFor(reply::isFinishing));
        shadowOf(options).receiveResult(edit, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        assertTrue(StubLogin.texts(options.getWindow().getDecorView()).contains("Out until Monday"));
        assertTrue(P13Routes.account(ACCOUNT).settings("general").has("auto_response_message"));
    }

    @Test
    public void calendarSyncBindsTheDevicesExchangeAccount() {
        shadowOf(android.accounts.AccountManager.get(main)).addAccount(
                new android.accounts.Account("frank@corp.example", "com.android.exchange"));
        MeInfoActivity me = openProfile();
        me.findViewById(R.id.me_info_calendar_ly).performClick();
        CalendarSettingsActivity calendar = open(CalendarSettingsActivity.class, shadowOf(me).getNextStartedActivity());
        calendar.findViewById(R.id.calendar_sync_rl).performClick();
        CalendarSyncActivity sync = open(CalendarSyncActivity.class, shadowOf(calendar).getNextStartedActivity());
        sync.findViewById(R.id.tv_right).performClick(); // next: the device's Exchange accounts
        android.widget.ListView accounts = ((external.pulltorefresh.library.PullToRefreshListView)
                sync.findViewById(R.id.list_view)).getRefreshableView();
        accounts.getAdapter().getView(accounts.getHeaderViewsCount(), null, accounts).findViewById(R.id.bind_view)
                .performClick();
        assertTrue(StubLogin.waitFor(() -> sync.findViewById(R.id.state_2_view).getVisibility() == View.VISIBLE));
        assertTrue(StubLogin.texts(sync.findViewById(R.id.state_2_view)).contains("frank@corp.example"));
        assertTrue(P13Routes.account(ACCOUNT).exchangeBinding().contains("frank@corp.example"));
    }
}
