package com.cydelix.meeting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.cydelix.meeting.InMeeting;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.activity.settings.FeedBackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.routes.AccountRoutes;

/** Feedback from the meeting: the "more" sheet's feedback opens the app's feedback screen, whose text reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class MeetingFeedbackTest {

    private StubServer server;

    @After
    public void tearDown() {
        InMeeting.leave();
        server.stop();
    }

    @Test
    public void feedbackFromTheMoreSheetReachesTheServer() throws Exception {
        server = StubLogin.startServer();
        AccountRoutes.addAccount("gina@example.com", "Secret-321");
        StubLogin.logIn("gina@example.com", "Secret-321");
        Application app = InMeeting.setUp();
        InMeetingActivity meeting = InMeeting.enter(app, "27182818", "Gina");

        InMeeting.tapText(meeting, meeting.getString(com.cydelix.tangmeeting.R.string.gnet_toolbar_txt_more));
        InMeeting.tapText(meeting, meeting.getString(com.cydelix.tangmeeting.R.string.gnet_more_feedback));
        Intent toFeedback = InMeeting.nextStarted(meeting);
        assertEquals(FeedBackActivity.class.getName(), toFeedback.getComponent().getClassName());

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, toFeedback).setup().get();
        assertTrue(StubLogin.tapText(feedback.getWindow().getDecorView(), "Send logs with the feedback")); // no logs
        ((EditText) feedback.findViewById(R.id.input_content_et)).setText("The meeting's sound drops");
        assertTrue(StubLogin.tapText(feedback.getWindow().getDecorView(), feedback.getString(R.string.setting_base_feed_back_commit)));
        String done = feedback.getString(R.string.setting_upload_log_success);
        assertTrue(StubLogin.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && StubLogin.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(done)));
        assertEquals("The meeting's sound drops", AccountRoutes.FEEDBACK.get(AccountRoutes.FEEDBACK.size() - 1).get("desc").getAsString());
    }
}
