package com.cydelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.cydelix.TangSdkApp;
import com.sellelor.common.utils.file.FileManager;
import com.cydelix.ready.ui.ReadyMeetingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Waits with the P5/P6 knot (not compiled from here): move it to src/test/java when the knot enters
 * the build. It still stops at getEnvBeanList(): initSdk reads the assets file env.json, which is
 * missing (it should point the hosts at the stand-in server).
 *
 * The SDK facades as the app calls them: after the app's file manager is set up, TangSdkApp.initSdk
 * and MeetingSDK.initSdk, then MeetingSDK.join with a conference id and
 * a name, which opens the ready screen with that request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingSdkJobsTest {

    @Test
    public void initSdkThenJoinOpensTheReadyScreenWithTheConferenceAndName() {
        Application app = RuntimeEnvironment.getApplication();
        FileManager.INSTANCE.init(app);
        TangSdkApp.INSTANCE.initSdk(app, null, false);
        MeetingSDK.INSTANCE.initSdk(app, null);

        assertEquals(app.getPackageName(), TangSdkApp.getAppContext().getPackageName());
        assertFalse(TangSdkApp.INSTANCE.getEnvBeanList().isEmpty());

        MeetingReq req = new MeetingReq();
        req.setConferenceId("5301");
        req.setName("Ann");
        MeetingSDK.INSTANCE.join(app, req, resp -> { });

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ReadyMeetingActivity.class.getName(), started.getComponent().getClassName());
        MeetingReq sent = (MeetingReq) started.getSerializableExtra("ConferenceReq");
        assertEquals("5301", sent.getConferenceId());
        assertEquals("Ann", sent.getName());
    }
}
