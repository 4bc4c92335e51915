package com.sellelor.uc.activity.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydelix.ready.ui.ReadyMeetingActivity;
import com.cydelix.sdk.MeetingReq;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubServer;
import stubserver.routes.P12Routes;
import stubserver.routes.P13Routes;

/** The conference jobs of a signed-in user (logged in through the login screen), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceJobsTest {
    private static final String PASSWORD = "Secret-123";
    private StubServer server;
    private int host;
    private int guest;

    @Before
    public void setUp() throws Exception {
        server = StubLogin.startServer();
        Constants2.setClusterServerUrl(server.baseUrl());
        P12Routes.clear();
        host = P13Routes.addAccount("host@example.com", PASSWORD);
        guest = P13Routes.addAccount("guest@example.com", PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void settle() {
        StubLogin.waitFor(() -> false);
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = StubLogin.nextScreen(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return screen;
    }

    /** Logs in through the login screen; answers the signed-in user's id. */
    private static int logIn(String account) {
        StubLogin.logIn(account, PASSWORD);
        return SessionManager3.getInstance().getUserId();
    }

    /** A conference the host scheduled (from any device) with one invitee; the stand-in server holds it. */
    private static long scheduled(int hostId, int invitee, String title, String webcastPassword) {
        long eventId = P12Routes.addConference(hostId, title, System.currentTimeMillis() / 1000L + 7200, 60, invitee);
        if (webcastPassword != null) {
            for (com.google.gson.JsonObject conf : P12Routes.conferences()) {
                if (conf.get("eventId").getAsLong() == eventId) {
                    conf.addProperty("liveOpenFlag", 1);
                    conf.addProperty("livePassword", webcastPassword);
                }
            }
        }
        return eventId;
    }

    private static ConferenceMsgActivity openDetails(long eventId) {
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        ConferenceManager2.getInstance().startConferenceMsgActivity(card, 0, 0L, eventId);
        return next(card, ConferenceMsgActivity.class);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void calendarFindsTheScheduledConferenceAndItsWebcast() {
        int me = logIn("host@example.com");
        scheduled(me, guest, "Weekly review", "8899");
        // The app centre's calendar entry.
        ConferenceCalendarActivity calendar = Robolectric.buildActivity(ConferenceCalendarActivity.class).setup().get();
        int[] row = {-1};
        StubLogin.waitFor(() -> {
            for (int i = 0; i < calendar.confAdapter.getCount(); i++) {
                Object item = calendar.confAdapter.getItem(i);
                if (item instanceof Conference && "Weekly review".equals(((Conference) item).confName)) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        assertTrue("not in the calendar", row[0] >= 0);
        calendar.pinnedListView.performItemClick(null, row[0] + calendar.pinnedListView.getHeaderViewsCount(), 0);
        ConferenceMsgActivity details = next(calendar, ConferenceMsgActivity.class);
        assertEquals("Weekly review", text(details, R.id.conf_detail_subject));

        details.findViewById(R.id.conf_webcasting_layout).performClick();
        ConfWebcastingActivity webcast = next(details, ConfWebcastingActivity.class);
        assertTrue(text(webcast, R.id.webcasting_pwd_tv).contains("8899"));
    }

    @Test
    public void guestDeclinesAndTheDetailsShowTheReply() {
        int me = logIn("guest@example.com");
        long eventId = scheduled(me == host ? guest : host, me, "Design talk", null);
        ConferenceMsgActivity details = openDetails(eventId);
        assertEquals("Design talk", text(details, R.id.conf_detail_subject));
        details.findViewById(R.id.common_more_btn).performClick();
        details.moreMenuWindow.getContentView().findViewById(R.id.reject_conference_txt).performClick();
        StubLogin.waitFor(() -> P12Routes.reply(eventId, me) != null);
        assertEquals("DECLINED", P12Routes.reply(eventId, me));
        settle();
        assertEquals(details.getString(R.string.chat_confmsg_rejected_title), text(details, R.id.conf_msg_already_state_tv));

        // The members row opens the participants' list: the host and the one who declined.
        details.findViewById(R.id.conf_member_ly).performClick();
        PartStatusActivity parts = next(details, PartStatusActivity.class);
        assertEquals(parts.getString(R.string.conf_part_detail, 2), text(parts, R.id.common_title_tv));
    }

    @Test
    public void startingTheConferenceHandsOverToTheMeetingScreens() {
        int me = logIn("host@example.com");
        ConferenceMsgActivity details = openDetails(scheduled(me, guest, "Kick-off", null));
        details.findViewById(R.id.conf_msg_start_conf_button).performClick();
        PopupWindow join = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        join.getContentView().findViewById(R.id.join_conference_network_btn).performClick();
        Intent meeting = StubLogin.nextScreen(details);
        assertNotNull(meeting);
        assertEquals(ReadyMeetingActivity.class.getName(), meeting.getComponent().getClassName());
        MeetingReq req = (MeetingReq) meeting.getSerializableExtra("ConferenceReq");
        assertEquals(String.valueOf(me), req.getUserId());
    }

    @Test
    public void newConferenceRefusesAZeroLength() {
        logIn("host@example.com");
        ConferenceCalendarActivity calendar = Robolectric.buildActivity(ConferenceCalendarActivity.class).setup().get();
        settle();
        shadowOf(calendar).getNextStartedActivity(); // the calendar's first-use guide
        calendar.findViewById(R.id.add_conference_btn).performClick();
        AddConferenceActivity add = next(calendar, AddConferenceActivity.class);
        View length = add.findViewById(R.id.add_conf_duration_et);
        long now = SystemClock.uptimeMillis();
        length.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(add.getString(R.string.conf_time_no_zero), ShadowToast.getTextOfLatestToast());
        assertTrue(text(add, R.id.add_conf_duration_et).contains("15"));
    }
}
