package com.sellelor.uc.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferencePart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The iCalendar text a conference message carries becomes the conference the calendar and lists show. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class CalendarSyncIcsTest {

    private static String ics(String... eventLines) {
        StringBuilder text = new StringBuilder("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//test//EN\r\nBEGIN:VEVENT\r\n");
        for (String line : eventLines) {
            text.append(line).append("\r\n");
        }
        return text.append("END:VEVENT\r\nEND:VCALENDAR\r\n").toString();
    }

    @Test
    public void conferenceMessageIcsGivesTheConference() {
        Conference conf = CalendarSync.parseConferenceFromIcs(ics(
                "UID:1001",
                "X-WR-EVENTID:1001",
                "X-WR-CONFERENCEID:77",
                "SUMMARY:Weekly%20review",
                "DESCRIPTION:Plans",
                "DTSTART:20261216T090000Z",
                "DTEND:20261216T100000Z",
                "STATUS:CONFIRMED",
                "X-WR-HOSTID:5",
                "X-WR-ISGNET:1",
                "X-WR-GROUP-ID:300",
                "RRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=WE;COUNT=4",
                "ATTENDEE;CN=5;ROLE=CHAIR;PARTSTAT=ACCEPTED:mailto:5@example.com",
                "ATTENDEE;CN=guest@example.com;ROLE=REQ-PARTICIPANT;PARTSTAT=NEEDS-ACTION:mailto:guest@example.com"));

        assertNotNull(conf);
        assertEquals(1001L, conf.eventId);
        assertEquals(77, conf.confId);
        assertEquals("Weekly review", conf.confName);
        assertEquals("Plans", conf.confDesc);
        assertEquals(1797411600L, conf.startTime);
        assertEquals(1797415200L, conf.endTime);
        assertEquals(1, conf.confState);
        assertEquals(5, conf.hosterId);
        assertTrue(conf.isGnetConf);
        assertEquals(300, conf.relateDiscussionId);
        assertTrue(conf.isRecurrent);
        assertEquals("weekly", conf.recurrentProp.frequency);
        assertEquals(4, conf.recurrentProp.repeatCount);
        assertEquals("WE", conf.recurrentProp.getWeekDaysText());

        assertEquals(2, conf.parts.size());
        ConferencePart host = conf.parts.get(0);
        assertEquals(1, host.type);
        assertEquals(5, host.userId);
        assertEquals(2, host.role);
        ConferencePart guest = conf.parts.get(1);
        assertEquals(2, guest.type);
        assertEquals("guest@example.com", guest.name);
    }

    @Test
    public void eventWithoutEventIdIsSkipped() {
        assertNull(CalendarSync.parseConferenceFromIcs(ics(
                "UID:1",
                "SUMMARY:No%20id",
                "DTSTART:20261216T090000Z",
                "DTEND:20261216T100000Z")));
    }

    @Test
    public void cancelledSingleConference() {
        Conference conf = CalendarSync.parseConferenceFromIcs(ics(
                "UID:1002",
                "X-WR-EVENTID:1002",
                "SUMMARY:Off",
                "DTSTART:20261216T090000Z",
                "DTEND:20261216T100000Z",
                "STATUS:CANCELLED"));

        assertNotNull(conf);
        assertEquals(5, conf.confState);
        assertFalse(conf.isRecurrent);
        assertTrue(conf.parts.isEmpty());
    }
}
