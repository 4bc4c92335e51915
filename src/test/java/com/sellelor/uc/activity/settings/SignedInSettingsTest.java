package com.sellelor.uc.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.sellelor.imlib.thrift.PresenceType;
import com.sellelor.settings.SettingsApi;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.chat.ChatRoomActivity;
import com.sellelor.uc.activity.chat.Chats;
import com.sellelor.uc.activity.login.AdvancedOptionsActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;
import stubserver.routes.AccountRoutes;
import stubserver.routes.SettingsInteractContactRoutes;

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
        AccountRoutes.addAccount(ACCOUNT, PASSWORD);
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

    /** The window of a screen, as a finger finds it. */
    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the text shown on the screen; answers the screen that opens. */
    private static <T extends Activity> T tapTo(Activity from, String text, Class<T> next) {
        assertTrue(text, StubLogin.tapText(screen(from), text));
        return open(next, shadowOf(from).getNextStartedActivity());
    }

    private MeInfoActivity openProfile() {
        return tapTo(main, main.getString(R.string.main_avatar_p13), MeInfoActivity.class);
    }

    /** Main screen, avatar, profile, then its settings row. */
    private SettingsActivity openSettings() {
        MeInfoActivity me = openProfile();
        return tapTo(me, me.getString(R.string.me_common_setting_p13), SettingsActivity.class);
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
        String signOut = settings.getString(R.string.setting_quit_menu1);
        assertTrue(StubLogin.tapText(screen(settings), signOut));
        assertTrue(StubLogin.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), signOut));
        Intent next = StubLogin.nextScreen(settings);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(SessionManager3.getInstance().getCurrentUser());
        assertNull(AccountRoutes.account(ACCOUNT).sessionId());
        // the login screen, with the account just signed out of among the saved ones, still offers the company sign-in
        LoginActivity login = open(LoginActivity.class, next);
        // Company domain: the advanced options say what to type, Back and Save show their words and are touched there
        assertTrue(StubLogin.tapText(screen(login), login.getString(R.string.init_login_domain_p13)));
        AdvancedOptionsActivity options = open(AdvancedOptionsActivity.class, StubLogin.nextScreen(login));
        TextView title = options.findViewById(R.id.common_title_tv); // the title stands at the top, over the rest
        assertEquals(options.getString(R.string.login_advanced_title), title.getText().toString());
        assertTrue(StubLogin.drawnOnScreen(screen(options), title));
        assertTrue(title.getBottom() <= options.findViewById(R.id.init_domain_instruct_tv).getTop());
        assertTrue(java.util.Arrays.asList(StubLogin.texts(screen(options)).split("\n")).containsAll(java.util.Arrays.asList(
                options.getString(R.string.login_advanced_domain_instruct_msg),
                options.getString(R.string.common_back_btn_title), options.getString(R.string.uc_common_save))));
        assertTrue(StubLogin.touchText(screen(options), options.getString(R.string.common_back_btn_title)));
        assertTrue(options.isFinishing());
        assertTrue(StubLogin.tapText(screen(login), login.getString(R.string.init_login_domain_p13)));
        options = open(AdvancedOptionsActivity.class, StubLogin.nextScreen(login));
        ((EditText) options.findViewById(R.id.init_domain_tv)).setText("uc.acme.example");
        assertTrue(StubLogin.touchText(screen(options), options.getString(R.string.uc_common_save)));
        assertEquals(Activity.RESULT_OK, shadowOf(options).getResultCode());
        assertEquals("uc.acme.example", shadowOf(options).getResultIntent().getStringExtra("extra_advanced_domain"));
        // also with the saved accounts opened by the fold button: the form moves down under them, nothing covered
        View saved = login.findViewById(R.id.history_account_recyclerview_horizontal);
        ((EditText) login.findViewById(R.id.init_loginpwd_tv)).setText(PASSWORD); // typed, so a finger finds the field
        assertTrue(StubLogin.tapPicture(screen(login), R.drawable.input_multi_selectdown));
        assertTrue(StubLogin.waitFor(saved::isShown));
        assertTrue(StubLogin.tapText(screen(login), PASSWORD));
        assertTrue(StubLogin.tapText(screen(login), login.getString(R.string.init_login_forgot_p13)));
        assertTrue(StubLogin.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), login.getString(R.string.password_reset_by_email)));
        assertEquals(com.sellelor.uc.activity.login.ForgotPwdActivity.class.getName(), StubLogin.nextScreen(login).getComponent().getClassName());
        assertTrue(StubLogin.tapText(screen(login), login.getString(R.string.uc_adfs_login_title)));
        assertEquals(com.sellelor.uc.activity.login.CompanyDomainInputActivity.class.getName(),
                StubLogin.nextScreen(login).getComponent().getClassName());
        assertTrue(StubLogin.tapText(screen(login), login.getString(R.string.init_login_account_hint_p13)));
        assertFalse(saved.isShown());
    }

    @Test
    public void theMeetingSettingsAreFetchedFromTheServer() {
        com.google.gson.JsonObject mute = new com.google.gson.JsonObject();
        mute.addProperty("v", "1");
        com.google.gson.JsonObject conferenceset = new com.google.gson.JsonObject();
        conferenceset.add("confMute", mute);
        SettingsInteractContactRoutes.settingsOf(AccountRoutes.addAccount(ACCOUNT, PASSWORD)).add("conferenceset", conferenceset);
        MeInfoActivity me = openProfile();
        assertTrue(StubLogin.tapText(screen(me), me.getString(R.string.me_meeting_setting_p13)));
        assertTrue(StubLogin.waitFor(() -> {
            com.sellelor.settings.bean.ConfigData config = SettingsApi.INSTANCE.getConfig(new String[]{"conferenceset"});
            return config != null && config.getConferenceset() != null && config.getConferenceset().getConfMute() != null
                    && "1".equals(config.getConferenceset().getConfMute().getV());
        }));
    }

    @Test
    public void passwordChangeReachesTheServer() {
        SettingsActivity settings = openSettings();
        SettingLoginSecurityActivity security = tapTo(settings,
                settings.getString(R.string.uc_setting_login_security_label), SettingLoginSecurityActivity.class);
        PwdModifyActivity pwd = tapTo(security, security.getString(R.string.setting_base_update_pwd), PwdModifyActivity.class);
        String done = pwd.getString(R.string.pwd_done_p13);
        ((EditText) pwd.findViewById(R.id.old_pwd_ev)).setText(PASSWORD);
        ((EditText) pwd.findViewById(R.id.new_pwd_ev)).setText("Changed-654");
        ((EditText) pwd.findViewById(R.id.again_pwd_ev)).setText("Changed-655");
        assertTrue(StubLogin.tapText(screen(pwd), done));
        assertEquals(pwd.getString(R.string.login_initialpwdmodify_twice_different_msg), ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.old_pwd_ev)).setText("Wrong-000");
        ((EditText) pwd.findViewById(R.id.again_pwd_ev)).setText("Changed-654");
        assertTrue(StubLogin.tapText(screen(pwd), done));
        assertTrue(StubLogin.waitFor(() -> dialogShows(pwd.getString(R.string.setting_pwdmodify_oldpwd_error_msg))));
        assertEquals(PASSWORD, AccountRoutes.account(ACCOUNT).password());
        // a new password the site's rules refuse: the server's answer is told
        ((EditText) pwd.findViewById(R.id.old_pwd_ev)).setText(PASSWORD);
        ((EditText) pwd.findViewById(R.id.new_pwd_ev)).setText("abc");
        ((EditText) pwd.findViewById(R.id.again_pwd_ev)).setText("abc");
        assertTrue(StubLogin.tapText(screen(pwd), done));
        assertTrue(StubLogin.waitFor(() -> dialogShows(pwd.getString(R.string.password_complex_length_invalid_msg))));
        assertEquals(PASSWORD, AccountRoutes.account(ACCOUNT).password());
        ((EditText) pwd.findViewById(R.id.new_pwd_ev)).setText("Changed-654");
        ((EditText) pwd.findViewById(R.id.again_pwd_ev)).setText("Changed-654");
        assertTrue(StubLogin.tapText(screen(pwd), done));
        assertTrue(StubLogin.waitFor(() -> dialogShows(pwd.getString(R.string.common_modifyok_msg))));
        assertEquals("Changed-654", AccountRoutes.account(ACCOUNT).password());
    }

    @Test
    public void aClosedLoginSecurityPageNoLongerFollowsTheSettings() {
        SettingsActivity settings = openSettings();
        String label = settings.getString(R.string.uc_setting_login_security_label);
        assertTrue(StubLogin.tapText(screen(settings), label));
        ActivityController<SettingLoginSecurityActivity> first = Robolectric.buildActivity(
                SettingLoginSecurityActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        Switch closedPcNotify = first.get().findViewById(R.id.setting_pc_notify_cb);
        first.get().onBackPressed();
        first.pause().stop().destroy();
        // Opened again, the page turns the notices on; a third visit reads them back from the server.
        SettingLoginSecurityActivity second = tapTo(settings, label, SettingLoginSecurityActivity.class);
        assertTrue(StubLogin.tapText(screen(second), "Notify on phone while signed in on computer"));
        assertTrue(StubLogin.waitFor(() -> AccountRoutes.account(ACCOUNT).settings("general").has("dnpush_pconline")));
        SettingLoginSecurityActivity third = tapTo(settings, label, SettingLoginSecurityActivity.class);
        assertTrue(StubLogin.waitFor(((Switch) third.findViewById(R.id.setting_pc_notify_cb))::isChecked));
        assertFalse(closedPcNotify.isChecked());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // backgrounds drawn as on a device
    public void feedbackFromTheProfileReachesTheServer() {
        MeInfoActivity me = openProfile();
        FeedBackActivity feedback = tapTo(me, me.getString(R.string.setting_base_feed_back), FeedBackActivity.class);
        // the phone number's row and the words on it read while the number field has the focus (the row painted dark
        // blue) and once the feedback field has taken it (the row painted white)
        EditText phone = feedback.findViewById(R.id.local_num);
        phone.setText(StubLogin.PHONE);
        assertTrue(StubLogin.tapText(screen(feedback), StubLogin.PHONE));
        assertTrue(phone.hasFocus());
        StubLogin.assertPhoneReads(screen(feedback));
        assertTrue(StubLogin.tapText(screen(feedback), feedback.getString(R.string.setting_base_feed_back_hint)));
        assertFalse(phone.hasFocus());
        StubLogin.assertPhoneReads(screen(feedback));
        // nothing sent yet: no sending status shows
        assertFalse(StubLogin.drawnOnScreen(screen(feedback), feedback.findViewById(R.id.ll_submit_timeout)));
        assertTrue(StubLogin.tapText(screen(feedback), "Send logs with the feedback")); // off
        ((EditText) feedback.findViewById(R.id.input_content_et)).setText("The calendar is slow");
        assertTrue(StubLogin.tapText(screen(feedback), feedback.getString(R.string.setting_base_feed_back_commit)));
        assertTrue(StubLogin.waitFor(() -> dialogShows(feedback.getString(R.string.setting_upload_log_success))));
        assertEquals("The calendar is slow", AccountRoutes.FEEDBACK.get(AccountRoutes.FEEDBACK.size() - 1).get("desc").getAsString());
    }

    @Test
    public void feedbackWithLogsReachesTheServerWhenTheLogsGetNoAddress() throws Exception {
        // a file server that takes the logs but answers no address for them
        com.sun.net.httpserver.HttpServer files = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/ucfserver/upload", ex -> {
            ex.getRequestBody().readAllBytes();
            StubServer.reply(ex, 200, "application/json", "{\"code\":0,\"fid\":\"f1\",\"md5\":\"m\",\"url\":\"\"}");
        });
        files.start();
        try {
            File logs = new File(com.sellelor.uc.base.common.AppDirectories.getLogDir()); // a log the device wrote
            logs.mkdirs();
            org.robolectric.shadows.ShadowStatFs.registerStats(logs, 100000, 50000, 50000); // with room to zip it
            java.nio.file.Files.writeString(new File(logs, "UC_Android_today.log").toPath(), "started\n");
            SessionManager3.getInstance().getUser().fsAddress = "http://127.0.0.1:" + files.getAddress().getPort() + "/ucfserver";
            MeInfoActivity me = openProfile();
            FeedBackActivity feedback = tapTo(me, me.getString(R.string.setting_base_feed_back), FeedBackActivity.class);
            ((EditText) feedback.findViewById(R.id.input_content_et)).setText("Chats open slowly"); // logs sent: on
            assertTrue(StubLogin.tapText(screen(feedback), feedback.getString(R.string.setting_base_feed_back_commit)));
            assertTrue(StubLogin.waitFor(() -> dialogShows(feedback.getString(R.string.setting_upload_log_success))));
            assertEquals("Chats open slowly", AccountRoutes.FEEDBACK.get(AccountRoutes.FEEDBACK.size() - 1).get("desc").getAsString());
        } finally {
            files.stop(0);
        }
    }

    @Test
    public void busyStatusIsSetOnTheServer() {
        Intent intent = new Intent(main, UserStatusActivity.class).putExtra("extra_data", PresenceType.Online);
        UserStatusActivity status = Robolectric.buildActivity(UserStatusActivity.class, intent).setup().get();
        assertTrue(StubLogin.tapText(screen(status), "Busy"));
        assertEquals(View.VISIBLE, status.findViewById(R.id.common_option_btn2).getVisibility());
        assertTrue(StubLogin.waitFor(() -> AccountRoutes.account(ACCOUNT).presence() == PresenceType.Busy.getValue()));
    }

    @Test
    public void soundNoticeOnShowsTheRingtoneRowAndIsKept() {
        SettingsActivity settings = openSettings();
        String notices = settings.getString(R.string.setting_base_notice_message);
        MsgNoticeOptionsActivity notice = tapTo(settings, notices, MsgNoticeOptionsActivity.class);
        android.widget.Switch sound = notice.findViewById(R.id.switch_voice);
        boolean on = !sound.isChecked();
        // a switch toggles on the tap; it has no click listener, so the tap answers false
        StubLogin.tapText(screen(notice), "Sound");
        assertEquals(on, sound.isChecked());
        assertEquals(on ? View.VISIBLE : View.GONE, notice.findViewById(R.id.prompt_voice_RL).getVisibility());
        MsgNoticeOptionsActivity again = tapTo(settings, notices, MsgNoticeOptionsActivity.class);
        assertEquals(on, ((android.widget.Switch) again.findViewById(R.id.switch_voice)).isChecked());
    }

    @Test
    public void chatFontSizePickedIsKept() {
        SettingsActivity settings = openSettings();
        String chat = settings.getString(R.string.setting_base_chat_setting);
        ChatOptionsActivity options = tapTo(settings, chat, ChatOptionsActivity.class);
        assertTrue(StubLogin.tapText(screen(options), "Font size"));
        Intent pick = shadowOf(options).getNextStartedActivityForResult().intent;
        ChatFontSizeOptionsActivity picker = open(ChatFontSizeOptionsActivity.class, pick);
        assertTrue(StubLogin.tapText(screen(picker), "Medium font"));
        assertTrue(StubLogin.tapText(screen(picker), "Done"));
        shadowOf(options).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(R.dimen.ChatMiddleTextSize, Constants2.chatTextSizeRes);
        ChatOptionsActivity again = tapTo(settings, chat, ChatOptionsActivity.class);
        assertEquals(again.getString(R.string.setting_chatsetting_fontsize_middle),
                ((TextView) again.findViewById(R.id.away_right)).getText().toString());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File junk = new File(Constants2.dataDirPath + "cache/", "junk.bin");
        junk.getParentFile().mkdirs();
        assertTrue(junk.createNewFile() || junk.exists());
        SettingsActivity settings = openSettings();
        ClearLocalCacheActivity clear = tapTo(settings, settings.getString(R.string.setting_base_clear_local_cache),
                ClearLocalCacheActivity.class);
        assertTrue(StubLogin.tapText(screen(clear), "Clear cache"));
        assertTrue(StubLogin.waitFor(() -> !junk.exists()));
    }

    @Test
    public void autoReplyTextIsSavedAndShownInTheChatOptions() {
        ChatOptionsActivity options = Robolectric.buildActivity(ChatOptionsActivity.class).setup().get();
        assertTrue(StubLogin.tapText(screen(options), options.getString(R.string.uc_settings_auto_reply_message)));
        Intent edit = shadowOf(options).getNextStartedActivityForResult().intent;
        AutoReplyActivity reply = open(AutoReplyActivity.class, edit);
        assertTrue(StubLogin.tapText(screen(reply), reply.getString(R.string.uc_common_edit)));
        ((EditText) reply.findViewById(R.id.auto_reply_edt)).setText("Out until Monday");
        assertTrue(StubLogin.tapText(screen(reply), reply.getString(R.string.login_modify_password_confirm)));
        assertTrue(StubLogin.waitFor(reply::isFinishing));
        shadowOf(options).receiveResult(edit, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        assertTrue(StubLogin.texts(options.getWindow().getDecorView()).contains("Out until Monday"));
        assertTrue(AccountRoutes.account(ACCOUNT).settings("general").has("auto_response_message"));
    }

    @Test
    public void calendarSyncBindsTheDevicesExchangeAccount() {
        shadowOf(android.accounts.AccountManager.get(main)).addAccount(
                new android.accounts.Account("frank@corp.example", "com.android.exchange"));
        MeInfoActivity me = openProfile();
        CalendarSettingsActivity calendar = tapTo(me, me.getString(R.string.me_calendar_p13), CalendarSettingsActivity.class);
        calendar.findViewById(R.id.calendar_sync_rl).performClick();
        CalendarSyncActivity sync = open(CalendarSyncActivity.class, shadowOf(calendar).getNextStartedActivity());
        sync.findViewById(R.id.tv_right).performClick(); // next: the device's Exchange accounts
        android.widget.ListView accounts = ((external.pulltorefresh.library.PullToRefreshListView)
                sync.findViewById(R.id.list_view)).getRefreshableView();
        accounts.getAdapter().getView(accounts.getHeaderViewsCount(), null, accounts).findViewById(R.id.bind_view)
                .performClick();
        assertTrue(StubLogin.waitFor(() -> sync.findViewById(R.id.state_2_view).getVisibility() == View.VISIBLE));
        assertTrue(StubLogin.texts(sync.findViewById(R.id.state_2_view)).contains("frank@corp.example"));
        assertTrue(AccountRoutes.account(ACCOUNT).exchangeBinding().contains("frank@corp.example"));
    }

    @Test
    public void clearingTheChatHistoryAlsoRemovesAMessageNotYetSent() {
        int bob = AccountRoutes.addAccount("bob@example.com", "Secret-456");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        assertTrue(Chats.send(room, "Lunch at noon?")); // no message connection: it waits unsent
        assertTrue(StubLogin.waitFor(() -> Chats.shown(room).contains("Lunch at noon?")));

        SettingsActivity settings = openSettings();
        assertTrue(StubLogin.tapText(screen(settings), "Clear chat history"));
        assertTrue(dialogShows(settings.getString(R.string.setting_clear_menu1)));
        assertTrue(StubLogin.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                settings.getString(R.string.setting_clear_menu1)));

        ChatRoomActivity again = Chats.open(main, bob, "Bob");
        assertFalse(Chats.shown(again).toString(), Chats.shown(again).contains("Lunch at noon?"));
    }

    @Test
    public void clearingTheCacheEmptiesItsFoldersToo() throws Exception {
        File junk = new File(Constants2.dataDirPath + "cache/image/", "junk.bin");
        junk.getParentFile().mkdirs();
        assertTrue(junk.createNewFile() || junk.exists());
        SettingsActivity settings = openSettings();
        ClearLocalCacheActivity clear = tapTo(settings, settings.getString(R.string.setting_base_clear_local_cache),
                ClearLocalCacheActivity.class);
        assertTrue(StubLogin.tapText(screen(clear), "Clear cache"));
        assertTrue(StubLogin.waitFor(() -> !junk.exists()));
    }
}
