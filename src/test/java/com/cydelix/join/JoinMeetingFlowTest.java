package com.cydelix.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.cydelix.join.ui.JoinMeetingActivity;
import com.cydelix.meeting.InMeeting;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.ready.ui.ReadyMeetingActivity;
import com.cydelix.sdk.BaseResp;
import com.cydelix.sdk.MeetingReq;
import com.cydelix.sdk.TangInterface;
import com.cydelix.tangmeeting.R;
import com.sellelor.uc.activity.login.StubLogin;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.routes.MeetingCoreRoutes;

/**
 * Joining a meeting as the program does (TangInterface.joinConference with the code and name the
 * user typed): the ready screen looks the code up, the join screen joins over the engine, and the
 * meeting screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinMeetingFlowTest {

    private StubServer server;
    private Application app;
    private final List<BaseResp<String>> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubLogin.startServer();
        app = InMeeting.setUp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent join(String code, String name) {
        MeetingReq req = new MeetingReq();
        req.setPcode(code);
        req.setName(name);
        TangInterface.INSTANCE.joinConference(app, req, results::add);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aBookedCodeAndNameLeadThroughTheReadyAndJoinScreensIntoTheMeeting() throws Exception {
        MeetingCoreRoutes.addConference("31415926", "Weekly", 7L, "Ann");

        Intent toReady = join("31415926", "Bob");
        assertEquals(ReadyMeetingActivity.class.getName(), toReady.getComponent().getClassName());
        ReadyMeetingActivity ready = Robolectric.buildActivity(ReadyMeetingActivity.class, toReady).setup().get();

        Intent toJoin = StubLogin.nextScreen(ready);
        assertNotNull(toJoin);
        assertEquals(JoinMeetingActivity.class.getName(), toJoin.getComponent().getClassName());
        JoinMeetingActivity joining = Robolectric.buildActivity(JoinMeetingActivity.class, toJoin).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // no "UC" action bar over the confirmation: its close picture shows whole at the top
        assertNull(joining.getSupportActionBar());
        View close = joining.findViewById(R.id.gnet_join_btn_close);
        Rect seen = new Rect();
        assertTrue(StubLogin.drawnOnScreen(close, close) && close.getGlobalVisibleRect(seen));
        assertEquals(close.getHeight(), seen.height());
        InMeeting.tapText(joining, "Join meeting");

        Intent toMeeting = StubLogin.nextScreen(joining);
        assertNotNull(toMeeting);
        assertEquals(InMeetingActivity.class.getName(), toMeeting.getComponent().getClassName());
        InMeetingActivity meeting = Robolectric.buildActivity(InMeetingActivity.class, toMeeting).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, meeting.isFinishing());
    }

    @Test
    public void anEmptyCodeIsRefusedBeforeTheJoinScreen() throws Exception {
        ReadyMeetingActivity ready = Robolectric.buildActivity(ReadyMeetingActivity.class, join("", "Bob")).setup().get();
        for (int i = 0; i < 200 && !ready.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(ready.isFinishing());
        assertNull(shadowOf(ready).getNextStartedActivity());
        assertFalse(results.get(0).getResult());
        assertEquals(MeetingCoreRoutes.INVALID_PCODE, results.get(0).getErrorCode());
        // the user is told why, in the app's words for the code
        assertEquals(app.getString(R.string.e50701), ShadowToast.getTextOfLatestToast());
    }
}
