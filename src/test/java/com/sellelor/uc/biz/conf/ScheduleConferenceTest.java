package com.sellelor.uc.biz.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;
import stubserver.routes.ConferenceRoutes;

/** Scheduling a conference (what AddConferenceActivity's send does), finding it in the calendar's day list. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ScheduleConferenceTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        Constants2.setClusterServerUrl(server.baseUrl());
        UserInfo me = new UserInfo();
        me.userID = 5;
        me.realName = "Host";
        SessionManager3.getInstance().setCurrentUser(me);
        ConferenceRoutes.clear();
    }

    @After
    public void tearDown() {
        SessionManager3.getInstance().clearCurrentUser();
        server.stop();
    }

    private static ReturnMessage schedule(String title, long start, long end) {
        Conference conf = new Conference();
        conf.confName = title;
        conf.startTime = start;
        conf.endTime = end;
        Map<Integer, Contacter> attendees = new HashMap<>();
        Contacter guest = new Contacter();
        guest.userID = 7;
        guest.realName = "Guest";
        attendees.put(7, guest);
        return ConferenceManager2.getInstance().createConf(5, 0, conf, attendees, null, null, null);
    }

    @Test
    public void scheduledConferenceShowsInTheDayList() {
        long start = 1797411600L; // 2026-12-16 09:00 UTC
        schedule("Weekly review", start, start + 3600);
        // The server now holds it with the guest invited (the local copy waits for the user's database).
        assertEquals(1, ConferenceRoutes.conferences().size());
        assertEquals("7", ConferenceRoutes.conferences().get(0).get("participantsLists").getAsString());

        ReturnMessage list = ConferenceApiClient.getInstance().getConferenceList(5, start - 3600, start + 86400,
                0, 100, 0, false);
        assertTrue("list: " + list.errorCode, list.isSuccess());
        @SuppressWarnings("unchecked")
        List<Conference> confs = (List<Conference>) list.body;
        assertEquals(1, confs.size());
        assertEquals("Weekly review", confs.get(0).confName);
        assertEquals(start, confs.get(0).startTime);
    }

    @Test
    public void endBeforeStartIsRefused() {
        long start = 1797411600L;
        ReturnMessage rm = schedule("Backwards", start, start - 600);
        assertTrue(!rm.isSuccess());
        assertTrue(ConferenceRoutes.conferences().isEmpty());
    }
}
