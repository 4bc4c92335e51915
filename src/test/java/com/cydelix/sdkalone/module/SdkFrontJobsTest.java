package com.cydelix.sdkalone.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydelix.join.ui.JoinMeetingActivity;
import com.cydelix.meeting.InMeeting;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.ready.ui.ReadyMeetingActivity;
import com.sellelor.calendar.R;
import com.sellelor.uc.activity.conf.AddConferenceActivity;
import com.sellelor.uc.activity.conf.ConferenceCalendarActivity;
import com.sellelor.uc.activity.conf.ConferenceJobsTest;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.host.SdkFrontApplication;
import com.sellelor.uc.biz.conf.Conference;

import app.calendar.CalendarClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.routes.ConferenceRoutes;
import stubserver.routes.AccountRoutes;
import stubserver.routes.MeetingCoreRoutes;

/** The calendar-SDK front (SDKApplication + SDKMainActivity) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SdkFrontApplication.class)
public class SdkFrontJobsTest {
    private StubServer server;
    private SDKMainActivity screen;

    @Before
    public void setUp() throws Exception {
        // the app's CAS host points at the stand-in server (as the login screen's tests do)
        server = StubLogin.startServer();
        // each test starts as a fresh install: nobody kept signed in from an earlier test, no login throttle running
        SessionManager3.getInstance().clearCurrentUser();
        SessionManager3.getInstance().getGlobalValues().remove("global_sdk_logintime");
        SessionManager3.getInstance().getGlobalValues().remove("global_user_logintime");
        // the user allows the storage the screen asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = Robolectric.buildActivity(SDKMainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            sleep(25);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Taps the word the screen shows (or a control's description) as a finger does. */
    private static void tap(android.app.Activity on, String word) {
        assertTrue("no '" + word + "' to tap", StubLogin.tapText(on.getWindow().getDecorView(), word));
    }

    private String status() {
        return ((TextView) screen.findViewById(R.id.demo_login_status)).getText().toString();
    }

    /** Types the user id and token into the screen and logs in; returns the status line's text once it shows. */
    private String logIn(String userId, String token) {
        ((EditText) screen.findViewById(R.id.demo_user_id_edt)).setText(userId);
        ((EditText) screen.findViewById(R.id.demo_user_token_edt)).setText(token);
        tap(screen, screen.getString(R.string.sdk_login));
        waitFor(() -> !status().isEmpty());
        return status();
    }

    /** Then the user unticks the system-calendar box, types a phone and saves: the SDK's settings take both. */
    @Test
    public void userIdAndTokenLogInThenSaveSettings() {
        int userId = AccountRoutes.addAccount("12345678", "tok-5678");
        assertEquals("login success", logIn("12345678", "tok-5678"));
        assertEquals(userId, SessionManager3.getInstance().getUserId());
        assertTrue(CalendarClient.isLoggedIn());

        tap(screen, screen.getString(R.string.sdk_write_sys_calendar));
        ((EditText) screen.findViewById(R.id.demo_user_phone_edt)).setText("13900001111");
        tap(screen, screen.getString(R.string.sdk_setting_config));
        assertEquals("设置保存成功", ShadowToast.getTextOfLatestToast());
        // the conference store writes the system calendar only while this config says so (ConferenceManager)
        assertFalse(app.calendar.CalendarManager.getInstance().getConfig().isLoggedIn());
        assertEquals("13900001111", app.calendar.CalendarManager.getInstance().getConfig().getPhoneNumber());
        // the number the conference call-out dials for the user (ConfCallOutTask), with the country code
        waitFor(() -> "+8613900001111".equals(SessionManager2.getSettings().getLocalTelephone(true)));
        assertEquals("+8613900001111", SessionManager2.getSettings().getLocalTelephone(true));
    }

    @Test
    public void logoutEndsTheSession() {
        AccountRoutes.addAccount("12345678", "tok-5678");
        assertEquals("login success", logIn("12345678", "tok-5678"));
        tap(screen, screen.getString(R.string.sdk_logout));
        waitFor(() -> status().startsWith("logout"));
        assertEquals("logout succ", status());
        assertNull(AccountRoutes.account("12345678").sessionId());
        assertTrue(!CalendarClient.isLoggedIn());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void calendarListsTheUsersConferences() throws Exception {
        int userId = AccountRoutes.addAccount("12345678", "tok-5678");
        assertEquals("login success", logIn("12345678", "tok-5678"));
        ConferenceRoutes.clear();
        // another user schedules a conference that invites the SDK user (through the server's scheduling call)
        int host = AccountRoutes.addAccount("host@example.com", "Secret-1");
        JsonObject conf = new JsonObject();
        conf.addProperty("userId", host);
        conf.addProperty("title", "SDK weekly");
        conf.addProperty("startTime", System.currentTimeMillis() / 1000 + 60);
        conf.addProperty("length", 30);
        conf.addProperty("participantsLists", String.valueOf(userId));
        post(server.baseUrl() + "/uniform/rs/conferencepc3/CreateReservConference_new", conf.toString());

        tap(screen, screen.getString(R.string.sdk_calendar));
        Intent opened = nextStarted();
        assertEquals(ConferenceCalendarActivity.class.getName(), opened.getComponent().getClassName());
        ConferenceCalendarActivity calendar = Robolectric.buildActivity(ConferenceCalendarActivity.class, opened).setup().get();
        android.widget.ListView list = ((external.pulltorefresh.library.PullToRefreshListView)
                calendar.findViewById(com.sellelor.uc.R.id.listView)).getRefreshableView();
        waitFor(() -> listed(list, "SDK weekly"));
        assertTrue(listed(list, "SDK weekly"));
        // today's header over it, and the calendar's day numbers, read against what lies under them
        ConferenceJobsTest.assertCalendarReadable(calendar);
        assertTrue(StubLogin.texts(list).contains(calendar.getString(com.sellelor.uc.R.string.today)));
    }

    private static void post(String url, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    private static boolean listed(android.widget.ListView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Conference && name.equals(((Conference) item).confName)) {
                return true;
            }
        }
        return false;
    }

    /** "Join conference" joins the conference 96619879 as "guest": the ready and join screens, then the meeting. */
    @Test
    public void joinConferenceEntersTheMeetingAsGuest() throws Exception {
        AccountRoutes.addAccount("12345678", "tok-5678");
        assertEquals("login success", logIn("12345678", "tok-5678"));
        InMeeting.setUp(); // a phone's display and front camera
        // no conference 96619879 at the stand-in yet: the join fails
        tap(screen, screen.getString(R.string.sdk_join_conf));
        Robolectric.buildActivity(ReadyMeetingActivity.class, nextStarted()).setup();
        waitFor(() -> ShadowToast.showedToast("failure"));
        assertTrue(ShadowToast.showedToast("failure"));
        sleep(5000); // the front takes one join of the same conference each 5 s (CalendarClient)

        MeetingCoreRoutes.Conference conference = MeetingCoreRoutes.addConference("96619879", "Weekly", InMeeting.HOST, "Ann");
        tap(screen, screen.getString(R.string.sdk_join_conf));
        ReadyMeetingActivity ready = Robolectric.buildActivity(ReadyMeetingActivity.class, nextStarted()).setup().get();
        JoinMeetingActivity joining = Robolectric.buildActivity(JoinMeetingActivity.class, InMeeting.nextStarted(ready))
                .setup().get();
        InMeeting.idle();
        InMeeting.tapText(joining, "Join meeting");
        Intent toMeeting = InMeeting.nextStarted(joining);
        assertEquals(InMeetingActivity.class.getName(), toMeeting.getComponent().getClassName());
        InMeetingActivity meeting = Robolectric.buildActivity(InMeetingActivity.class, toMeeting).setup().get();
        InMeeting.idle();
        assertFalse(meeting.isFinishing());
        assertTrue(ShadowToast.showedToast("success"));
        assertTrue(conference.attendees.containsKey("guest"));
        InMeeting.leave();
    }

    /** Another app opens the front by a view link whose last part is no conference number: it asks for a login and closes. */
    @Test
    public void viewLinkWithoutConferenceNumberAsksForLogin() {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("ucsdk://conference/weekly"));
        SDKMainActivity opened = Robolectric.buildActivity(SDKMainActivity.class, link).setup().get();
        assertTrue(opened.isFinishing());
        assertEquals("当前SDK未登录, 请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyLoginIsRefused() {
        assertEquals("login failed", logIn("", ""));
    }

    /** With nobody signed in the server is not asked; the logout answers 176. */
    @Test
    public void logoutWithNobodySignedInFails() {
        tap(screen, screen.getString(R.string.sdk_logout));
        waitFor(() -> !status().isEmpty());
        assertEquals("logout failed: 176", status());
    }

    @Test
    public void uploadLogsReportsTheTransportsAnswer() {
        ((EditText) screen.findViewById(R.id.feedback_content)).setText("calendar list is empty");
        tap(screen, screen.getString(R.string.sdk_upload_log));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // the file transport's native library can't be had: it answers no upload task, which the screen reports
        assertEquals("upload err: 1", ShadowToast.getTextOfLatestToast());
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The create button opens the new-conference screen; confirming it schedules the conference on the server. */
    @Test
    public void createButtonSchedulesAConference() {
        int userId = AccountRoutes.addAccount("12345678", "tok-5678");
        assertEquals("login success", logIn("12345678", "tok-5678"));
        ConferenceRoutes.clear();
        tap(screen, screen.getString(R.string.sdk_create_calendar));
        Intent opened = nextStarted();
        assertEquals(AddConferenceActivity.class.getName(), opened.getComponent().getClassName());
        AddConferenceActivity add = Robolectric.buildActivity(AddConferenceActivity.class, opened).setup().get();
        ((EditText) add.findViewById(com.sellelor.uc.R.id.add_conf_subject_et)).setText("Planning");
        // the length field starts empty here (the stand-in's settings name no default length): the user picks one hour
        View length = add.findViewById(com.sellelor.uc.R.id.add_conf_duration_et);
        long now = SystemClock.uptimeMillis();
        length.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(1, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the screen loads the user's conference settings in the background before it takes a confirm
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            sleep(50);
        }
        tap(add, add.getString(com.sellelor.uc.R.string.common_send_btn_title));
        waitFor(() -> !ConferenceRoutes.conferences().isEmpty());
        JsonObject conf = ConferenceRoutes.conferences().get(0);
        assertEquals("Planning", conf.get("title").getAsString());
        assertEquals(userId, conf.get("hostId").getAsInt());
    }
}
