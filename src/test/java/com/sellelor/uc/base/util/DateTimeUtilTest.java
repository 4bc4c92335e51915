package com.sellelor.uc.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The date rules the core's jobs rest on: the log service names and dates its files by day, the conference manager
 * lists today's (to 23:59) and the next 180 days' conferences in seconds, the conference calendar pages run Monday to Sunday over
 * six weeks, and calendar sync reads iCalendar times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateTimeUtilTest {

    @Test
    public void logFilesAreNamedAndDatedByDay() {
        Date day = new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 30, 0).getTime();
        assertEquals("2024-03-05", DateTimeUtil.formatDate(day, 2));
        Date parsed = DateTimeUtil.parseDate("2024-03-05", 2);
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 5).getTime(), parsed);
        assertEquals(null, DateTimeUtil.parseDate("not a date", 2));
    }

    @Test
    public void conferenceRangesRunFromTodaysMidnightInSeconds() {
        long start = DateTimeUtil.getDayStartSeconds();
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(start * 1000L);
        assertEquals(0, midnight.get(Calendar.HOUR_OF_DAY) + midnight.get(Calendar.MINUTE));
        assertTrue(start <= System.currentTimeMillis() / 1000L);
        // today's list ends at 23:59, the coming list 180 days on
        assertEquals(23 * 3600 + 59 * 60, DateTimeUtil.getDayEndSeconds() - start);
        assertEquals(180L * 24 * 3600, DateTimeUtil.addDaysInSeconds(start, 180) - start);
    }

    @Test
    public void calendarPageStartsOnMondayAndSpansSixWeeks() {
        // March 2024 begins on a Friday: its page starts on Monday 26 February
        long[] range = DateTimeUtil.getMonthGridRange(2024, Calendar.MARCH);
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(range[0]);
        assertEquals(Calendar.MONDAY, first.get(Calendar.DAY_OF_WEEK));
        assertEquals(26, first.get(Calendar.DAY_OF_MONTH));
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(range[1]);
        assertEquals(Calendar.SUNDAY, last.get(Calendar.DAY_OF_WEEK));
        assertEquals(7, last.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.APRIL, last.get(Calendar.MONTH));
    }

    @Test
    public void iCalendarTimesAreReadInTheirZone() {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(2024, Calendar.JANUARY, 2, 3, 4, 5);
        assertEquals(utc.getTimeInMillis(), DateTimeUtil.parseTimestamp("20240102T030405Z", "UTC"));
        Calendar shanghai = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        shanghai.clear();
        shanghai.set(2024, Calendar.JANUARY, 2, 11, 4, 5);
        assertEquals(shanghai.getTimeInMillis(), DateTimeUtil.parseTimestamp("20240102T110405", "Asia/Shanghai"));
        // a time that can't be read counts as 0
        assertEquals(0L, DateTimeUtil.parseTimestamp(null, "UTC"));
    }
}
