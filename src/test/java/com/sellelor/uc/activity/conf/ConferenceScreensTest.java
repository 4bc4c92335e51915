package com.sellelor.uc.activity.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.activity.msgmgr.ConfSummaryListActivity;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.biz.conf.ConfSummary;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.VideoRoom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;
import stubserver.routes.ConferenceRoutes;

/** Conference screens that need no signed-in user, each opened the way the program opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // one process for all tests: a user an earlier test signed in is forgotten (its session is unknown here)
        // and not signed in again on its own
        SessionManager3.getInstance().clearCurrentUser();
        com.sellelor.uc.base.common.ConfigManager.getInstance().setBoolean("auto_login_app", false);
        server = StubServer.start(0);
        Constants2.setClusterServerUrl(server.baseUrl());
        ConferenceRoutes.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Opens the next screen the given one started, as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return screen;
    }

    /** Taps the word the screen shows (or a control's description) as a finger does. */
    private static void tap(Activity screen, String word) {
        assertTrue("no '" + word + "' to tap on " + screen.getClass().getSimpleName() + " among "
                + StubLogin.texts(screen.getWindow().getDecorView()), StubLogin.tapText(screen.getWindow().getDecorView(), word));
    }

    @Test
    public void summaryAndEncryptedRecordingOpenFromTheSummaryList() {
        Conference conf = new Conference();
        conf.eventId = ConferenceRoutes.addConference(5, "Budget", System.currentTimeMillis() / 1000L - 7200, 60);
        conf.confName = "Budget";
        ConferenceRoutes.addSummary(conf.eventId, 0, "Budget minutes", "<p>Agreed on the plan</p>", 5, "");
        long recordingId = ConferenceRoutes.addSummary(conf.eventId, 1, "Budget recording", "", 5, "4321");
        // What the details screen's summary entry opens.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_conference", conf);
        bundle.putLong("extra_session_id", 1L);
        ConfSummaryListActivity list = Robolectric.buildActivity(ConfSummaryListActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        settle();

        tap(list, list.getString(R.string.project_team_summary_share_label));
        ConfSummaryInfoActivity info = next(list, ConfSummaryInfoActivity.class);
        assertTrue(((TextView) info.findViewById(R.id.conf_summary_info_subject_body)).getText().toString()
                .endsWith("Budget minutes"));

        // The recording's row shows its conference's title.
        tap(list, list.getString(R.string.chatoption_summary_title, "Budget"));
        MeetingEncryptActivity recording = next(list, MeetingEncryptActivity.class);
        String password = ((TextView) recording.findViewById(R.id.recording_pwd_tv)).getText().toString();
        assertTrue(password.contains("4321"));
        // Its settings: the password is copied by a tap; the menu deletes the recording.
        tap(recording, password);
        assertEquals("4321", recording.getSystemService(android.content.ClipboardManager.class).getPrimaryClip()
                .getItemAt(0).getText().toString());
        assertTrue(StubLogin.tapPicture(recording.getWindow().getDecorView(), R.drawable.title_more_icon));
        settle();
        assertTrue(StubLogin.tapText(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView(), recording.getString(R.string.common_del_btn_title)));
        settle();
        assertTrue(!ConferenceRoutes.hasSummary(recordingId));
        assertTrue(recording.isFinishing());
    }

    @Test
    public void dialPadComposesTheNumberAndRefusesAnEmptyOne() {
        DialpadActivity pad = Robolectric.buildActivity(DialpadActivity.class).setup().get();
        tap(pad, "Call");
        assertTrue(!pad.isFinishing());

        ((TextView) pad.findViewById(R.id.conf_meeting_dialpad_country_tv)).setText("+86");
        ((TextView) pad.findViewById(R.id.conf_meeting_dialpad_areacode_et)).setText("010");
        for (String key : new String[]{"1", "2", "3", "Remove", "9"}) {
            tap(pad, key);
        }
        tap(pad, "Call");
        assertTrue(pad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        assertEquals("+8610129", shadowOf(pad).getResultIntent().getStringExtra("extra_dialpad_number"));
    }

    /** Touches the view and sets the time picker it opens to hours:minutes. */
    private static void pickDuration(View field, int hours, int minutes) {
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hours, minutes);
        assertTrue(StubLogin.tapText(picker.getWindow().getDecorView(), picker.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()));
        settle();
    }

    @Test
    public void editTimeRefusesAZeroLengthAndHandsBackTheNewEnd() {
        long start = 1797411600L; // 2026-12-16 09:00 UTC
        Conference conf = new Conference();
        conf.eventId = 4713;
        conf.confName = "Review";
        // What AddConferenceActivity's busy/free row passes.
        Intent intent = new Intent().putExtra("extra_conference", conf)
                .putExtra("extra_conf_startTime", start).putExtra("extra_conf_endTime", start + 3600)
                .putExtra("extra_contacter_list", new ArrayList<Object>())
                .putExtra("extra_email_phone_list", new ArrayList<Object>())
                .putExtra("extra_phone_contacter_list", new ArrayList<Object>());
        EditConferTimeActivity edit = Robolectric.buildActivity(EditConferTimeActivity.class, intent).setup().get();
        settle();
        View length = edit.findViewById(R.id.mettingtime);

        pickDuration(length, 0, 0);
        assertEquals(edit.getString(R.string.conf_time_no_zero), ShadowToast.getTextOfLatestToast());

        pickDuration(length, 2, 0);
        tap(edit, edit.getString(R.string.common_back_btn_title));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(start, shadowOf(edit).getResultIntent().getLongExtra("extra_conf_startTime", 0));
        assertEquals(start + 7200, shadowOf(edit).getResultIntent().getLongExtra("extra_conf_endTime", 0));
    }

    @Test
    public void editTimeKeepsTheLengthWhenItsPickerIsCancelled() {
        long start = 1797411600L;
        Intent intent = new Intent().putExtra("extra_conference", new Conference())
                .putExtra("extra_conf_startTime", start).putExtra("extra_conf_endTime", start + 3600)
                .putExtra("extra_contacter_list", new ArrayList<Object>());
        EditConferTimeActivity edit = Robolectric.buildActivity(EditConferTimeActivity.class, intent).setup().get();
        settle();
        View length = edit.findViewById(R.id.mettingtime);
        long now = SystemClock.uptimeMillis();
        length.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(2, 0);
        assertTrue(StubLogin.tapText(picker.getWindow().getDecorView(), picker.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString()));
        settle();
        tap(edit, edit.getString(R.string.common_back_btn_title));
        assertEquals(start + 3600, shadowOf(edit).getResultIntent().getLongExtra("extra_conf_endTime", 0));
    }

    @Test
    public void editTimeKeepsTheChosenLengthWhenTheStartMoves() {
        long start = 1797411600L;
        Intent intent = new Intent().putExtra("extra_conference", new Conference())
                .putExtra("extra_conf_startTime", start).putExtra("extra_conf_endTime", start + 3600)
                .putExtra("extra_contacter_list", new ArrayList<Object>());
        EditConferTimeActivity edit = Robolectric.buildActivity(EditConferTimeActivity.class, intent).setup().get();
        settle();
        pickDuration(edit.findViewById(R.id.mettingtime), 2, 0);
        pickDuration(edit.findViewById(R.id.start_time_tv), 14, 30);
        tap(edit, edit.getString(R.string.common_back_btn_title));
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals(result.getLongExtra("extra_conf_startTime", 0) + 7200, result.getLongExtra("extra_conf_endTime", 0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void meetingRoomWithoutPicturesShowsItsSizeAndOpensWithItsDefaultPicture() {
        ConferenceRoutes.addMeetingRoom("Room B", 8, "Berlin", "Main building", 2); // no picture of its own
        // the room list, as the new-conference form's room field opens it
        long start = System.currentTimeMillis() / 1000L + 3600;
        Intent intent = new Intent().putExtra("extra_conf_startTime", start).putExtra("extra_conf_endTime", start + 3600)
                .putExtra("extra_event_id", 0L).putExtra("extra_gnet_check_status", true);
        ConferenceRoomDeviceActivity rooms = Robolectric.buildActivity(ConferenceRoomDeviceActivity.class, intent)
                .setup().get();
        settle();
        assertTrue(StubLogin.texts(rooms.findViewById(R.id.conf_devices_listview)).contains("8 people\n"));
        tap(rooms, "Room B");
        ConfRoomDetailActivty detail = next(rooms, ConfRoomDetailActivty.class);
        assertEquals("8 people", ((TextView) detail.findViewById(R.id.conf_room_capacity_tv)).getText().toString());
        tap(detail, detail.getString(R.string.conf_room_picture_p12));
        // the picture opens in the viewer: the room's default picture
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        List<MediaContent> pictures = (List<MediaContent>) viewer.getSerializableExtra("extra_media_content_list");
        assertNotNull(BitmapFactory.decodeFile(pictures.get(0).media_down_url));
    }
}
