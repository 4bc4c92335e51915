package com.sellelor.uc.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import com.cydelix.join.ui.JoinMeetingActivity;
import com.cydelix.meeting.InMeeting;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.ready.ui.ReadyMeetingActivity;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.settings.FeedBackActivity;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.AccountRepo;
import com.sellelor.uc.base.data.CountryCode;
import com.sellelor.uc.base.data.HistoryAccount;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.wikisdk.util.Injection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.routes.AccountRoutes;
import stubserver.routes.MeetingCoreRoutes;

/** The start and the account login, from the launcher screen on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private static final String ACCOUNT = "bob@example.com";
    private static final String PASSWORD = "Secret-123";
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubLogin.startServer();
        AccountRoutes.addAccount(ACCOUNT, PASSWORD);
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
    public void aTypedLoginStaysSignedInOnceTheNotesSyncHasRun() throws Exception {
        // a note the user wrote elsewhere: the notes sync that the login starts brings it to this device
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl()
                + "/wikiserver/note/create").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("User-Id", String.valueOf(AccountRoutes.addAccount(ACCOUNT, PASSWORD)));
        c.getOutputStream().write("{\"folder_id\": 0, \"title\": \"Kiln log\"}".getBytes());
        assertEquals(200, c.getResponseCode());

        MainActivity main = StubLogin.logIn(ACCOUNT, PASSWORD);
        assertTrue("the notes sync brought no note", StubLogin.waitFor(() -> notesOnThisDevice() == 1));
        assertNotNull("signed out", SessionManager3.getInstance().getCurrentUser());
        assertFalse(main.isFinishing());
    }

    private static int notesOnThisDevice() {
        java.util.concurrent.FutureTask<Integer> count = new java.util.concurrent.FutureTask<>(
                () -> Injection.INSTANCE.provideWikiDB().noteDao().queryNotesNum());
        new Thread(count).start();
        try {
            return count.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // backgrounds drawn as on a device
    public void phoneConfirmationTakesTheCountryCodePickedFromTheList() {
        assertNotNull(StubLogin.nextScreen(StubLogin.typeAndLogin(ACCOUNT, PASSWORD))); // signed in
        ConfirmPhoneNumberActivity confirm = Robolectric.buildActivity(ConfirmPhoneNumberActivity.class).setup().get();
        // the number field, touched, has the focus (as from the start: nothing else takes it), its row painted dark
        // blue: the phone number's word and the typed number read
        View screen = confirm.getWindow().getDecorView();
        EditText phone = confirm.findViewById(R.id.init_confirm_phone_tv);
        phone.setText(StubLogin.PHONE);
        assertTrue(StubLogin.tapText(screen, StubLogin.PHONE));
        assertTrue(phone.hasFocus());
        assertEquals(confirm.getColor(R.color.base_bg_dark_blue),
                ((ColorDrawable) confirm.findViewById(R.id.local_num_ly).getBackground()).getColor());
        StubLogin.assertPhoneReads(screen);
        confirm.findViewById(R.id.init_confirm_country_tv).performClick();
        Intent pick = shadowOf(confirm).getNextStartedActivity();
        CountryCodeSelectActivity list = Robolectric.buildActivity(CountryCodeSelectActivity.class, pick).setup().get();
        ListView rows = list.findViewById(R.id.init_country_code_list_view);
        assertTrue(StubLogin.waitFor(() -> rows.getAdapter() != null));
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object row = rows.getAdapter().getItem(i);
            if (row instanceof CountryCode && "+44".equals(((CountryCode) row).countryCode)) {
                rows.performItemClick(null, i, i);
            }
        }
        assertTrue(list.isFinishing());
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("+44", ((EditText) confirm.findViewById(R.id.init_confirm_country_tv)).getText().toString());
    }

    @Test
    public void wrongPasswordIsRefusedByTheServer() {
        LoginActivity login = StubLogin.typeAndLogin(ACCOUNT, "Wrong-999");
        assertTrue(StubLogin.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(StubLogin.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(login.getString(R.string.login_accountpwd_notcorrect_msg)));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aLoginUnderWayIsStoppedByTheButtonsCancel() {
        LoginActivity login = StubLogin.typeAndLogin(ACCOUNT, PASSWORD);
        // while the login runs the button reads Cancel: a tap on it stops the login, and the screen stays
        assertTrue(StubLogin.tapText(login.getWindow().getDecorView(), login.getString(R.string.common_cancel_btn_title)));
        assertEquals(login.getString(R.string.login_loginbtn_title),
                ((TextView) login.findViewById(R.id.init_login_btn)).getText().toString());
        assertTrue(StubLogin.waitFor(() -> login.findViewById(R.id.init_logo_animation_img).getVisibility() == View.GONE));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordIsRefusedByTheScreen() {
        String session = AccountRoutes.account(ACCOUNT).sessionId(); // an earlier test's login may have left one
        // the login button takes no tap without a password: the keyboard's Done on the password field logs in
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.init_loginaccount_tv)).setText(ACCOUNT);
        EditText password = login.findViewById(R.id.init_loginpwd_tv);
        password.setText(""); // the account's saved password, filled in, is cleared
        password.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StubLogin.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(login.getString(R.string.login_accountpwd_empty_msg)));
        assertEquals("no login reached the server", session, AccountRoutes.account(ACCOUNT).sessionId());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void splashLeadsThroughTheGuideToTheStartScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the first start asks to approve the privacy terms
        assertTrue(StubLogin.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        // its words, the blue links in the text too, read (4.5:1) on the panel drawn under them
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView content = window.findViewById(R.id.tv_content);
        for (int id : new int[] {R.id.tv_title, R.id.tv_content, R.id.tv_action_left, R.id.tv_action_right}) {
            TextView word = window.findViewById(id);
            assertTrue("'" + word.getText() + "' can't be read",
                    StubLogin.drawnOnScreen(window, word) && InMeeting.readable(window, word));
        }
        int panel = ((ColorDrawable) ((View) content.getParent()).getBackground()).getColor();
        for (ForegroundColorSpan link : ((Spanned) content.getText()).getSpans(0, content.length(), ForegroundColorSpan.class)) {
            assertTrue("a link can't be read", ColorUtils.calculateContrast(link.getForegroundColor(), panel) >= 4.5);
        }
        assertTrue(StubLogin.tapText(window, splash.getString(R.string.ws_approve_and_continue)));
        Intent next = StubLogin.nextScreen(splash);
        assertNotNull(next);
        assertEquals(FirstGuideActivity.class.getName(), next.getComponent().getClassName());
        FirstGuideActivity guide = Robolectric.buildActivity(FirstGuideActivity.class, next).setup().get();
        View screen = guide.getWindow().getDecorView();
        ViewPager pager = guide.findViewById(R.id.new_guide_vp);
        int[] titles = {R.string.new_guide_page_title1, R.string.new_guide_page_title2, R.string.new_guide_page_title3,
                R.string.new_guide_page_title4};
        for (int page = 0; page < titles.length; page++) {
            // each page shows its title under its picture, whole: the finger swipes on to the next
            String title = guide.getString(titles[page]);
            assertTrue("page " + (page + 1) + "'s title is not drawn whole", StubLogin.waitFor(() -> titleShown(pager, title)));
            assertTrue(page == titles.length - 1 || StubLogin.drag(screen, pager, 0.95f, 0.05f));
        }
        assertTrue(StubLogin.tapText(screen, "Get started"));
        assertEquals(PreLoginActivity.class.getName(), StubLogin.nextScreen(guide).getComponent().getClassName());
    }

    /**
     * Whether a page of the pager, drawn as a frame is (the pager's scroll goes on), shows the title whole inside the
     * pager and the screen, its words within its height.
     */
    private static boolean titleShown(ViewPager pager, String title) {
        StubLogin.drawnOnScreen(pager, pager);
        pager.getRootView().draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView shown = pager.getChildAt(i).findViewById(R.id.new_guide_page_title);
            Rect seen = new Rect();
            if (title.contentEquals(shown.getText()) && shown.getGlobalVisibleRect(seen)) {
                return seen.width() == shown.getWidth() && seen.height() == shown.getHeight()
                        && shown.getLayout().getHeight() <= shown.getHeight() - shown.getTotalPaddingTop()
                        - shown.getTotalPaddingBottom();
            }
        }
        return false;
    }

    private static boolean dialogShows(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StubLogin.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    @Test
    public void forgotPasswordSendsTheResetMailToTheTypedAccount() throws Exception {
        // a new user's device: no account saved by an earlier test's login (the saved list's fold button is gone)
        AccountRepo saved = DataRepositoryProvider.instance.getHistoryAccountRepository();
        ReturnMessage kept = saved.loadAccounts(HistoryAccount.LOGIN_CATEGORY_NORMAL);
        for (Object each : kept.isSuccess() ? (java.util.List<?>) kept.body : java.util.Collections.emptyList()) {
            saved.delete(((HistoryAccount) each).userAccount);
        }
        ActivityController<LoginActivity> loginScreen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = loginScreen.get();
        EditText account = login.findViewById(R.id.init_loginaccount_tv);
        account.setText(ACCOUNT);
        assertTrue("the typed account is not on screen", StubLogin.drawnOnScreen(login.getWindow().getDecorView(), account));
        assertTrue(StubLogin.tapText(login.getWindow().getDecorView(), login.getString(R.string.init_login_forgot_p13)));
        assertTrue(StubLogin.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                login.getString(R.string.password_reset_by_email)));
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class, StubLogin.nextScreen(login))
                .setup().get();
        assertEquals(ACCOUNT, ((EditText) forgot.findViewById(R.id.init_forgotpwd_account_tv)).getText().toString());
        int sent = AccountRoutes.account(ACCOUNT).resetsSent.get();
        assertTrue(StubLogin.tapText(forgot.getWindow().getDecorView(), forgot.getString(R.string.forgot_submit_p13)));
        assertTrue(StubLogin.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && StubLogin.texts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(forgot.getString(R.string.common_sendok_msg))));
        assertEquals(sent + 1, AccountRoutes.account(ACCOUNT).resetsSent.get());
        // the prompt goes by itself and the screen for the mailed code follows
        Intent next = StubLogin.nextScreen(forgot);
        assertEquals(ForgotPwdFeedbackActivity.class.getName(), next.getComponent().getClassName());
        ForgotPwdFeedbackActivity code = Robolectric.buildActivity(ForgotPwdFeedbackActivity.class, next).setup().get();
        View screen = code.getWindow().getDecorView();
        assertTrue(StubLogin.texts(screen).contains("Enter the verification code"));
        // a wrong code is refused; the one the mail carried is taken and the new password is asked for
        String mailed = AccountRoutes.account(ACCOUNT).resetCode();
        EditText typed = code.findViewById(R.id.init_forgotpwd_captcha_tv);
        typed.setText(mailed.equals("000000") ? "111111" : "000000");
        assertTrue(StubLogin.tapText(screen, "Done"));
        assertTrue(StubLogin.waitFor(() -> dialogShows(code.getString(R.string.login_forgotpwd_code_input_error))));
        assertTrue(StubLogin.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                code.getString(R.string.common_confirm_btn_title)));
        typed.setText(mailed);
        assertTrue(StubLogin.tapText(screen, "Done"));
        assertTrue(StubLogin.waitFor(() -> dialogShows(code.getString(R.string.common_sendok_msg))));
        next = StubLogin.nextScreen(code);
        assertEquals(InitialPwdModifyActivity.class.getName(), next.getComponent().getClassName());
        // the new password, typed twice, must keep the rules; one that does is set and the login screen follows
        InitialPwdModifyActivity reset = Robolectric.buildActivity(InitialPwdModifyActivity.class, next).setup().get();
        EditText first = reset.findViewById(R.id.init_initialpwd_newpwd_tv);
        EditText again = reset.findViewById(R.id.init_initialpwd_pwdagain_tv);
        first.setText("abc");
        again.setText("abc");
        assertTrue(StubLogin.tapText(reset.getWindow().getDecorView(), "Done"));
        assertTrue(StubLogin.waitFor(() -> dialogShows(reset.getString(R.string.password_complex_length_invalid_msg))));
        assertTrue(StubLogin.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                reset.getString(R.string.common_confirm_btn_title)));
        first.setText("Renewed-456");
        again.setText("Renewed-456");
        assertTrue(StubLogin.tapText(reset.getWindow().getDecorView(), "Done"));
        assertTrue(StubLogin.waitFor(() -> dialogShows(reset.getString(R.string.common_sendok_msg))));
        assertEquals("Renewed-456", AccountRoutes.account(ACCOUNT).password());
        next = StubLogin.nextScreen(reset);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // the login screen the reset began on is the task's one (singleTask): a device brings it back with the account
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, login.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
        loginScreen.pause().stop().newIntent(next).restart().resume();
        assertEquals(ACCOUNT, account.getText().toString());
        assertTrue(StubLogin.drawnOnScreen(login.getWindow().getDecorView(), account));
    }

    @Test
    public void aNumberRetypedForTheResetStaysWhenTheUserComesBackFromTheCountryCodes() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.init_loginaccount_tv)).setText(StubLogin.PHONE);
        assertTrue(StubLogin.tapText(login.getWindow().getDecorView(), login.getString(R.string.init_login_forgot_p13)));
        assertTrue(StubLogin.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                login.getString(R.string.password_reset_by_phone)));
        ActivityController<ForgotPwdActivity> screen = Robolectric.buildActivity(ForgotPwdActivity.class,
                StubLogin.nextScreen(login)).setup();
        ForgotPwdActivity forgot = screen.get();
        EditText number = forgot.findViewById(R.id.init_forgotpwd_account_tv);
        number.setText("13900002222");
        // the country codes' list opens over the screen; the user goes back from it without a pick
        assertTrue(StubLogin.tapText(forgot.getWindow().getDecorView(), "+86"));
        assertEquals(CountryCodeSelectActivity.class.getName(), StubLogin.nextScreen(forgot).getComponent().getClassName());
        screen.pause().stop().restart().resume();
        assertEquals("13900002222", number.getText().toString());
    }

    @Test
    public void guestJoinsAMeetingWithItsCodeFromTheStartScreen() throws Exception {
        MeetingCoreRoutes.Conference booked = MeetingCoreRoutes.addConference("24681357", "Weekly", InMeeting.HOST, "Ann");
        InMeeting.setUp(); // a phone's display and front camera
        PreLoginActivity start = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        assertTrue(StubLogin.tapText(start.getWindow().getDecorView(), start.getString(R.string.pre_login_join_meeting_p13)));
        GuestAccountLoginActivity guest = Robolectric.buildActivity(GuestAccountLoginActivity.class,
                StubLogin.nextScreen(start)).setup().get();
        ((EditText) guest.findViewById(R.id.guest_login_user_account_edt)).setText("Visitor");
        ((EditText) guest.findViewById(R.id.guest_login_pwd_edt)).setText("24681357");
        // the button ignores a tap within 2 s of the last tap on a login button (an earlier test's on this clock)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
        assertTrue(StubLogin.tapText(guest.getWindow().getDecorView(), guest.getString(R.string.init_login_button_p13)));
        Intent toReady = StubLogin.nextScreen(guest);
        assertEquals(ReadyMeetingActivity.class.getName(), toReady.getComponent().getClassName());
        // the meeting hosts are the stand-in's (the start's server setting): the ready and join screens lead in
        ReadyMeetingActivity ready = Robolectric.buildActivity(ReadyMeetingActivity.class, toReady).setup().get();
        Intent toJoin = InMeeting.nextStarted(ready);
        assertEquals(JoinMeetingActivity.class.getName(), toJoin.getComponent().getClassName());
        JoinMeetingActivity joining = Robolectric.buildActivity(JoinMeetingActivity.class, toJoin).setup().get();
        InMeeting.idle();
        InMeeting.tapText(joining, "Join meeting");
        Intent toMeeting = InMeeting.nextStarted(joining);
        assertEquals(InMeetingActivity.class.getName(), toMeeting.getComponent().getClassName());
        InMeetingActivity meeting = Robolectric.buildActivity(InMeetingActivity.class, toMeeting).setup().get();
        InMeeting.idle();
        assertFalse(meeting.isFinishing());
        assertTrue(booked.attendees.containsKey("Visitor"));
        InMeeting.leave();
    }

    @Test
    public void startScreensMenuOpensAtTheFirstTouchAndLeadsToFeedback() {
        PreLoginActivity start = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        // one touch on the top-right picture: the menu comes after the environment query and stays
        assertTrue(StubLogin.tapPicture(start.getWindow().getDecorView(), R.drawable.uc_login_feedback_icon));
        assertTrue(StubLogin.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        InMeeting.idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        assertNotNull(StubLogin.shownText(menu.getContentView(), "New features"));
        assertTrue(StubLogin.tapText(menu.getContentView(), "Feedback"));
        assertEquals(FeedBackActivity.class.getName(), StubLogin.nextScreen(start).getComponent().getClassName());
    }

    /** The login screen's company entry, tapped by its word: the company domain screen. */
    private static CompanyDomainInputActivity companyDomainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(StubLogin.tapText(login.getWindow().getDecorView(), login.getString(R.string.uc_adfs_login_title)));
        return Robolectric.buildActivity(CompanyDomainInputActivity.class, StubLogin.nextScreen(login)).setup().get();
    }

    @Test
    public void companyDomainWithoutSingleSignOnAsksForTheCompanyAccount() {
        AccountRoutes.addSite("acme", "acme.example", null);
        CompanyDomainInputActivity domain = companyDomainScreen();
        ((EditText) domain.findViewById(R.id.et_input)).setText("acme");
        assertTrue(StubLogin.tapText(domain.getWindow().getDecorView(), domain.getString(R.string.company_input_next_p13)));
        Intent next = StubLogin.nextScreen(domain);
        assertEquals(CompanyAccountLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("acme", next.getStringExtra("EXTRA_SITE_URL"));
    }

    @Test
    public void companyEmailOfASingleSignOnSiteOpensItsSignOnPage() {
        AccountRoutes.addSite("globex", "globex.example", "https://sso.globex.example/login");
        CompanyDomainInputActivity domain = companyDomainScreen();
        assertTrue(StubLogin.tapText(domain.getWindow().getDecorView(), domain.getString(R.string.uc_login_email_login_prefix)
                + domain.getString(R.string.uc_login_email_login_postfix)));
        CompanyEmailInputActivity email = Robolectric.buildActivity(CompanyEmailInputActivity.class,
                StubLogin.nextScreen(domain)).setup().get();
        ((EditText) email.findViewById(R.id.et_input)).setText("hank@globex.example");
        assertTrue(StubLogin.tapText(email.getWindow().getDecorView(), email.getString(R.string.company_input_next_p13)));
        Intent next = StubLogin.nextScreen(email);
        assertEquals(SsoLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://sso.globex.example/login", ((com.sellelor.uc.biz.login.sso.SsoUrlResponse)
                next.getSerializableExtra("EXTRA_SSO_URL_RESPONSE")).getSsourl());
        // the sign-on page opens in the screen's web view, which is given the screen below its title (the host's
        // web view has no engine to measure it here, so the room it is given is what can be seen)
        SsoLoginActivity sso = Robolectric.buildActivity(SsoLoginActivity.class, next).setup().get();
        View page = sso.findViewById(R.id.web_view);
        View box = (View) page.getParent();
        assertTrue(StubLogin.drawnOnScreen(sso.getWindow().getDecorView(), box));
        assertTrue(box.getHeight() > 1800);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, page.getLayoutParams().height);
    }
}
