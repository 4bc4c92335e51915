package com.cydelix.sdkalone.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sellelor.calendar.R;
import com.sellelor.uc.activity.conf.AddConferenceActivity;
import com.sellelor.uc.activity.conf.ConferenceCalendarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The calendar-SDK front (SDKApplication + SDKMainActivity) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SDKApplication.class)
public class SdkFrontJobsTest {
    private StubServer server;
    private SDKMainActivity screen;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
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
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private String status() {
        return ((TextView) screen.findViewById(R.id.demo_login_status)).getText().toString();
    }

    @Test
    public void emptyLoginIsRefused() {
        ((EditText) screen.findViewById(R.id.demo_user_id_edt)).setText("");
        ((EditText) screen.findViewById(R.id.demo_user_token_edt)).setText("");
        screen.findViewById(R.id.demo_login_btn).performClick();
        waitFor(() -> !status().isEmpty());
        assertEquals("login failed", status());
    }

    @Test
    public void logoutReportsTheResult() {
        screen.findViewById(R.id.demo_logout_btn).performClick();
        waitFor(() -> !status().isEmpty());
        assertEquals("logout failed: 176", status());
    }

    @Test
    public void uploadLogsReportsTheTransportsAnswer() {
        ((EditText) screen.findViewById(R.id.feedback_content)).setText("calendar list is empty");
        screen.findViewById(R.id.demo_upload_log_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // the file transport's native library can't be had: it answers no upload task, which the screen reports
        assertEquals("upload err: 1", ShadowToast.getTextOfLatestToast());
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void calendarButtonListsTheConferences() {
        screen.findViewById(R.id.demo_calendar_btn).performClick();
        Intent opened = nextStarted();
        assertNotNull(opened);
        assertEquals(ConferenceCalendarActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void createButtonOpensTheNewConferenceWithTheInvitee() {
        screen.findViewById(R.id.demo_create_calendar_btn).performClick();
        Intent opened = nextStarted();
        assertNotNull(opened);
        assertEquals(AddConferenceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("87654321", opened.getStringArrayListExtra("OLD_USERIDS").get(0));
    }
}
