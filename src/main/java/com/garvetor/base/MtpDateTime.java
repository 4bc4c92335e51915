/*
 * Holds one instant as a java.util.Date and converts it to and from two ints: a day number, and a
 * time of day in 0.1 ms ticks. serializeTo writes these ints in that order, and serializeFrom
 * reads them. The numeric getters and setters shift by the zone's raw offset so the pair describes
 * local clock time. The Calendar getters and date strings use the default zone directly. Numeric
 * setters change the held Date in place, while string setters replace it.
 */
package com.garvetor.base;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MtpDateTime implements MtpStreamObject {
	/**
	 * Offset added to whole days since the epoch: with a zero offset, local midnight on 1970-01-01
	 * maps to 719528.
	 */
	private static final int	BASE1970		= 719528;
	private static final int	MSECOND_PERDAY	= 86400000;
	/**
	 * Read once at class load; getRawOffset excludes daylight saving, unlike the Calendar-based
	 * getters.
	 */
	private static final long	TIMEZONE		= java.util.TimeZone
														.getDefault().getRawOffset();

	protected java.util.Date	dateTime;

	public MtpDateTime() {
		dateTime = new java.util.Date();
	}

	public static final short getDayOfMonthS() {
		return (short) Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static final short getDayOfWeekS() {
		return (short) Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
	}

	public static final short getHourOfDayS() {
		return (short) Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	public static final short getMilliSecondS() {
		return (short) Calendar.getInstance().get(Calendar.MILLISECOND);
	}

	public static final short getMinuteS() {
		return (short) Calendar.getInstance().get(Calendar.MINUTE);
	}

	public static final short getMonthS() {
		// Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
		return (short) (Calendar.getInstance().get(Calendar.MONTH) + 1);
	}

	public static final String getNowDate() {
		java.util.Date curDate = new java.util.Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(curDate);
	}

	public static final String getNowDateTime() {
		java.util.Date curDate = new java.util.Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(curDate);
	}

	public static final long getNowDateTime4Long() {
		java.util.Date curDate = new java.util.Date();
		return curDate.getTime() + TIMEZONE;
	}

	public static final String getNowTime() {
		java.util.Date curDate = new java.util.Date();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		return sdf.format(curDate);
	}

	public static final short getSecondS() {
		return (short) Calendar.getInstance().get(Calendar.SECOND);
	}

	public static final short getYearS() {
		return (short) Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * With TIMEZONE 0, two days after the epoch gives 172800000 / 86400000 = 2, plus BASE1970 =
	 * 719530.
	 */
	public int getDate() {
		return (int) ((dateTime.getTime() + TIMEZONE) / MSECOND_PERDAY)
				+ BASE1970;
	}

	public long getDateTime() {
		return dateTime.getTime() + TIMEZONE;
	}

	public short getDayOfMonth() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return (short) cal.get(Calendar.DAY_OF_MONTH);
	}

	public short getDayOfWeek() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return (short) cal.get(Calendar.DAY_OF_WEEK);
	}

	public short getHourOfDay() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return (short) cal.get(Calendar.HOUR_OF_DAY);
	}

	public short getMilliSecond() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return (short) cal.get(Calendar.MILLISECOND);
	}

	public short getMinute() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return (short) cal.get(Calendar.MINUTE);
	}

	public short getMonth() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return (short) (cal.get(Calendar.MONTH) + 1);
	}

	public short getSecond() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return (short) cal.get(Calendar.SECOND);
	}

	// Time of day in units of 0.1 ms, whole seconds only
	public int getTime() {
		// Adding one day before the modulo keeps seconds-of-day in 0..86399 for instants less than
		// a day before the epoch; 01:00:00 gives 3600 * 10000 = 36000000.
		return (((int) ((dateTime.getTime() + TIMEZONE) / 1000)
				+ MSECOND_PERDAY / 1000) % (MSECOND_PERDAY / 1000)) * 10000;
	}

	public short getYear() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return (short) cal.get(Calendar.YEAR);
	}

	@Override
	public void serializeFrom(MtpByteStream stream) {
		// Arguments are evaluated left to right, so the first int is the day number and the second
		// the time, matching serializeTo.
		setDateTime(stream.readInt(), stream.readInt());
	}

	@Override
	public void serializeTo(MtpByteStream stream) {
		stream.writeInt(getDate());
		stream.writeInt(getTime());
	}

	public void setDate(long date) {
		// Keeps the current time of day: getTime() / 10 turns ticks into milliseconds, and
		// TIMEZONE is subtracted to get back to epoch milliseconds.
		long millisecond = (date - BASE1970) * MSECOND_PERDAY
				+ getTime() / 10 - TIMEZONE;
		dateTime.setTime(millisecond);
	}

	public void setDate(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// parse returns null when the text does not match, which leaves dateTime null.
		dateTime = sdf.parse(date, new ParsePosition(0));
	}

	public void setDateTime(long date, long time) {
		long millisecond = (date - BASE1970) * MSECOND_PERDAY + time / 10
				- TIMEZONE;
		dateTime.setTime(millisecond);
	}

	public void setDateTime(String dateTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		this.dateTime = sdf.parse(dateTime, new ParsePosition(0));
	}

	public void setTime(long time) {
		// getDate() is an int, so the cast keeps the product in long; decades of days times
		// 86400000 exceed the int range.
		long millisecond = (getDate() - BASE1970) * (long) MSECOND_PERDAY + time / 10
				- TIMEZONE;
		dateTime.setTime(millisecond);
	}

	public void setTime(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		// The pattern has no date fields, so the parsed value falls on 1970-01-01 and the previous
		// date is lost.
		this.dateTime = sdf.parse(time, new ParsePosition(0));
	}

	public String toDateString() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(dateTime);
	}

	@Override
	public String toString() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(dateTime);
	}

	public MtpDateTime(long milliseconds) {
		// Takes epoch milliseconds as given, with no TIMEZONE shift.
		dateTime = new java.util.Date(milliseconds);
	}

	public MtpDateTime(long date, long time) {
		// Inverse of getDate and getTime: (719529, 36000000) with TIMEZONE 0 is 86400000 + 3600000
		// ms after the epoch.
		long millisecond = (date - BASE1970) * MSECOND_PERDAY + time / 10
				- TIMEZONE;
		dateTime = new java.util.Date(millisecond);
	}

	public MtpDateTime(String dateTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		this.dateTime = sdf.parse(dateTime, new ParsePosition(0));
	}
}
