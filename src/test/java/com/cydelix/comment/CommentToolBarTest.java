package com.cydelix.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import com.cydelix.meeting.InMeeting;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.tangmeeting.R;
import com.sellelor.uc.activity.login.StubLogin;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IQSDesktopStream;
import com.tang.meetingsdk.IQSStreamHelper;
import com.tang.meetingsdk.QSStreamType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Comment on a desktop another participant shares: the tool bar opens over it, a tool is picked and the bar folds. */
@RunWith(RobolectricTestRunner.class)
public class CommentToolBarTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        app = InMeeting.setUp(server);
    }

    @After
    public void tearDown() {
        InMeeting.leave();
        server.stop();
    }

    /** The participant shares their desktop and opens comment on it. */
    private static void shareWithComment(IMeetingGroup sharer) {
        IQSDesktopStream desktop = IQSStreamHelper.convert2IQSDesktopStream(
                sharer.GetMainMeeting().GetStreamService().GetStream(QSStreamType.desktop, 0));
        desktop.StartShare(1, 0, 0, "");
        desktop.OpenComment(null);
        InMeeting.idle();
    }

    @Test
    public void theHostOpensTheCommentToolsOnASharedDesktopAndPicksTheEraser() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "14142135", "Ann", String.valueOf(InMeeting.HOST));
        shareWithComment(InMeeting.joinOther("Carl"));
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.shrink_layout).getVisibility());

        // the collapsed comment button shows the pen and its word
        InMeeting.tapPicture(meeting, R.drawable.gnet_ic_fountain_pan_black);
        assertEquals(View.GONE, meeting.findViewById(R.id.shrink_layout).getVisibility());
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.open_layout).getVisibility());

        // the opened tool bar stands where the button was (moved by setX/setY); the eraser is tapped by its picture
        InMeeting.tapPicture(meeting, R.drawable.gnet_ic_commet_rubber_black);
        ImageView eraser = meeting.findViewById(R.id.eraser_img);
        assertEquals(R.drawable.gnet_ic_commet_rubber_blue, shadowOf(eraser.getDrawable()).getCreatedFromResId());
        // the tool is handed to the desktop's comment
        assertEquals("eraser", meeting.getMeetingControlViewModel().getCommentTool().getElementLogicalType());

        // the meeting's bars hide while the tool bar is open; its Collapse folds it back to the pen and brings them back
        View bar = meeting.findViewById(R.id.meeting_toolBar);
        assertFalse(StubLogin.drawnOnScreen(bar, bar));
        InMeeting.tapText(meeting, meeting.getString(R.string.gnet_comment_collapse));
        assertEquals(View.GONE, meeting.findViewById(R.id.open_layout).getVisibility());
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.shrink_layout).getVisibility());
        assertTrue(StubLogin.drawnOnScreen(bar, bar));
    }

    @Test
    public void aParticipantWhoMayNotDrawGetsNoCommentButton() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "17320508", "Bob");
        shareWithComment(InMeeting.joinOther("Carl"));
        assertEquals(View.GONE, meeting.findViewById(R.id.shrink_layout).getVisibility());
        assertEquals(View.GONE, meeting.findViewById(R.id.open_layout).getVisibility());
    }
}
