package com.cydelix.meeting.waiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydelix.meeting.InMeeting;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.sdk.manager.TangService;
import com.cydelix.tangmeeting.R;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.intArray;
import com.tang.meetingsdk.meetingsdk;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.routes.MeetingCoreRoutes;

/** The waiting room: a joiner waits there while it is open, until the host admits them into the meeting. */
@RunWith(RobolectricTestRunner.class)
public class WaitingRoomTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubLogin.startServer();
        app = InMeeting.setUp();
    }

    @After
    public void tearDown() {
        InMeeting.leave();
        server.stop();
    }

    @Test
    public void aJoinerWaitsUntilTheHostAdmitsThemIntoTheMeeting() throws Exception {
        MeetingCoreRoutes.Conference weekly = MeetingCoreRoutes.addConference("46368", "Weekly", InMeeting.HOST, "Ann");
        // the host, on a device of her own, is in the meeting with the waiting room open
        IMeetingGroup ann = meetingsdk.CreateMeetingGroup(null, null);
        ann.JoinMeeting("{\"conferenceId\": " + weekly.tempConferenceId + ", \"userId\": 7, \"userName\": \"Ann\", \"roles\": 4}");
        InMeeting.idle();
        IMeeting annMeeting = ann.GetMainMeeting();
        annMeeting.SetWaitingRoomStatus(true);

        Intent toWaiting = InMeeting.nextStarted(InMeeting.join(app, "46368", "Bob", null));
        assertEquals(WaitingRoomActivity.class.getName(), toWaiting.getComponent().getClassName());
        WaitingRoomActivity waiting = Robolectric.buildActivity(WaitingRoomActivity.class, toWaiting).setup().get();
        InMeeting.idle();
        assertEquals("Weekly", ((TextView) waiting.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(1, annMeeting.GetUserService().Count());

        intArray bob = new intArray(1);
        bob.setitem(0, TangService.getInstance().getSelf().ID());
        annMeeting.UpdateWaitingUsersStatus(bob.cast(), 1, false);
        Intent toMeeting = InMeeting.nextStarted(waiting);
        assertEquals(InMeetingActivity.class.getName(), toMeeting.getComponent().getClassName());
        assertEquals(2, annMeeting.GetUserService().Count());
    }

    @Test
    public void theHostAdmitsAWaitingUserFromTheWaitingList() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "75025", "Ann", String.valueOf(InMeeting.HOST));
        // the waiting room is opened from another of the host's devices, then Carl joins and waits
        IMeetingGroup annsTablet = meetingsdk.CreateMeetingGroup(null, null);
        annsTablet.JoinMeeting("{\"conferenceId\": " + InMeeting.conference.tempConferenceId + ", \"userId\": 7, \"userName\": \"Ann\", \"roles\": 4}");
        InMeeting.idle();
        annsTablet.GetMainMeeting().SetWaitingRoomStatus(true);
        IMeetingGroup carl = InMeeting.joinOther("Carl");

        InMeeting.tapText(meeting, app.getString(R.string.gnet_toolbar_txt_more));
        // the host's waiting room entry counts who waits: "Waiting room(1)"
        InMeeting.tapText(meeting, app.getString(R.string.gnet_toolbar_txt_waiting_room) + "(1)");
        WaitingListActivity list = Robolectric.buildActivity(WaitingListActivity.class, shadowOf(meeting).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && rows.getChildAt(0).findViewById(R.id.join) == null; i++) {
            InMeeting.idle();
            Thread.sleep(20);
        }
        assertEquals("Carl", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        InMeeting.tapText(list, app.getString(R.string.gnet_waiting_admit));
        assertEquals(app.getString(R.string.gnet_waiting_title, 0), ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, carl.GetMainMeeting().GetUserService().Count());

        // the list's title bar closes it
        InMeeting.tapText(list, "Close");
        assertTrue(list.isFinishing());
    }
}
