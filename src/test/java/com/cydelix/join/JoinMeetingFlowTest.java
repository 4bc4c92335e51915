package com.cydelix.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Display;

import org.robolectric.RuntimeEnvironment;

import com.cydelix.TangSdkApp;
import com.cydelix.join.ui.JoinMeetingActivity;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.ready.ui.ReadyMeetingActivity;
import com.cydelix.sdk.BaseResp;
import com.cydelix.sdk.MeetingReq;
import com.cydelix.sdk.ServiceHosts;
import com.cydelix.sdk.TangInterface;
import com.cydelix.tangmeeting.R;
import com.sellelor.common.utils.file.FileManager;
import com.sellelor.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplayManager;

import stubserver.StubServer;
import stubserver.routes.P5Routes;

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
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // a device's display has at least one mode (the meeting screen picks its refresh rate from them)
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, new Display.Mode(1, 1080, 1920, 60f));
        // as the app's start sets the meeting SDK up (AppBootstrap.initSdkEnv), with the SDK's hosts
        // pointed at the stand-in server
        SkinManager.INSTANCE.init(app);
        FileManager.INSTANCE.init(app);
        TangSdkApp.INSTANCE.setLogPath(app.getFilesDir().getAbsolutePath() + "/logs");
        TangSdkApp.INSTANCE.setFsEnable(false);
        TangSdkApp.INSTANCE.initSdk(app, null, false);
        ServiceHosts hosts = new ServiceHosts();
        hosts.uniformHostUrl = server.baseUrl() + "/";
        hosts.meetServiceUrl = server.baseUrl() + "/";
        TangInterface.INSTANCE.setUniformDomain(hosts);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the activity starts another one (network answers come on other threads). */
    private static Intent nextStarted(Activity from) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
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
        P5Routes.addConference("31415926", "Weekly", 7L, "Ann");

        Intent toReady = join("31415926", "Bob");
        assertEquals(ReadyMeetingActivity.class.getName(), toReady.getComponent().getClassName());
        ReadyMeetingActivity ready = Robolectric.buildActivity(ReadyMeetingActivity.class, toReady).setup().get();

        Intent toJoin = nextStarted(ready);
        assertNotNull(toJoin);
        assertEquals(JoinMeetingActivity.class.getName(), toJoin.getComponent().getClassName());
        JoinMeetingActivity joining = Robolectric.buildActivity(JoinMeetingActivity.class, toJoin).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        joining.findViewById(R.id.gnet_join_btn_confirm).performClick();

        Intent toMeeting = nextStarted(joining);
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
        assertEquals(P5Routes.INVALID_PCODE, results.get(0).getErrorCode());
    }
}
