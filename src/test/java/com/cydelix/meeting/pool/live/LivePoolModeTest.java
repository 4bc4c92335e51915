package com.cydelix.meeting.pool.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.cydelix.meeting.InMeeting;
import com.cydelix.meeting.pool.ViewInstance;
import com.cydelix.service.bean.GNetUser;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The live meeting's video pool (cloud meetings) over the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LivePoolModeTest {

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

    /**
     * In a meeting where nobody shows video, Bob's own screen share ends: the pool, which never holds
     * the own share, takes the removal as the stream service hands it over (a desktop view of the stream).
     */
    @Test
    public void theOwnShareEndsWhileNoVideoIsShown() throws Exception {
        InMeeting.enter(app, "31415926", "Bob");
        LivePoolMode pool = new LivePoolMode();

        assertNull(pool.removeMedia(ViewInstance.newDesktopViewInstance(new GNetUser(), 5L)));
        assertEquals(0, pool.getRealMediaCount());
        pool.release();
    }
}
