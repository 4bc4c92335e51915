package com.sellelor.uc.activity.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Instrumentation;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cydelix.join.ui.JoinMeetingActivity;
import com.cydelix.meeting.InMeeting;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.ready.ui.ReadyMeetingActivity;
import com.cydelix.sdk.MeetingReq;
import com.cydelix.sdk.TangInterface;
import com.cydelix.user.ui.UserCallHistoryActivity;
import com.cydelix.user.ui.UserUnJoinActivity;
import com.sellelor.contact.ui.ContactActivity;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.contact.AddressBookJobsTest;
import com.sellelor.uc.activity.contact.OrganizationActivity;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.activity.select.SelectContacterActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.util.Calendar;

import stubserver.StubServer;
import stubserver.routes.ContactRoutes;
import stubserver.routes.ConferenceRoutes;
import stubserver.routes.AccountRoutes;
import stubserver.routes.SettingsInteractContactRoutes;

/** The conference jobs of a signed-in user (logged in through the login screen), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceJobsTest {
    private static final String PASSWORD = "Secret-123";
    private StubServer server;
    private int host;
    private int guest;
    /** The join request the conference's Start handed the meeting module. */
    private MeetingReq meetingReq;

    @Before
    public void setUp() throws Exception {
        server = StubLogin.startServer();
        Constants2.setClusterServerUrl(server.baseUrl());
        ConferenceRoutes.clear();
        host = AccountRoutes.addAccount("host@example.com", PASSWORD);
        guest = AccountRoutes.addAccount("guest@example.com", PASSWORD);
        // Both work at Acme, in Sales: the directory the contacts server keeps.
        ContactRoutes.addDepartment(1, "Acme", 0);
        ContactRoutes.addDepartment(10, "Sales", 1);
        ContactRoutes.addPerson(host, "Ho Host", "ho host", 10, "Sales", "Manager", "13900002222");
        ContactRoutes.addPerson(guest, "Gu Guest", "gu guest", 10, "Sales", "Clerk", "13900003333");
    }

    @After
    public void tearDown() {
        InMeeting.leave();
        server.stop();
    }

    /** Lets background tasks and what they post run, ~5 s. */
    private static void settle() {
        long until = System.currentTimeMillis() + 5000;
        StubLogin.waitFor(() -> System.currentTimeMillis() > until);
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

    /** An online conference the host scheduled (from any device) with one invitee; the stand-in server holds it. */
    private static long scheduled(int hostId, int invitee, String title, String webcastPassword) {
        long eventId = ConferenceRoutes.addConference(hostId, title, System.currentTimeMillis() / 1000L + 7200, 60, invitee);
        for (com.google.gson.JsonObject conf : ConferenceRoutes.conferences()) {
            if (conf.get("eventId").getAsLong() == eventId) {
                conf.addProperty("isGnet", 1);
                if (webcastPassword != null) {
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

    /** Taps the word the screen shows (or a control's description) as a finger does. */
    private static void tap(Activity screen, String word) {
        assertTrue("no '" + word + "' to tap on " + screen.getClass().getSimpleName() + " among "
                + StubLogin.texts(screen.getWindow().getDecorView()), StubLogin.tapText(screen.getWindow().getDecorView(), word));
    }

    private static void tap(Activity screen, int word) {
        tap(screen, screen.getString(word));
    }

    /** Taps the dialog's OK (its positive button) by its word. */
    private static void okay(android.app.AlertDialog dialog) {
        String word = dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString();
        assertTrue("no '" + word + "' in the dialog", StubLogin.tapText(dialog.getWindow().getDecorView(), word));
    }

    /** Taps the confirmation's confirm, its last button, by its word (the confirmation shows from the main looper). */
    private static void confirm() {
        settle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        String[] words = StubLogin.texts(dialog.findViewById(R.id.buttonLayout)).split("\n");
        assertTrue(StubLogin.tapText(dialog.getWindow().getDecorView(), words[words.length - 1]));
    }

    /** Taps a word of the pop-up window's content. */
    private static void tap(PopupWindow popup, String word) {
        assertTrue("no '" + word + "' to tap in the pop-up", StubLogin.tapText(popup.getContentView(), word));
    }

    @Test
    public void calendarFindsTheScheduledConferenceAndItsWebcast() {
        int me = logIn("host@example.com");
        scheduled(me, guest, "Weekly review", "8899");
        // The app centre's calendar entry.
        ConferenceCalendarActivity calendar = Robolectric.buildActivity(ConferenceCalendarActivity.class).setup().get();
        assertTrue("not in the calendar", StubLogin.waitFor(() -> row(calendar, "Weekly review") >= 0));
        tap(calendar, "Weekly review");
        ConferenceMsgActivity details = next(calendar, ConferenceMsgActivity.class);
        assertEquals("Weekly review", text(details, R.id.conf_detail_subject));

        tap(details, R.string.uc_conf_webcasting_show_label);
        ConfWebcastingActivity webcast = next(details, ConfWebcastingActivity.class);
        assertTrue(text(webcast, R.id.webcasting_pwd_tv).contains("8899"));
    }

    /**
     * The calendar's day numbers and the list's day headers shown read against what lies under them: a contrast of
     * 4.5 to 1 or more with the nearest background drawn (pictures as the device decodes them: GraphicsMode NATIVE).
     */
    public static void assertCalendarReadable(ConferenceCalendarActivity calendar) {
        View root = calendar.getWindow().getDecorView();
        assertTrue(StubLogin.drawnOnScreen(root, root)); // the window laid out, its list's rows in it
        assertTrue("no day number shown", readable(root, calendar.findViewById(R.id.view_pager), "\\d+") > 0);
        assertTrue("no day header shown", readable(root, calendar.findViewById(R.id.listView), "\\d+/\\d+.*") > 0);
        // the title bar's Today lies on its calendar picture
        TextView today = calendar.findViewById(R.id.tv_eng_today);
        assertTrue(StubLogin.drawnOnScreen(root, today));
        assertTrue("'Today' can't be read", ColorUtils.calculateContrast(today.getCurrentTextColor(), drawnUnder(today)) >= 4.5);
    }

    /** The colour drawn under the view's middle: its parent drawn without it (the pictures beside it too). */
    private static int drawnUnder(View view) {
        View parent = (View) view.getParent();
        Bitmap shot = Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888);
        view.setVisibility(View.INVISIBLE);
        parent.draw(new Canvas(shot));
        view.setVisibility(View.VISIBLE);
        int pixel = shot.getPixel(view.getLeft() + view.getWidth() / 2, view.getTop() + view.getHeight() / 2);
        return Color.alpha(pixel) == 255 ? pixel : under(parent);
    }

    /** Checks each text under the view that matches and is shown; answers how many it checked. */
    private static int readable(View root, View view, String matching) {
        int checked = 0;
        if (view instanceof TextView && ((TextView) view).getText().toString().matches(matching)
                && StubLogin.drawnOnScreen(root, view)) {
            TextView text = (TextView) view;
            assertTrue("'" + text.getText() + "' can't be read",
                    ColorUtils.calculateContrast(text.getCurrentTextColor(), under(text)) >= 4.5);
            checked++;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            checked += readable(root, ((ViewGroup) view).getChildAt(i), matching);
        }
        return checked;
    }

    /** The colour drawn under the view: its own background's, or else what lies under its parent. */
    private static int under(View view) {
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        if (view.getBackground() != null) {
            Drawable background = view.getBackground().getConstantState().newDrawable();
            background.setBounds(0, 0, 1, 1);
            background.draw(new Canvas(pixel));
        }
        return Color.alpha(pixel.getPixel(0, 0)) == 255 ? pixel.getPixel(0, 0) : under((View) view.getParent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void guestDeclinesAndTheDetailsShowTheReply() {
        long eventId = scheduled(host, guest, "Design talk", null);
        ConferenceCalendarActivity calendar = meetingsTab("guest@example.com");
        assertTrue("not in the calendar", StubLogin.waitFor(() -> row(calendar, "Design talk") >= 0));
        assertCalendarReadable(calendar);
        tap(calendar, "Design talk");
        ConferenceMsgActivity details = next(calendar, ConferenceMsgActivity.class);
        assertEquals("Design talk", text(details, R.id.conf_detail_subject));
        // The invitee, who has not replied yet, declines with the details' own button.
        tap(details, R.string.msg_conf_reject_msg);
        confirm();
        StubLogin.waitFor(() -> ConferenceRoutes.reply(eventId, guest) != null);
        assertEquals("DECLINED", ConferenceRoutes.reply(eventId, guest));
        settle();
        assertEquals(details.getString(R.string.chat_confmsg_rejected_title), text(details, R.id.conf_msg_already_state_tv));
        assertFalse(StubLogin.drawnOnScreen(details.getWindow().getDecorView(), details.findViewById(R.id.conf_msg_accept_ly)));

        // The members row opens the participants' list: the host and the one who declined.
        tap(details, text(details, R.id.conf_detail_member_count));
        PartStatusActivity parts = next(details, PartStatusActivity.class);
        assertEquals(parts.getString(R.string.conf_part_detail, 2), text(parts, R.id.common_title_tv));
    }

    /** Logs in through the login screen and taps the main screen's Meetings tab; answers its calendar. */
    private ConferenceCalendarActivity meetingsTab(String account) {
        MainActivity main = StubLogin.logIn(account, PASSWORD);
        InMeeting.setUp(); // a phone's display and front camera
        StubLogin.openTab(main, R.string.home_conference_label);
        shadowOf(main).getNextStartedActivity(); // the calendar's first-use guide
        return (ConferenceCalendarActivity) StubLogin.tabView(main, R.id.add_conference_btn).getContext();
    }

    /** The Meetings tab's calendar, whose row of the conference opens its details. */
    private ConferenceMsgActivity detailsFromTheMeetingsTab(String account, String title) {
        ConferenceCalendarActivity calendar = meetingsTab(account);
        assertTrue("not in the calendar", StubLogin.waitFor(() -> row(calendar, title) >= 0));
        tap(calendar, title);
        return next(calendar, ConferenceMsgActivity.class);
    }

    /**
     * From the main screen the login opens: the Meetings tab, the conference's row, its details' Start, "join online",
     * then the meeting's ready and join screens; answers the meeting screen.
     */
    private InMeetingActivity startFromTheMeetingsTab(String account, String title) throws InterruptedException {
        ConferenceMsgActivity details = detailsFromTheMeetingsTab(account, title);
        assertTrue(text(details, R.id.conf_detail_host).contains("Ho Host"));
        tap(details, R.string.gsdk_control_enter_conf);
        PopupWindow join = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(join, "Join online");
        Intent toReady = StubLogin.nextScreen(details);
        assertEquals(ReadyMeetingActivity.class.getName(), toReady.getComponent().getClassName());
        meetingReq = (MeetingReq) toReady.getSerializableExtra("ConferenceReq");
        ReadyMeetingActivity ready = Robolectric.buildActivity(ReadyMeetingActivity.class, toReady).setup().get();
        JoinMeetingActivity joining = Robolectric.buildActivity(JoinMeetingActivity.class, InMeeting.nextStarted(ready))
                .setup().get();
        InMeeting.idle();
        tap(joining, "Join meeting");
        Intent toMeeting = InMeeting.nextStarted(joining);
        assertEquals(InMeetingActivity.class.getName(), toMeeting.getComponent().getClassName());
        InMeetingActivity meeting = Robolectric.buildActivity(InMeetingActivity.class, toMeeting).setup().get();
        InMeeting.idle();
        return meeting;
    }

    @Test
    public void startingTheConferenceEntersItsMeetingWithItsCode() throws Exception {
        long eventId = scheduled(host, guest, "Kick-off", null);
        InMeetingActivity meeting = startFromTheMeetingsTab("host@example.com", "Kick-off");
        assertEquals(String.valueOf(host), meetingReq.getUserId());
        for (com.google.gson.JsonObject conf : ConferenceRoutes.conferences()) {
            if (conf.get("eventId").getAsLong() == eventId) {
                assertEquals(conf.get("pcode1").getAsString(), meetingReq.getPcode()); // the host's code
            }
        }
        assertFalse(meeting.isFinishing());
        assertTrue(TangInterface.INSTANCE.isConferenceCreated());
        // The meeting's details show the conference's time (an hour from its start).
        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_toolbar_txt_more));
        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_more_meeting_info));
        long start = ConferenceRoutes.conferences().get(0).get("startTime").getAsLong() * 1000L;
        java.text.SimpleDateFormat hhmm = new java.text.SimpleDateFormat("HH:mm");
        String shown = StubLogin.texts(meeting.getWindow().getDecorView()); // the details pop up over the meeting
        assertTrue(shown, shown.contains(hhmm.format(start) + " - ") && shown.contains(hhmm.format(start + 3600_000L) + "\n"));
    }

    /** The More tab's video rooms: the organisation's rooms, one opened; a department's page shows its path. */
    @Test
    public void videoRoomsListTheOrganisationsRoomsAndOpenOne() {
        ConferenceRoutes.addRoom(1, "Room A", 5, "1234", "Second floor");
        com.sellelor.uc.base.common.ConfigManager.getInstance().setBoolean("video_room_remind", false); // not shown yet
        MainActivity main = StubLogin.logIn("guest@example.com", PASSWORD); // the server's default modules
        StubLogin.openTab(main, R.string.home_more_label);
        android.app.Dialog reminder = ShadowDialog.getLatestDialog(); // the video rooms' first-use reminder
        assertTrue(StubLogin.tapText(reminder.getWindow().getDecorView(), "OK"));
        assertTrue(StubLogin.tapText(StubLogin.tabView(main, R.id.gridView), main.getString(R.string.videoroom_title)));
        VideoRoomActivity rooms = next(main, VideoRoomActivity.class);
        tap(rooms, "Room A");
        VideoRoomDetailActivity detail = next(rooms, VideoRoomDetailActivity.class);
        assertEquals("Room A", text(detail, R.id.video_room_name));
        assertEquals("Second floor", text(detail, R.id.video_room_remark));

        tap(rooms, "Sales");
        VideoRoomActivity sales = next(rooms, VideoRoomActivity.class);
        String path = StubLogin.texts(sales.findViewById(R.id.horizontal_slip_container));
        assertTrue(path, path.contains("Sales\n") && !path.contains("Choose"));
    }

    /** The details' Start, "Dial in": the server calls the user's phone, and the ringing screen's Cancel hangs up. */
    @Test
    public void dialInCallsTheUsersPhoneAndCancelHangsUp() {
        scheduled(host, guest, "Stand-up", null);
        ConferenceMsgActivity details = detailsFromTheMeetingsTab("host@example.com", "Stand-up");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(details, R.string.gsdk_control_enter_conf);
        tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow(), "Dial in");
        ConfCalloutJoinActivity ringing = next(details, ConfCalloutJoinActivity.class);
        String party = ((com.sellelor.uc.biz.conf.ConfCallOutResultInfo) ringing.getIntent()
                .getSerializableExtra("extra_conf_dial_info")).partyId;
        assertTrue(ConferenceRoutes.inCall(party));
        tap(ringing, "Cancel call");
        assertTrue(StubLogin.waitFor(ringing::isFinishing));
        assertFalse(ConferenceRoutes.inCall(party));
    }

    /** In the meeting the host invites from the contact picker: the organisation is listed, a contact picked is called. */
    @Test
    public void theMeetingsInviteFromContactsCallsThePickedContact() throws Exception {
        SettingsInteractContactRoutes.addOrg(30, 0, "Support");
        SettingsInteractContactRoutes.addContact(9061, 0, "Su Park", "13800000061", "su@example.com");
        scheduled(host, guest, "Sync", null);
        InMeetingActivity meeting = startFromTheMeetingsTab("host@example.com", "Sync");
        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_toolbar_txt_user_list));
        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_meeting_invitation));
        UserCallHistoryActivity invite = Robolectric.buildActivity(UserCallHistoryActivity.class,
                shadowOf(meeting).getNextStartedActivity()).setup().get();
        InMeeting.tapPicture(invite, R.drawable.gnet_invite_contacts);
        ContactActivity picker = Robolectric.buildActivity(ContactActivity.class, StubLogin.nextScreen(invite)).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rvContacts);
        assertTrue(StubLogin.waitFor(() -> rows.getAdapter().getItemCount() == 2));
        assertTrue(StubLogin.texts(rows).contains("Support\n"));
        assertTrue(StubLogin.tapPicture(picker.getWindow().getDecorView(), "Su Park", R.drawable.ic_check_normal));
        String done = picker.getString(R.string.ct_pick_done, 1);
        assertTrue(StubLogin.waitFor(() -> done.equals(text(picker, R.id.tvDone))));
        tap(picker, done);

        InMeeting.idle();
        tap(invite, text(invite, R.id.gnet_user_call_history_call_action)); // "Call now (1/...)"
        UserUnJoinActivity calling = Robolectric.buildActivity(UserUnJoinActivity.class,
                shadowOf(invite).getNextStartedActivity()).setup().get();
        InMeeting.idle();
        RecyclerView called = calling.findViewById(R.id.gnet_user_unjoin_list_rv);
        assertEquals("Su Park", ((TextView) called.getChildAt(0).findViewById(R.id.gnet_user_unjoin_item_name)).getText().toString());
        assertNotNull(SessionManager3.getInstance().getCurrentUser()); // still signed in
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newConferenceRefusesAZeroLengthBooksARoomAndAsksAboutAnEmptySubject() {
        // The site manages its meeting rooms, which conferences book.
        AccountRoutes.setVisibleModules("host@example.com", "im", "chat", "calendar", "conferenceRoomManagement");
        ConferenceRoutes.addMeetingRoom("Heron suite", 12, "Berlin", "Main building", 3);
        ConferenceCalendarActivity calendar = meetingsTab("host@example.com");
        settle();
        tap(calendar, R.string.add_conference_title);
        AddConferenceActivity add = next(calendar, AddConferenceActivity.class);
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(calendar.getParent()); // the main screen, its Meetings tab, behind the form
        pick((TimePickerDialog) touch(add.findViewById(R.id.add_conf_duration_et)), 0, 0);
        assertEquals(add.getString(R.string.conf_time_no_zero), ShadowToast.getTextOfLatestToast());
        assertTrue(text(add, R.id.add_conf_duration_et).contains("15"));

        // The room row's arrow opens the room list, which shows each room's size; the room picked there, Done hands
        // back to the form, which shows it as a chip whose words read on it.
        assertTrue(StubLogin.tapPicture(add.getWindow().getDecorView(), R.drawable.arrow));
        ConferenceRoomDeviceActivity rooms = next(add, ConferenceRoomDeviceActivity.class);
        assertTrue(StubLogin.texts(rooms.findViewById(R.id.conf_devices_listview)).contains("12 people\n"));
        assertTrue(StubLogin.tapPicture(rooms.getWindow().getDecorView(), "Heron suite", R.drawable.uc_circle_unselect_icon));
        tap(rooms, R.string.common_complete_btn_title);
        assertTrue(rooms.isFinishing());
        shadowOf(add).receiveResult(rooms.getIntent(), shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        assertEquals("Heron suite", add.roomInfo.roomName);
        TextView chip = add.findViewById(R.id.conf_device_tv);
        assertTrue(StubLogin.drawnOnScreen(add.getWindow().getDecorView(), chip));
        assertTrue("the room's chip can't be read", chipContrast(chip, "Heron suite") >= 4.5);

        // Sent without a subject (the user erases the one the form suggests), the form asks whether to send it so;
        // nothing is scheduled yet.
        ((TextView) add.findViewById(R.id.add_conf_subject_et)).setText("");
        tap(add, R.string.common_send_btn_title);
        settle();
        assertTrue(StubLogin.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(add.getString(R.string.add_conference_ui_check)));
        assertTrue(ConferenceRoutes.conferences().isEmpty());

        // Given a subject, it is booked with the room: its details, opened from the calendar, show the room.
        assertTrue(StubLogin.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                add.getString(R.string.common_cancel_btn_title)));
        ((TextView) add.findViewById(R.id.add_conf_subject_et)).setText("Design review");
        tap(add, R.string.common_send_btn_title);
        assertTrue(StubLogin.waitFor(add::isFinishing));
        system.callActivityOnResume(calendar.getParent()); // back on the Meetings tab
        assertTrue("not in the calendar", StubLogin.waitFor(() -> row(calendar, "Design review") >= 0));
        tap(calendar, "Design review");
        ConferenceMsgActivity details = next(calendar, ConferenceMsgActivity.class);
        TextView room = details.findViewById(R.id.conf_device_tv);
        assertTrue("no room in the details", StubLogin.waitFor(() ->
                StubLogin.drawnOnScreen(details.getWindow().getDecorView(), room) && chipContrast(room, "Heron suite") > 0));
        assertTrue("the room's chip can't be read", chipContrast(room, "Heron suite") >= 4.5);
    }

    /**
     * The contrast of a chip's words (a room the text view draws as a chip, its words first) with the chip under
     * them, or 0 where the text view draws no such words.
     */
    private static double chipContrast(TextView view, String words) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        int[] drawnIn = {0};
        view.draw(new Canvas(shot) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (text.startsWith(words)) {
                    drawnIn[0] = paint.getColor();
                }
                super.drawText(text, x, y, paint);
            }
        });
        // the chip's own colour: its padding before the words
        int chip = shot.getPixel(view.getPaddingLeft() + 2, view.getHeight() / 2);
        return drawnIn[0] == 0 ? 0 : ColorUtils.calculateContrast(drawnIn[0], chip);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scheduledWeeklyConferenceWithAnInviteeShowsInTheCalendar() {
        // The site opens the enterprise address book (the organization) to its users.
        AccountRoutes.setVisibleModules("host@example.com", "im", "chat", "calendar", "enterpriseAddressBook");
        logIn("host@example.com");
        ActivityController<ConferenceCalendarActivity> shown = Robolectric.buildActivity(ConferenceCalendarActivity.class).setup();
        ConferenceCalendarActivity calendar = shown.get();
        settle();
        shadowOf(calendar).getNextStartedActivity(); // the calendar's first-use guide
        tap(calendar, R.string.add_conference_title);
        shown.pause();
        ActivityController<AddConferenceActivity> form = Robolectric.buildActivity(AddConferenceActivity.class,
                StubLogin.nextScreen(calendar)).setup();
        AddConferenceActivity add = form.get();
        settle();
        // The subject is typed in its field, which a tap gives the focus: the words read on the field while typed.
        TextView subject = add.findViewById(R.id.add_conf_subject_et);
        assertTrue(StubLogin.tapText(add.getWindow().getDecorView(), subject.getText().toString()));
        subject.setText("Planning");
        assertTrue(subject.hasFocus() && InMeeting.readable(add.getWindow().getDecorView(), subject));
        pick((TimePickerDialog) touch(add.findViewById(R.id.add_conf_duration_et)), 1, 0);

        // Participants: from the organisation, Sales, the guest; confirmed there, the form gets them.
        tap(add, R.string.contact_add_parts_title);
        SelectContacterActivity select = next(add, SelectContacterActivity.class);
        tap(select, R.string.contact_organization_title);
        OrganizationActivity org = next(select, OrganizationActivity.class);
        tap(org, "Sales");
        OrganizationActivity sales = next(org, OrganizationActivity.class);
        tap(sales, "Gu Guest");
        tap(sales, R.string.common_confirm_btn_title);
        form.newIntent(StubLogin.nextScreen(sales));
        settle();

        // Repeat weekly, until a date four weeks on.
        tap(add, R.string.conf_advanced_p12);
        tap(add, R.string.conf_cycle_role_title);
        CycleRoleActivity repeat = next(add, CycleRoleActivity.class);
        tap(repeat, R.string.conf_repeat_weekly_p12);
        shadowOf(add).receiveResult(repeat.getIntent(), Activity.RESULT_OK, shadowOf(repeat).getResultIntent());
        tap(add, R.string.add_conference_peroid_property_end_date);
        RepeatEndDateActivity until = next(add, RepeatEndDateActivity.class);
        tap(until, R.string.conf_repeat_until_date_p12);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 28);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        okay(picker);
        settle();
        tap(until, R.string.common_back_btn_title);
        shadowOf(add).receiveResult(until.getIntent(), Activity.RESULT_OK, shadowOf(until).getResultIntent());

        tap(add, R.string.common_send_btn_title);
        StubLogin.waitFor(() -> !ConferenceRoutes.conferences().isEmpty());
        assertEquals(1, ConferenceRoutes.conferences().size());
        com.google.gson.JsonObject sent = ConferenceRoutes.conferences().get(0);
        assertEquals("Planning", sent.get("title").getAsString());
        assertTrue(sent.get("participantsLists").getAsString().contains(String.valueOf(guest)));
        assertTrue(StubLogin.waitFor(add::isFinishing));
        shown.resume(); // back on the calendar
        assertTrue("not in the calendar", StubLogin.waitFor(() -> listed(calendar, "Planning") != null));
        assertTrue(listed(calendar, "Planning").isRecurrent);
        // Its details tell how it repeats after its date, readable on the date's band.
        tap(calendar, "Planning");
        TextView date = next(calendar, ConferenceMsgActivity.class).findViewById(R.id.conf_detail_start_date);
        android.text.style.ForegroundColorSpan[] repeats = ((android.text.Spanned) date.getText())
                .getSpans(0, date.length(), android.text.style.ForegroundColorSpan.class);
        assertEquals(1, repeats.length);
        assertTrue(ColorUtils.calculateContrast(repeats[0].getForegroundColor(), under(date)) >= 4.5);
        assertTrue(ColorUtils.calculateContrast(date.getCurrentTextColor(), under(date)) >= 4.5);
    }

    @Test
    public void confidentialMeetingChosenWhereTheSiteOffersBothKinds() {
        // The site has cloud meetings, and its administrator offers the host confidential and standard ones.
        AccountRoutes.setVisibleModules("host@example.com", "im", "chat", "calendar", "cloud_meeting");
        ConferenceRoutes.setUserProperties(host, 1, 1);
        ConferenceCalendarActivity calendar = meetingsTab("host@example.com");
        settle();
        tap(calendar, R.string.add_conference_title);
        AddConferenceActivity add = next(calendar, AddConferenceActivity.class);
        ((TextView) add.findViewById(R.id.add_conf_subject_et)).setText("Board");
        // The length the server gives by default, an hour.
        assertEquals(com.sellelor.uc.base.util.DateTimeUtil.formatDurationLocalized(add, 60), text(add, R.id.add_conf_duration_et));
        tap(add, text(add, R.id.safe_current_state_tv));
        ConfModeActivity mode = next(add, ConfModeActivity.class);
        tap(mode, R.string.conf_cloud_safe);
        assertTrue(((android.widget.CompoundButton) mode.findViewById(R.id.safe_rb)).isChecked());
        tap(mode, R.string.common_back_btn_title);
        shadowOf(add).receiveResult(mode.getIntent(), shadowOf(mode).getResultCode(), shadowOf(mode).getResultIntent());
        assertEquals(add.getString(R.string.conf_cloud_safe), text(add, R.id.safe_current_state_tv));
        // Meeting boxes may join it too.
        tap(add, text(add, R.id.cloud_current_state_tv));
        ConfAllowMultipleInConfActivity ways = next(add, ConfAllowMultipleInConfActivity.class);
        tap(ways, "Allow meeting boxes");
        assertTrue(((android.widget.CompoundButton) ways.findViewById(R.id.add_conf_is_allow_box_switch)).isChecked());
        assertTrue(StubLogin.tapPicture(ways.getWindow().getDecorView(), R.drawable.bl_back));
        shadowOf(add).receiveResult(ways.getIntent(), shadowOf(ways).getResultCode(), shadowOf(ways).getResultIntent());

        tap(add, R.string.common_send_btn_title);
        assertTrue(StubLogin.waitFor(() -> !ConferenceRoutes.conferences().isEmpty()));
        assertEquals(0, ConferenceRoutes.conferences().get(0).get("confNodeType").getAsInt());
        assertEquals(60, ConferenceRoutes.conferences().get(0).get("length").getAsInt());
        // Its details mark it confidential, and its Start offers joining from a meeting box.
        ConferenceMsgActivity details = openDetails(ConferenceRoutes.conferences().get(0).get("eventId").getAsLong());
        assertEquals(View.VISIBLE, details.findViewById(R.id.safe_iv).getVisibility());
        tap(details, R.string.gsdk_control_enter_conf);
        PopupWindow join = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(StubLogin.texts(join.getContentView()).contains("Meeting box"));
        assertEquals(View.VISIBLE, join.getContentView().findViewById(R.id.join_conference_box_btn).getVisibility());
    }

    /** Touches the field (as a finger lifting off it); answers the dialog it opens. */
    private static android.app.Dialog touch(View field) {
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        return ShadowDialog.getLatestDialog();
    }

    private static void pick(TimePickerDialog picker, int hours, int minutes) {
        picker.updateTime(hours, minutes);
        okay(picker);
        settle();
    }

    private static Conference listed(ConferenceCalendarActivity calendar, String title) {
        int row = row(calendar, title);
        return row < 0 ? null : (Conference) calendar.confAdapter.getItem(row);
    }

    private static int row(ConferenceCalendarActivity calendar, String title) {
        for (int i = 0; i < calendar.confAdapter.getCount(); i++) {
            Object item = calendar.confAdapter.getItem(i);
            if (item instanceof Conference && title.equals(((Conference) item).confName)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void hostRenamesThenCancelsFromTheDetails() {
        scheduled(host, guest, "Retro", null);
        ConferenceMsgActivity details = detailsFromTheMeetingsTab("host@example.com", "Retro");
        // Loaded, the details show no "Loading…"; the host is asked for no reply.
        View root = details.getWindow().getDecorView();
        for (int id : new int[] {R.id.common_progress_msg, R.id.conf_msg_accept_ly, R.id.conf_msg_reject_ly}) {
            assertFalse(StubLogin.drawnOnScreen(root, details.findViewById(id)));
        }
        tap(details, R.string.home_more_label);
        tap(details.moreMenuWindow, details.getString(R.string.edit_confrence_title));
        AddConferenceActivity edit = next(details, AddConferenceActivity.class);
        assertEquals("Retro", text(edit, R.id.add_conf_subject_et));
        ((TextView) edit.findViewById(R.id.add_conf_subject_et)).setText("Retro 2");
        tap(edit, R.string.common_send_btn_title);
        assertTrue(StubLogin.waitFor(edit::isFinishing));
        shadowOf(details).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(),
                shadowOf(edit).getResultIntent());
        StubLogin.waitFor(() -> "Retro 2".equals(text(details, R.id.conf_detail_subject)));
        assertEquals("Retro 2", text(details, R.id.conf_detail_subject));

        tap(details, R.string.home_more_label);
        tap(details.moreMenuWindow, details.getString(R.string.conf_detail_cancle_meet));
        confirm();
        StubLogin.waitFor(() -> ConferenceRoutes.conferences().get(0).get("cancelled").getAsBoolean());
        assertTrue(ConferenceRoutes.conferences().get(0).get("cancelled").getAsBoolean());
        settle();
        assertEquals(details.getString(R.string.chat_confmsg_canceled_title), text(details, R.id.conf_msg_already_state_tv));
    }

    /** Edited, a conference that is not online stays so, as the form shows it. */
    @Test
    public void editedConferenceThatIsNotOnlineStaysSo() {
        AccountRoutes.setVisibleModules("host@example.com", "im", "chat", "calendar", "cloud_meeting");
        ConferenceRoutes.addConference(host, "Lunch", System.currentTimeMillis() / 1000L + 7200, 60, guest);
        ConferenceMsgActivity details = detailsFromTheMeetingsTab("host@example.com", "Lunch");
        tap(details, R.string.home_more_label);
        tap(details.moreMenuWindow, details.getString(R.string.edit_confrence_title));
        AddConferenceActivity edit = next(details, AddConferenceActivity.class);
        assertEquals(edit.getString(R.string.conf_cloud_close_state_label), text(edit, R.id.cloud_current_state_tv));
        ((TextView) edit.findViewById(R.id.add_conf_subject_et)).setText("Team lunch");
        tap(edit, R.string.common_send_btn_title);
        assertTrue(StubLogin.waitFor(edit::isFinishing));
        assertEquals(0, ConferenceRoutes.conferences().get(0).get("isGnet").getAsInt());
    }

    @Test
    public void hostSeesEachInviteesReply() {
        int third = AccountRoutes.addAccount("third@example.com", PASSWORD);
        long eventId = ConferenceRoutes.addConference(host, "Budget", System.currentTimeMillis() / 1000L + 7200, 60, guest, third);
        ConferenceRoutes.addReply(eventId, guest, "DECLINED"); // as the invitees' own clients sent them
        ConferenceRoutes.addReply(eventId, third, "ACCEPTED");
        ConferenceMsgActivity details = detailsFromTheMeetingsTab("host@example.com", "Budget");
        assertEquals(details.getString(R.string.cond_detail_part_reject_count, 1),
                text(details, R.id.conf_detail_member_rejected_count));
        // The host counts as accepted, with the one who accepted: as many as the list below groups there.
        assertEquals(details.getString(R.string.cond_detail_part_accept_count, 2),
                text(details, R.id.conf_detail_member_accepted_count));
        tap(details, text(details, R.id.conf_detail_member_count));
        PartStatusActivity parts = next(details, PartStatusActivity.class);
        // Grouped by reply: the host and the one who accepted, then the one who declined.
        java.util.List<String> rows = AddressBookJobsTest.rows(parts.listView);
        int accepted = rows.indexOf(parts.getString(R.string.cond_detail_part_accept, 2));
        assertTrue(rows.toString(), accepted >= 0 && rows.indexOf(parts.getString(R.string.cond_detail_part_reject)) > accepted);
    }

    /** Dialling in, the server's call rings the phone: the ringing screen gives way to it. */
    @Test
    public void dialInClosesTheRingingScreenWhenThePhoneRings() {
        scheduled(host, guest, "Stand-up", null);
        ConferenceMsgActivity details = detailsFromTheMeetingsTab("host@example.com", "Stand-up");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(details, R.string.gsdk_control_enter_conf);
        tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow(), "Dial in");
        ConfCalloutJoinActivity ringing = next(details, ConfCalloutJoinActivity.class);
        assertFalse(ringing.isFinishing());
        // the system's phone state broadcast, as the phone sends it when the call rings
        org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(android.telephony.TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                        .putExtra(android.telephony.TelephonyManager.EXTRA_STATE, android.telephony.TelephonyManager.EXTRA_STATE_RINGING)
                        .putExtra(android.telephony.TelephonyManager.EXTRA_INCOMING_NUMBER, "13900002222"));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // no time passes: the screen's own time-out stays away
        assertTrue(ringing.isFinishing());
    }
}
