package com.cydelix.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydelix.call.CallActivity;
import com.cydelix.meeting.InMeeting;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.tangmeeting.R;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** The host's invitation from the meeting: the user list's invite opens the invitation screen, whose dialled number is called. */
@RunWith(RobolectricTestRunner.class)
public class MeetingInvitationTest {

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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theNumberDialledOnTheInvitationScreenIsCalled() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "31415926", "Ann", String.valueOf(InMeeting.HOST));
        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_toolbar_txt_user_list));
        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_meeting_invitation));
        Intent toInvite = shadowOf(meeting).getNextStartedActivity();
        assertEquals(UserCallHistoryActivity.class.getName(), toInvite.getComponent().getClassName());
        UserCallHistoryActivity invite = Robolectric.buildActivity(UserCallHistoryActivity.class, toInvite).setup().get();
        // the line over the list ("Invite from contacts or dial a number") reads
        TextView tip = invite.findViewById(R.id.text);
        assertTrue(StubLogin.drawnOnScreen(tip, tip) && InMeeting.readable(invite.getWindow().getDecorView(), tip));

        InMeeting.tapText(invite, invite.getString(R.string.gnet_user_call_dial));
        Intent toDial = shadowOf(invite).getNextStartedActivity();
        CallActivity dial = Robolectric.buildActivity(CallActivity.class, toDial).setup().get();
        ((EditText) dial.findViewById(R.id.tv_dailing_number)).setText("13800138000");
        InMeeting.tapPicture(dial, R.drawable.gnet_dial_call);
        shadowOf(invite).receiveResult(toDial, shadowOf(dial).getResultCode(), shadowOf(dial).getResultIntent());

        Intent toCalling = shadowOf(invite).getNextStartedActivity();
        assertEquals(UserUnJoinActivity.class.getName(), toCalling.getComponent().getClassName());
        UserUnJoinActivity calling = Robolectric.buildActivity(UserUnJoinActivity.class, toCalling).setup().get();
        InMeeting.idle();
        RecyclerView rows = calling.findViewById(R.id.gnet_user_unjoin_list_rv);
        assertEquals(1, rows.getChildCount());
        assertEquals("13800138000", ((TextView) rows.getChildAt(0).findViewById(R.id.gnet_user_unjoin_item_name)).getText().toString());
        TextView status = rows.getChildAt(0).findViewById(R.id.gnet_user_unjoin_item_call_result);
        assertEquals(app.getString(R.string.gnet_calling_user), status.getText().toString());
        assertTrue(InMeeting.readable(calling.getWindow().getDecorView(), status));

        // no "UC" action bar over the calling screen: its title, the row's "Hang up" and the call button read
        assertNull(calling.getSupportActionBar());
        TextView title = calling.findViewById(R.id.gnet_user_unjoin_bar);
        assertEquals(app.getString(R.string.gnet_user_unjoin_title, 1), title.getText().toString());
        assertTrue(StubLogin.drawnOnScreen(title, title) && InMeeting.readable(calling.getWindow().getDecorView(), title));
        TextView hangUp = rows.getChildAt(0).findViewById(R.id.gnet_user_unjoin_item_action);
        assertEquals("Hang up", hangUp.getText().toString());
        assertTrue(InMeeting.readable(rows.getChildAt(0), hangUp));
        assertTrue(InMeeting.readable(calling.getWindow().getDecorView(), calling.findViewById(R.id.gnet_user_unjoin_call_action)));
        // "Hang up all" ends the call: the row's button then calls
        InMeeting.tapText(calling, app.getString(R.string.gnet_calls_all_hangup));
        TextView call = rows.getChildAt(0).findViewById(R.id.gnet_user_unjoin_item_action);
        assertTrue(StubLogin.drawnOnScreen(rows, call));
        assertEquals("Call", call.getText().toString());
        // and its close picture closes it
        InMeeting.tapPicture(calling, R.drawable.gnet_ic_tip_close);
        assertTrue(calling.isFinishing());
    }
}
