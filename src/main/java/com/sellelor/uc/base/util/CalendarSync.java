/*
 * Keeps the device calendar provider and the app's stored conferences in step in both directions,
 * and turns iCalendar text into Conference objects. On the outgoing side, conferences are queued
 * as background tasks, and modifyConferenceFromCalendar with its add, update and delete helpers
 * writes event rows whose _id equals the conference event id, plus reminder rows. On the incoming
 * side, syncLocalAndDbConf reads the bound calendar's events in a time window and pairs them with
 * stored conferences by external id or event id. It then starts create, update or cancel tasks.
 * Most methods first need initCalendar, which sets the shared resolver, URIs and calendarId. Two
 * maps keyed by external id cache sync records and conferences whose creation is under way.
 */
package com.sellelor.uc.base.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.db.ConferenceDAO;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.conf.ConferencePart;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfCalculator;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfExclude;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfProperty;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.settings.CalendarEventInfo;
import com.sellelor.uc.biz.settings.CalendarSyncTask;
import com.sellelor.uc.biz.settings.EventSyncInfo;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import app.calendar.CalendarManager;

import net.fortuna.ical4j.data.CalendarBuilder;
import net.fortuna.ical4j.data.ParserException;
import net.fortuna.ical4j.model.Calendar;
import net.fortuna.ical4j.model.Content;
import net.fortuna.ical4j.model.DateList;
import net.fortuna.ical4j.model.ParameterList;
import net.fortuna.ical4j.model.PropertyList;
import net.fortuna.ical4j.model.Recur;
import net.fortuna.ical4j.model.component.VEvent;
import net.fortuna.ical4j.model.parameter.PartStat;
import net.fortuna.ical4j.model.parameter.Role;
import net.fortuna.ical4j.model.property.Attendee;
import net.fortuna.ical4j.model.property.ExDate;
import net.fortuna.ical4j.model.property.RRule;
import net.fortuna.ical4j.model.property.Status;
import net.fortuna.ical4j.model.property.XProperty;

import org.json.JSONArray;
import org.json.JSONException;

public class CalendarSync {

	/**
	 * Wall-clock milliseconds of the last reminder insert, set only by addCalendarReminderEvent;
	 * volatile so other threads see the latest value without taking the class lock.
	 */
	public static volatile long lastReminderTime = 0L;

	/**
	 * Wall-clock milliseconds stamped just before each insert, update or delete this class sends
	 * to the calendar provider; volatile, so reads need no lock.
	 */
	public static volatile long lastLocalWriteTime = 0L;

	/**
	 * Set by initCalendar; queryAttendees, addCalendarReminderEvent, hasDuplicateEvent and the
	 * other users of this field need initCalendar to have run first, or it is still null.
	 */
	private static ContentResolver cr;
	/**
	 * Sync records keyed by external event id; getSyncInfo and putSyncInfo refill it from shared
	 * preferences whenever it is empty, and clearSyncInfoCache empties it.
	 */
	private static Map<String, EventSyncInfo> syncInfoMap = new ConcurrentHashMap();
	/**
	 * Conferences whose create task has been started, keyed by external id, so a repeated sync
	 * pass does not launch a second create for the same calendar event; entries leave only through
	 * removeConference.
	 */
	private static Map<String, Conference> calendarSyncingMap = new ConcurrentHashMap();

	/**
	 * Drops the request silently without calendar permission; otherwise queues one update task
	 * with no callback.
	 */
	public synchronized static void submitConference(Conference conference) {
		if (!PermissionUtil2.hasCalendarPermission()) {
			return;
		}
		submitConferenceWithCallback(conference, null);
	}

	/**
	 * Returns -2 without calendar permission and -1 when start equals end, so a zero-length
	 * conference is refused; every other path returns 0, including those that write nothing.
	 */
	public synchronized static int modifyConferenceFromCalendar(Context context, Conference conf) {
		if (!PermissionUtil2.hasCalendarPermission()) {
			LogUtil.warn(TAG, "modifyConferenceFromCalendar -> failed, no permission");
			return -2;
		}

		if (conf.startTime == conf.endTime) {
			LogUtil.error(TAG, "modifyConferenceFromCalendar->the information of conference is error,startTime is equals the endtime,eventID = %d,startTime&endTime = %d",
					Long.valueOf(conf.eventId), Long.valueOf(conf.startTime));
			return -1;
		}
		int uid = SessionManager3.getInstance().getUserId();
		int partRole = ConferenceManager2.getInstance().getPartNumber(uid, conf.parts);
		int calendarId;
		boolean isconfInvalid = ConferenceManager2.getInstance().isConfInvalidFor(SessionManager3.getInstance().getUserId(), conf);
		// Conferences judged invalid for the user, and those where the user's part number is 2,
		// are removed from the calendar instead of written.
		if ((isconfInvalid) || (partRole == 2)) {
			deleteConferenceFromCalendar(context, conf.eventId);
		} else {
			// A local binding uses the calendar id that initCalendarId stored in the bind info;
			// without one, calendar id 1 is assumed for the comparison below.
			if (isCalendarBound()) {
				calendarId = (int) getBindCalendarId();
			} else {
				calendarId = 1;
			}
			LogUtil.info(TAG, "modifyConferenceFromCalendar-> calendarId=%d", Integer.valueOf(calendarId));

			CalendarEvent tempEvent = null;
			// With an external id, the lookup also removes a second row holding the same event id
			// (see isExistConference); without one, only the row whose _id equals eventId is
			// checked.
			if (!ConferenceManager2.getInstance().isEmptyOrNullString(conf.externalId)) {
				tempEvent = isExistConference(context, conf.eventId, conf.externalId);
			} else {
				tempEvent = findCalendarEvent(context, conf.eventId);
			}
			if (tempEvent != null) {
				// Events of source 1 came from the bound external calendar and are not rewritten
				// from here; the method still reports 0.
				if (conf.eventSource == 1) {
					LogUtil.info(TAG, "modifyConferenceFromCalendar->Exchange中的会议只能在Exchange中修改，不接受Nova中的修改 conf=" + conf.toBriefString());
					return 0;
				}
				// In the same calendar the row was written by this class, so its
				// originalInstanceTime carries the lastModifiedTime of the previous write.
				if (tempEvent.calendarId == calendarId) {
					// Stale-write guard: a stored stamp of 1700 and conf.lastModifiedTime 1650
					// gives 1700 >= 1650, so nothing is written; either stamp at 0 turns the check
					// off.
					if ((conf.lastModifiedTime != 0L) && (tempEvent.originalInstanceTime != 0L) && (tempEvent.originalInstanceTime >= conf.lastModifiedTime)) {
						LogUtil.warn(TAG, "modifyConferenceFromCalendar -> this conf.lastModifiedTime <= the lastUpdateTime from Calendar, so drop it, eventID = %d",
								Long.valueOf(conf.eventId));
					} else if (conf.isRecurrent) {
						// A row counts as recurring when it has an rrule and a duration and no
						// positive dtend, which is the shape createCalendarContentValues writes.
						// Only then is the recurrence updated in place; otherwise the row is
						// deleted and inserted again with the new shape.
						if ((!TextUtils.isEmpty(tempEvent.rrule)) && (!TextUtils.isEmpty(tempEvent.duration)) && (tempEvent.dtend <= 0L)) {
							updateConferenceToCalendarByAPI(context, conf, tempEvent.eventId);
						} else {
							deleteConferenceFromCalendar(context, conf.eventId);
							addConferenceToCalendarByAPI(context, conf);
						}
					} else if ((TextUtils.isEmpty(tempEvent.rrule)) && (TextUtils.isEmpty(tempEvent.duration))) {
						LogUtil.info(TAG, "modifyConferenceFromCalendar->单场可以直接更新 id " + tempEvent.eventId + "conf=" + conf.toBriefString());
						updateConferenceToCalendarByAPI(context, conf, tempEvent.eventId);
					} else {
						LogUtil.info(TAG, "modifyConferenceFromCalendar->原有纪录是周期，不能直接更新，先删除，再写入 conf=" + conf.toBriefString());
						deleteConferenceFromCalendar(context, conf.eventId);
						addConferenceToCalendarByAPI(context, conf);
					}
				} else {
					// The row lives under another calendar; the update values carry calendar_id
					// from the static calendarId, so the row is moved there as it is rewritten.
					LogUtil.info(TAG, "modifyConferenceFromCalendar->该条记录非本客户端插入，更新会议到该账户下： event.calendarId =%d,bindCalendarId=%d,conf=%s",
							Integer.valueOf(tempEvent.calendarId), Integer.valueOf(calendarId), conf.toBriefString());

					updateConferenceToCalendarByAPI(context, conf, tempEvent.eventId);
				}
			} else {
				// No matching row: a new one is inserted with _id set to the event id.
				LogUtil.info(TAG, "modifyConferenceFromCalendar->不存在，则插入. conf=" + conf.toBriefString());

				addConferenceToCalendarByAPI(context, conf);
			}
		}
		return 0;
	}

	/**
	 * The bind info's title when bound to a local account, else null; syncLocalAndDbConf matches
	 * it against device account names.
	 */
	public synchronized static String getBoundAccountName() {
		CalendarEventInfo bindInfo = SessionManager3.getInstance().getCalendarBindInfo();
		if ((bindInfo == null) || (!bindInfo.isBoundToLocal())) {
			return null;
		}
		return bindInfo.getTitle();
	}

	private final static String TAG = "r";

	public synchronized static boolean isCalendarBound() {
		if (!PermissionUtil2.hasCalendarPermission()) {
			LogUtil.warn(TAG, "isBind -> failed, no permission");
			return false;
		}
		CalendarEventInfo bindInfo = SessionManager3.getInstance().getCalendarBindInfo();
		// A fetch of the bind info is requested, but this call still returns false because
		// bindInfo is not read again afterwards.
		if (bindInfo == null) {
			LogUtil.info(TAG, "isBind-> calendarBindInfo is null.getAccountBindInfo");
			SessionManager2.getInstance().getAccountBindInfo();
		}
		if ((bindInfo == null) || (!bindInfo.isBoundToLocal())) {
			LogUtil.info(TAG, "isBind->return false");

			return false;
		}
		LogUtil.info(TAG, "isBind-> return true");

		return true;
	}

	/** The periodic check of the main screen: is a local calendar account still bound (fetches the bind info when none is held). */
	public synchronized static boolean checkAccounts() {
		return isCalendarBound();
	}

	/** The periodic sync of the main screen: asks the system to sync the bound calendar account. */
	public synchronized static void syncExchangeAccounts() {
		requestCalendarSync();
	}

	/**
	 * Same as requestCalendarSync; nothing happens without permission or a local binding.
	 */
	public synchronized static void triggerCalendarSync() {
		requestCalendarSync();
	}

	public synchronized static void syncOnStateChanged() {
		// The window starts two hours back (7 200 000 ms) and spans seven days (604 800 000 ms)
		// from that start, e.g. now = 10 000 000 000 gives 9 992 800 000 to 10 597 600 000.
		long startTime = System.currentTimeMillis() - 7200000L;
		long endTime = startTime + 604800000L;

		LogUtil.info(TAG, " by sync state changed, exchange sync start between " + startTime + " to " + endTime);
		syncLocalAndDbConf(startTime, endTime);
	}

	public static void clearSyncInfoCache() {
		// Empties only the in-memory map; the next getSyncInfo or putSyncInfo reloads it from
		// preferences.
		syncInfoMap.clear();
	}

	/**
	 * Asks the platform to sync the calendar authority for the account whose name equals the bound
	 * title; nothing happens without permission, without a local binding, or when no account
	 * matches.
	 */
	public synchronized static void requestCalendarSync() {
		if (!PermissionUtil2.hasCalendarPermission()) {
			return;
		}
		CalendarEventInfo bindInfo = SessionManager3.getInstance().getCalendarBindInfo();
		if ((bindInfo == null) || (!bindInfo.isBoundToLocal())) {
			return;
		}
		AccountManager am = AccountManager.get(MyApplication.getAppContext().getApplicationContext());
		for (Account a : am.getAccounts()) {
			if ((bindInfo.getTitle() != null) && (bindInfo.getTitle().equals(a.name))) {
				Bundle b = new Bundle();
				// The extras make the request run now: sync settings and backoff are ignored, the
				// sync is forced, and its priority is 0.
				b.putBoolean("ignore_settings", true);
				b.putBoolean("force", true);
				b.putBoolean("ignore_backoff", true);
				b.putInt("sync_priority", 0);
				ContentResolver.requestSync(a, "com.android.calendar", b);
				// Only the first account with that name is synced.
				break;
			}
		}
	}

	/**
	 * Column of the events table that holds the external event id: iCalGUID for one specific bound
	 * source id, sync_data2 for any other binding or when unbound.
	 */
	private static String getExternalIdColumn() {
		CalendarEventInfo bindInfo = SessionManager3.getInstance().getCalendarBindInfo();
		if ((bindInfo != null) && (bindInfo.isBoundToLocal()) && ("com.htc.android.mail.eas".equals(bindInfo.getSourceId()))) {
			return "iCalGUID";
		}
		return "sync_data2";
	}

	/**
	 * Loads sync records from a preferences file kept per user and per bound account, holding a
	 * JSON array under one key; does nothing when not bound locally.
	 */
	private static void loadSyncInfoFromPrefs() {
		CalendarEventInfo bindInfo = SessionManager3.getInstance().getCalendarBindInfo();
		if ((bindInfo == null) || (!bindInfo.isBoundToLocal())) {
			return;
		}
		Context context = MyApplication.getAppContext().getBaseContext();
		// The file name joins the simple class name, the user id and the bound title, e.g. user 42
		// with title "work" gives "EventSyncInfo42work".
		String fileName = (EventSyncInfo.class.getSimpleName() + SessionManager3.getInstance().getUserId()) + bindInfo.getTitle();
		SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		String jarray = sharedPreferences.getString("Calendar_Event_SyncInfo_Key", "");
		if (jarray.length() > 0) {
			try {
				// A malformed array throws JSONException here, which is printed and leaves the map
				// as it was.
				JSONArray jsonarray = new JSONArray(jarray);
				for (int i = 0; i < jsonarray.length(); i++) {
					EventSyncInfo eventSyncInfo = new EventSyncInfo(jsonarray.optJSONObject(i));
					// Entries without an external id are skipped, since they have no key.
					if (eventSyncInfo.externalId != null) {
						syncInfoMap.put(eventSyncInfo.externalId, eventSyncInfo);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public static void removeSyncInfo(String key) {
		// Null keys are ignored because ConcurrentHashMap rejects them.
		if (key == null) {
			return;
		}
		syncInfoMap.remove(key);
	}

	public synchronized static void submitConferenceWithCallback(Conference conf, ItemCallback<ReturnMessage> callback) {
		if (conf == null) {
			return;
		}
		// Does not check permission itself; runConferenceTask does.
		List<Conference> confList = new ArrayList();
		confList.add(conf);
		runConferenceTask(confList, false, com.sellelor.uc.biz.conf.CalendarSyncTask.TYPE_UPDATE, callback);
	}

	/**
	 * Builds a recurrence rule prefixed "RRULE:" with a ";" after each part, e.g. weekly, interval
	 * 2 and count 5 give "RRULE:FREQ=WEEKLY;INTERVAL=2;BYDAY=<week days>;COUNT=5;". Needs
	 * recurrentProp and its lowercase frequency to be non-null.
	 */
	private static synchronized String buildRRule(Conference conference) {
		StringBuffer recurrentStr = new StringBuffer();
		recurrentStr.append("RRULE:FREQ=");
		RecurrentConfProperty recurrentProperty = conference.recurrentProp;
		recurrentStr.append(recurrentProperty.frequency.toUpperCase());
		recurrentStr.append(";");
		// INTERVAL is written only when positive; zero or less leaves the rule's default interval
		// in force.
		if (recurrentProperty.interval > 0) {
			recurrentStr.append("INTERVAL=");
			recurrentStr.append(recurrentProperty.interval);
			recurrentStr.append(";");
		}
		// Switches on the lowercase frequency name; daily adds no further part.
		switch (recurrentProperty.frequency) {
		case "daily":
			break;
		case "weekly":
			recurrentStr.append("BYDAY=");
			recurrentStr.append(recurrentProperty.getWeekDaysText());
			recurrentStr.append(";");
			break;
		case "monthly":
			// Monthly rules prefer explicit month days; the position form applies only when no day
			// numbers are set.
			if (!CollectionUtil.isEmpty(recurrentProperty.dayNumbers)) {
				recurrentStr.append("BYMONTHDAY=");
				recurrentStr.append(recurrentProperty.getDayNumbersText());
				recurrentStr.append(";");
			} else if (recurrentProperty.month > 0) {
				recurrentStr.append("BYSETPOS");
				recurrentStr.append(recurrentProperty.setPosition);
				recurrentStr.append(";BYMONTH=");
				recurrentStr.append(recurrentProperty.month);
				recurrentStr.append(";");
			}
			break;
		case "yearly":
			// Yearly rules always name the month, then add either month days or, with a positive
			// setPosition, the position and week days.
			recurrentStr.append("BYMONTH=");
			recurrentStr.append(recurrentProperty.month);
			recurrentStr.append(";");
			if (!CollectionUtil.isEmpty(recurrentProperty.dayNumbers)) {
				recurrentStr.append("BYMONTHDAY=");
				recurrentStr.append(recurrentProperty.getDayNumbersText());
				recurrentStr.append(";");
			} else if (recurrentProperty.setPosition > 0) {
				recurrentStr.append("BYSETPOS");
				recurrentStr.append(recurrentProperty.setPosition);
				recurrentStr.append(";");
				recurrentStr.append("BYDAY=");
				recurrentStr.append(recurrentProperty.getWeekDaysText());
				recurrentStr.append(";");
			}
			break;
		}
		// COUNT wins when both are set; UNTIL takes the end time in seconds, multiplies it by 1000
		// and formats it as a UTC timestamp. Without either, the rule is open-ended.
		if (recurrentProperty.repeatCount > 0) {
			recurrentStr.append("COUNT=");
			recurrentStr.append(recurrentProperty.repeatCount + ";");
		} else if (recurrentProperty.repeatEndTime > 0L) {
			recurrentStr.append("UNTIL=");
			recurrentStr.append(DateTimeUtil.formatUtcTimestamp(recurrentProperty.repeatEndTime * 1000L) + ";");
		}
		LogUtil.info(TAG, "parseRecurrentProperty->recurrentStr=%s", new Object[] { recurrentStr });
		return recurrentStr.toString();
	}

	public static void removeConference(String confId) {
		// Null ids are ignored; removing an entry lets a later sync pass start a create task for
		// that external id again.
		if (confId == null) {
			return;
		}
		calendarSyncingMap.remove(confId);
	}

	/**
	 * Without permission the list is dropped; otherwise one update task is queued with no callback
	 * and no sync-time update.
	 */
	public synchronized static void submitConferences(List<Conference> conferences) {
		if (!PermissionUtil2.hasCalendarPermission()) {
			return;
		}
		submitConferencesWithCallback(conferences, false, null);
	}

	/**
	 * Like submitConferences, but passes updateExchangeSyncTime through to the queued task.
	 */
	public synchronized static void submitConferencesWithFlag(List<Conference> conferences, boolean updateExchangeSyncTime) {
		if (!PermissionUtil2.hasCalendarPermission()) {
			return;
		}
		submitConferencesWithCallback(conferences, updateExchangeSyncTime, null);
	}

	/**
	 * Returns the first parsed conference; null for empty text, for text with no usable VEVENT, or
	 * when parsing throws (logged, not rethrown).
	 */
	public static Conference parseFirstConference(String iCalendarStr) {
		if (!TextUtils.isEmpty(iCalendarStr)) {
			try {
				List<Conference> conferences = parseConferences(iCalendarStr);
				if ((conferences != null) && (conferences.size() > 0)) {
					return conferences.get(0);
				}
				LogUtil.warn(TAG, "parseIcalendar->can't parse any conf from icalendar: %s", iCalendarStr);
			} catch (Exception e) {
				LogUtil.error(TAG, "parseIcalendar->exception: %s", e.getMessage());
			}
		}
		return null;
	}

	/** The first conference an iCalendar text describes (a conference message carries one), null when none. */
	public static Conference parseConferenceFromIcs(String iCalendarStr) {
		return parseFirstConference(iCalendarStr);
	}

	public static Conference parseConference(String iCalendarStr) {
		return parseFirstConference(iCalendarStr);
	}

	/**
	 * Queues one update task for the whole list, with the flag and callback passed through
	 * unchanged.
	 */
	public synchronized static void submitConferencesWithCallback(List<Conference> conferences, boolean updateExchangeSyncTime, ItemCallback<ReturnMessage> callback) {
		if (!PermissionUtil2.hasCalendarPermission()) {
			return;
		}
		runConferenceTask(conferences, updateExchangeSyncTime, com.sellelor.uc.biz.conf.CalendarSyncTask.TYPE_UPDATE, callback);
	}

	/**
	 * Copies the list so later changes by the caller do not reach the queued task; conferences
	 * must be non-null because the copy loop iterates it. The task runs on the default executor.
	 */
	private synchronized static void runConferenceTask(List<Conference> conferences, boolean updateExchangeSyncTime, int action, ItemCallback<ReturnMessage> callback) {
		if (!PermissionUtil2.hasCalendarPermission()) {
			return;
		}
		List<Conference> confList = new ArrayList();
		for (Conference conf : conferences) {
			confList.add(conf);
		}
		com.sellelor.uc.biz.conf.CalendarSyncTask task = new com.sellelor.uc.biz.conf.CalendarSyncTask(confList, updateExchangeSyncTime, action, callback);
		task.executeOnExecutor(ExecutorUtil.defaultExecutor, new Void[0]);
	}

	/**
	 * Snapshot of one calendar event row, filled by queryByEventId or queryByExternalId.
	 */
	public static class CalendarEvent {
		public long eventId;

		public int calendarId;

		/**
		 * For rows this class wrote, holds the conference's lastModifiedTime, used as the write
		 * stamp in modifyConferenceFromCalendar.
		 */
		public long originalInstanceTime;

		public long dtstart;

		/**
		 * Milliseconds; recurring rows written here carry no dtend, and
		 * modifyConferenceFromCalendar reads a value of 0 or less as recurring.
		 */
		public long dtend;

		public String duration;

		public String rrule;

		public String externalId;
	}

	/**
	 * Returns true when no row has that id, since there is nothing to delete; false when
	 * initCalendar fails; otherwise the result of deleteCalendarEvent. The lookup can run before
	 * initCalendar because queryByEventId takes its resolver from context.
	 */
	public synchronized static boolean deleteConferenceFromCalendar(Context context, long eventID) {
		LogUtil.info(TAG, " delConferenceByIdFromCalendar-> eventId=%d", new Object[] { Long.valueOf(eventID) });

		CalendarEvent event = findCalendarEvent(context, eventID);
		if (event == null) {
			LogUtil.error(TAG, " delConferenceByIdFromCalendar-> Conference not Exist. eventId:" + eventID);
			return true;
		}
		if (!initCalendar(context)) {
			LogUtil.error(TAG, " delConferenceByIdFromCalendar-> initCalendar failed.");
			return false;
		}
		return deleteCalendarEvent(context, eventID);
	}

	/**
	 * Parses every VEVENT; IO and parse errors propagate to the caller.
	 */
	public static List<Conference> parseConferences(String iCalendarStr) throws IOException, ParserException {
		return parseIcalendarText(iCalendarStr, true);
	}

	/**
	 * Picks the calendar that new events go into and stores it in calendarId; returns true when
	 * the provider lists at least one calendar.
	 */
	public synchronized static boolean initCalendarId() {
		if (!PermissionUtil2.hasCalendarPermission()) {
			LogUtil.warn(TAG, "initCalendarId -> failed, no permission");
			return false;
		}
		// First use: initCalendar sets calendarUri and calls back into this method, which then
		// does the real work; this outer call still returns false.
		if (calendarUri == null) {
			initCalendar(MyApplication.getAppContext().getApplicationContext());
			return false;
		}
		CalendarEventInfo bindInfo = SessionManager3.getInstance().getCalendarBindInfo();

		Uri calendars = CalendarContract.Calendars.CONTENT_URI;
		LogUtil.debug(TAG, "calendar uri: " + calendars);
		Cursor userCursor = cr.query(calendars, null, null, null, null);
		if (userCursor != null) {
			if (userCursor.getCount() > 0) {
				// Unbound: the first calendar row is used.
				if ((bindInfo == null) || (!bindInfo.isBoundToLocal())) {
					userCursor.moveToFirst();
					calendarId = userCursor.getString(userCursor.getColumnIndex("_id"));
				} else {
					String exchangeSourceId = bindInfo.getSourceId();
					String defId = null;
					userCursor.moveToFirst();
					String accountName;
					// Bound: takes the first row whose account_name equals the bound title,
					// skipping the tasks calendar of one particular source; defId remembers the
					// first row as a fallback.
					while (!userCursor.isAfterLast()) {
						accountName = userCursor.getString(userCursor.getColumnIndex("account_name"));
						String displayName = userCursor.getString(userCursor.getColumnIndex("calendar_displayName"));
						if (defId == null) {
							defId = userCursor.getString(userCursor.getColumnIndex("_id"));
						}
						if ((bindInfo.getTitle() != null) && (bindInfo.getTitle().equals(accountName))) {
							if (("com.htc.android.mail.eas".equals(exchangeSourceId)) && ("Exchange tasks".equalsIgnoreCase(displayName))) {
								LogUtil.info(TAG, "htc exchange account ignore");
							} else {
								calendarId = userCursor.getString(userCursor.getColumnIndex("_id"));

								break;
							}
						}
						userCursor.moveToNext();
					}
					// calendarId is static and keeps any value from an earlier call, so the
					// fallback to the first row applies only while it is still null.
					if (calendarId == null) {
						calendarId = defId;
					}
					// The chosen id is saved in the bind info's syncTime field, which
					// getBindCalendarId returns; the primary override below changes calendarId
					// only, not this stored id.
					bindInfo.syncTime = Integer.valueOf(calendarId).intValue();
				}
				LogUtil.info(TAG, "calId: " + calendarId);

				int primaryId = queryPrimaryCalendarId(MyApplication.getAppContext());
				LogUtil.info(TAG, "query calendarId: " + primaryId);
				// A calendar flagged primary replaces the id used for writes, e.g. bound match 5
				// and primary 3 give calendarId "3" while syncTime stays 5.
				if (primaryId != -1) {
					calendarId = String.valueOf(primaryId);
				}
				if (!userCursor.isClosed()) {
					userCursor.close();
				}
				return true;
			}
		}
		LogUtil.warn(TAG, "Not found Calendar from current device");

		return false;
	}

	/**
	 * Adds a reminder row for eventId, firing the user's configured number of minutes before the
	 * start; method 1 is the alert method of the provider's reminders table. Needs cr to be set.
	 */
	private static void addCalendarReminderEvent(long eventId) {
		if (!PermissionUtil2.hasCalendarPermission()) {
			LogUtil.warn(TAG, "addCalendarReminderEvent -> failed, no permission");
			return;
		}
		ContentValues values = new ContentValues();
		values.put("event_id", Long.valueOf(eventId));

		values.put("minutes", Integer.valueOf(SessionManager3.getInstance().getUserInfo().config.getCalendarAlarmMinutes()));
		values.put("method", Integer.valueOf(1));

		cr.insert(Uri.parse(remindersUri), values);

		lastReminderTime = System.currentTimeMillis();
	}

	/**
	 * Sets the provider URIs and the resolver on every call, then selects the calendar; the ics
	 * path is set only when that selection succeeds. Returns the result of initCalendarId.
	 */
	public synchronized static boolean initCalendar(Context context) {
		if (!PermissionUtil2.hasCalendarPermission()) {
			LogUtil.warn(TAG, "initCalendar -> failed, no permission");
			return false;
		}

		calendarUri = "content://com.android.calendar/calendars";
		eventsUri = "content://com.android.calendar/events";
		remindersUri = "content://com.android.calendar/reminders";
		attendeesUri = "content://com.android.calendar/attendees";

		cr = context.getContentResolver();

		boolean initResult = initCalendarId();

		if (initResult) {
			icsFilePath = Environment.getExternalStorageDirectory().getPath() + "/temp.ics";
		}
		return initResult;
	}

	private synchronized static CalendarEvent findCalendarEvent(Context context, long eventID) {
		return queryByEventId(context, eventID);
	}

	/**
	 * Null ids give null, since ConcurrentHashMap rejects null keys.
	 */
	public static Conference getCachedConference(String externalId) {
		if (externalId == null) {
			return null;
		}
		return calendarSyncingMap.get(externalId);
	}

	/**
	 * Keeps the last-seen conference for each non-empty external id, plus every conference without
	 * one, and drops null entries. Returns a new list sorted by Conference's natural order, e.g.
	 * ids A, A and B plus one without an id give three entries. A null or empty list is returned
	 * as given.
	 */
	private synchronized static List<Conference> deduplicateConferences(List<Conference> conferences) {
		if (CollectionUtil.isEmpty(conferences)) {
			return conferences;
		}
		Map<String, Conference> exchangeConfMap = new HashMap();
		List<Conference> conferenceList = new ArrayList();
		for (Conference conf : conferences) {
			if (conf == null) {
				continue;
			}
			if (!ConferenceManager2.getInstance().isEmptyOrNullString(conf.externalId)) {
				exchangeConfMap.put(conf.externalId, conf);
			} else {
				conferenceList.add(conf);
			}
		}
		conferenceList.addAll(exchangeConfMap.values());
		Collections.sort(conferenceList);
		return conferenceList;
	}

	/**
	 * Inserts a row whose _id is conf.eventId, so later lookups by event id find it, and adds a
	 * reminder when the insert succeeds.
	 */
	public synchronized static void addConferenceToCalendarByAPI(Context context, Conference conf) {
		if (!PermissionUtil2.hasCalendarPermission()) {
			LogUtil.warn(TAG, "addConferenceToCalendarByAPI -> failed, no permission");
			return;
		}
		try {
			ContentValues event = createCalendarContentValues(context, conf, true);

			// The values are null when initCalendar failed.
			if ((event == null) || (event.size() == 0)) {
				LogUtil.warn(TAG, " addConferenceToCalendarByAPI-> create Calendar Content failed!");
				return;
			}
			// The insert is skipped when the same calendar already holds a row with the same
			// start, end and title.
			if (hasDuplicateEvent(conf.startTime, conf.endTime, conf.confName, TextHelper.parseLongOrDefault(calendarId, 0L))) {
				LogUtil.warn(TAG, " addConferenceToCalendarByAPI->  Calendar Has  Existed!");
				return;
			}
			lastLocalWriteTime = System.currentTimeMillis();

			// When insert yields no URI, the same values are tried as an update of the row whose
			// _id is the event id; only a failure of both is logged.
			if (cr.insert(Uri.parse(eventsUri), event) != null) {
				LogUtil.info(TAG, "addConferenceToCalendarToAPI -> insert success.addCalendarReminderEvent.");

				addCalendarReminderEvent(conf.eventId);
			} else {
				LogUtil.info(TAG, "addConferenceToCalendarToAPI -> insert failure so try to update!(this.eventId = %d)", new Object[] { Long.valueOf(conf.eventId) });

				String where = String.format("_id = %s", new Object[] { Long.valueOf(conf.eventId) });

				lastLocalWriteTime = System.currentTimeMillis();
				if (cr.update(Uri.parse(eventsUri), event, where, null) == 0) {
					LogUtil.error(TAG, "addConferenceToCalendarToAPI->insert & update event data failure , event = %s",
							new Object[] { event.toString() });
				}
			}
		} catch (Exception ex) {
			// Every exception is logged and swallowed, so callers get no failure signal.
			LogUtil.error(TAG, "addConferenceToCalendarToAPI exception ->error:%s", new Object[] { ex.getMessage() });
		}
	}

	/**
	 * For each calendar event with an external id, looks for the stored conference with the same
	 * external id. A pair gets a sync record and is passed to modifyConf. An event with no pair
	 * gets a create task, unless one is already under way.
	 */
	private synchronized static void syncConference(List<Conference> localConfList, List<Conference> dbConfList) {
		LogUtil.info(TAG, "syncConference-> start. ");
		if (!PermissionUtil2.hasCalendarPermission()) {
			return;
		}
		for (Conference localConf : localConfList) {

			if (ConferenceManager2.getInstance().isEmptyOrNullString(localConf.externalId)) {
				LogUtil.warn(TAG, "syncConference-> unSync-Conf.conference.externalId is null.continue. ");

			} else {
				Conference tempConf = null;

				for (Iterator<Conference> iterator = dbConfList.iterator(); iterator.hasNext();) {
					Conference dbConf = iterator.next();

					if (!ConferenceManager2.getInstance().isEmptyOrNullString(dbConf.externalId)) {
						if (localConf.externalId.equals(dbConf.externalId)) {
							LogUtil.info(TAG, "syncConference-> unSync-Conf-in-local find in dbList.localConf = %s,dbConf=%s",
									new Object[] { localConf.toBriefString(), dbConf.toBriefString() });

							// Removing the matched stored entry means each stored conference pairs
							// with at most one calendar event.
							iterator.remove();
							tempConf = dbConf;
							break;
						}
					}
				}
				if (tempConf != null) {
					// The record holds the stored conference's source, the current time, the
					// external id, the stored event id and the calendar row id.
					putSyncInfo(localConf.externalId,
							new EventSyncInfo(tempConf.eventSource, System.currentTimeMillis(), localConf.externalId, tempConf.eventId, localConf.eventId));

					LogUtil.info(TAG, "syncConference-> localConf find in dbList. may modify conf.");
					modifyConf(localConf, tempConf);
				} else {
					LogUtil.info(TAG, "syncConference-> localConf not find in dbList.may create-conf.localConf = %s", new Object[] { localConf.toBriefString() });

					Conference currentConferenceInfo = getCachedConference(localConf.externalId);
					// The conference is put in calendarSyncingMap before its task starts, so a
					// later pass made while the task runs skips it.
					if (currentConferenceInfo == null) {
						// Marked as source 1 and given the attendees read from the provider before
						// the create task is queued.
						localConf.eventSource = 1;
						localConf.parts = queryAttendees(localConf.eventId);
						putCachedConference(localConf.externalId, localConf);
						new CalendarSyncTask(localConf).executeOnExecutor(ExecutorUtil.lightExecutor, new String[] { CalendarSyncTask.createConfBySyncAction });
					} else {
						LogUtil.info(TAG, "syncConference-> not need create-conf.calendarSyncingMap contains ExtenalId=%s", new Object[] { localConf.externalId });
					}
				}
			}
		}
		LogUtil.info(TAG, "syncConference-> end. ");
	}

	/**
	 * Deletes the event row and the reminders entry addressed by the same id; with permission it
	 * returns true whatever number of rows was removed.
	 */
	private synchronized static boolean deleteCalendarEvent(Context context, long eventID) {
		LogUtil.error(TAG, " _delConferenceByIdFromCalendar-> eventId=%d", new Object[] { Long.valueOf(eventID) });
		if (!PermissionUtil2.hasCalendarPermission()) {
			LogUtil.warn(TAG, "_delConferenceByIdFromCalendar -> failed, no permission");
			return false;
		}

		// eventID + "" parses back to the same long, so the appended id is eventID.
		Uri uri = ContentUris.withAppendedId(Uri.parse(eventsUri), Long.parseLong(eventID + ""));

		lastLocalWriteTime = System.currentTimeMillis();
		cr.delete(uri, null, null);

		Uri uriRe = ContentUris.withAppendedId(Uri.parse(remindersUri), Long.parseLong(eventID + ""));

		lastLocalWriteTime = System.currentTimeMillis();
		cr.delete(uriRe, null, null);

		return true;
	}

	/**
	 * Each attendee row of the event becomes a part of type 2 with its name and email; the list is
	 * empty without permission or when the query returns no cursor. Uses the static cr, so
	 * initCalendar must have run.
	 */
	private static List<ConferencePart> queryAttendees(long eventId) {
		if (!PermissionUtil2.hasCalendarPermission()) {
			return new ArrayList();
		}
		List<ConferencePart> attList = new ArrayList();
		Cursor newCursor = cr.query(Uri.parse(attendeesUri), null, "event_id = " + eventId, null, null);
		if (newCursor != null) {
			newCursor.moveToFirst();
			while (!newCursor.isAfterLast()) {
				ConferencePart tempPart = new ConferencePart();

				tempPart.type = 2;
				tempPart.name = newCursor.getString(newCursor.getColumnIndex("attendeeName"));
				tempPart.account = newCursor.getString(newCursor.getColumnIndex("attendeeEmail"));

				attList.add(tempPart);
				newCursor.moveToNext();
			}
		}
		if ((newCursor != null) && (!newCursor.isClosed())) {
			newCursor.close();
		}
		return attList;
	}

	/**
	 * Returns the bind info's syncTime, which initCalendarId sets to the chosen calendar row id,
	 * when bound locally; otherwise it logs why and returns -1, which syncLocalAndDbConf treats as
	 * unbound.
	 */
	public synchronized static long getBindCalendarId() {
		CalendarEventInfo calendarBindInfo = SessionManager3.getInstance().getCalendarBindInfo();
		if ((calendarBindInfo != null) && (calendarBindInfo.isBoundToLocal())) {
			return calendarBindInfo.syncTime;
		}
		LogUtil.info(TAG, calendarBindInfo == null ? "calendarBindInfo is null"
				: new StringBuilder().append("isLocalBind = ").append(calendarBindInfo.isBoundToLocal()).append(" calendarBindInfo deviceId: ").append(calendarBindInfo.accountId).append(" clientId: ")
						.append(DeviceInfoUtil.getClientId()).toString());

		return -1L;
	}

	/**
	 * Null until initCalendar runs; queryCalendarEvents, hasDuplicateEvent and syncLocalAndDbConf
	 * use null as "not yet initialised".
	 */
	private static String calendarUri;

	private static String eventsUri;

	private static String remindersUri = "";

	private static String attendeesUri = "";

	/**
	 * Calendar row id as text, written into calendar_id of every event that
	 * createCalendarContentValues builds; static, so it persists across calls.
	 */
	private static String calendarId;

	private static String icsFilePath;

	/**
	 * Builds provider column values for conf, or returns null when initCalendar fails. With id
	 * true, _id is set to the event id for an insert; updates leave it out.
	 */
	private static ContentValues createCalendarContentValues(Context context, Conference conf, boolean id) {
		if (!initCalendar(context)) {
			LogUtil.warn(TAG, " createCalendarContentValues-> init Calendar failed");

			return null;
		}

		UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
		String joinUrl = "";
		String wholeDetail;
		String myTitle;
		String myLocation;
		// Gnet conferences get a join link from the API; when that comes back empty and the user
		// is known, a link is built from the cluster URL, the event id and the login session id.
		if (conf.isGnetConf) {
			int userId = SessionManager3.getInstance().getUserId();
			joinUrl = (String) ConferenceApiClient.getInstance().getShareJoinUrl(userId, conf.eventId, 0, 0).body;

			if ((userInfo != null) && (TextUtils.isEmpty(joinUrl))) {
				joinUrl = com.sellelor.uc.base.common.Constants2.getClusterUrl() + "/conference?eid=" + conf.eventId + "&sid=" + userInfo.loginSessionId;
			}
		}
		// Under the first manufacturer check the link is appended to the title; devices caught by
		// neither check get it appended to the description.
		if (DeviceInfoUtil.isManufacturer("meizu")) {
			if (!TextUtils.isEmpty(joinUrl)) {
				myTitle = String.format("%s \n%s:\n%s", new Object[] { conf.confName, context.getString(R.string.conf_calendar_join_conference), joinUrl });
			} else {
				myTitle = conf.confName;
			}
			wholeDetail = conf.confDesc;
			myLocation = conf.location;
		} else if (DeviceInfoUtil.isHtcT329dDevice()) {
			myTitle = conf.confName;
			if (conf.confDesc == null) {
				wholeDetail = "";
			} else {
				wholeDetail = conf.confDesc;
			}
			// on these devices the join link goes into the location field
			if (!TextUtils.isEmpty(joinUrl)) {
				myLocation = String.format("%s %s: %s", new Object[] { conf.location == null ? "" : conf.location, context.getString(R.string.conf_calendar_click), joinUrl });
			} else {
				if (conf.location == null) {
					myLocation = "";
				} else {
					myLocation = conf.location;
				}
			}
		} else {
			myTitle = conf.confName;
			if (!TextUtils.isEmpty(joinUrl)) {
				wholeDetail = String.format("%s %s: %s", new Object[] { conf.confDesc == null ? "" : conf.confDesc, context.getString(R.string.conf_calendar_click), joinUrl });
			} else {
				if (conf.confDesc == null) {
					wholeDetail = "";
				} else {
					wholeDetail = conf.confDesc;
				}
			}
			myLocation = conf.location;
		}
		// When the calendar SDK runs alone, the description is replaced by the configured domain
		// followed by the event id, dropping any text and link.
		if (CalendarSdkUtil.isCalendarSdkAlone()) {
			String domain = CalendarManager.getInstance().getConfig().getDomain();
			wholeDetail = domain + conf.eventId;
		}
		ContentValues event = new ContentValues();
		event.put("calendar_id", calendarId);
		if (id) {
			event.put("_id", Long.valueOf(conf.eventId));
		}
		// lastModifiedTime is stored in originalInstanceTime as the write stamp that
		// modifyConferenceFromCalendar compares.
		event.put("originalInstanceTime", Long.valueOf(conf.lastModifiedTime));
		event.put("title", myTitle);
		event.put("description", wholeDetail);
		event.put("eventLocation", myLocation);
		event.put("allDay", Integer.valueOf(conf.isWholeDayConf ? 1 : 0));
		// Recurring conferences store dtstart, rrule, duration and exdate but no dtend; single
		// ones store dtstart and dtend. Times go from seconds to milliseconds.
		if ((conf.isRecurrent) && (conf.recurrentProp != null)) {
			event.put("dtstart", Long.valueOf(conf.startTime * 1000L));

			// strip the leading "RRULE:"
			event.put("rrule", buildRRule(conf).substring(6));

			// Duration in seconds: start 1000 and end 4600 give 3 600 000 ms, then "P3600S".
			long tempTime = (conf.endTime - conf.startTime) * 1000L;
			String sDurationTime = "P" + tempTime / 1000L + "S";
			event.put("duration", sDurationTime);

			String exDates = buildExdateString(conf);
			event.put("exdate", exDates);
		} else {
			event.put("dtend", Long.valueOf(conf.endTime * 1000L));
			event.put("dtstart", Long.valueOf(conf.startTime * 1000L));
		}
		String timezone = conf.timezone;
		// The device's default time zone is used when the conference has none.
		event.put("eventTimezone", CollectionUtil.isEmptyText(timezone) ? TimeZone.getDefault().getID() : timezone);
		return event;
	}

	/**
	 * Joins the exclusion times as UTC strings separated by commas, cutting the trailing comma, so
	 * two exclusions give "d1,d2". Returns an empty string when there are no exclusions or none
	 * formats.
	 */
	private static String buildExdateString(Conference conf) {
		String exDates = "";
		if (CollectionUtil.isEmpty(conf.excludeList)) {
			return exDates;
		}
		for (RecurrentConfExclude exclude : conf.excludeList) {
			String date = DateTimeUtil.formatUtcTimestamp(exclude.excludeTime * 1000L);
			if (CollectionUtil.isNotEmptyText(date)) {
				exDates = exDates + date + ",";
			}
		}
		if (CollectionUtil.isEmptyText(exDates)) {
			return exDates;
		}
		exDates = exDates.substring(0, exDates.length() - 1);

		return exDates;
	}

	/**
	 * Turns each X-PHONE-ATTENDEE property into a part of type 3: CN becomes a phone number,
	 * X-NAME the display name and X-EMAIL the email. ROLE maps REQ-PARTICIPANT to 0 and CHAIR to
	 * 2, other roles keep the default. Properties without parameters are skipped, and each must be
	 * an XProperty.
	 */
	private static synchronized List<ConferencePart> getPhonePartList(PropertyList list) {
		int size = list.size();
		List<ConferencePart> confParts = new ArrayList(size);
		for (int i = 0; i < size; i++) {
			XProperty xProp = (XProperty) list.get(i);
			ConferencePart confPart = new ConferencePart();

			ParameterList paramList = xProp.getParameters();

			if (paramList != null) {
				LogUtil.info(TAG, " getPhonePartList->paramList=%s", new Object[] { paramList.toString() });

				if (Role.REQ_PARTICIPANT.equals(paramList.getParameter("ROLE"))) {
					confPart.role = 0;
				} else if (Role.CHAIR.equals(paramList.getParameter("ROLE"))) {
					confPart.role = 2;
				}
				int partStat = getPartStatValue((PartStat) paramList.getParameter("PARTSTAT"));

				confPart.level = partStat;

				Content cnParameter = (Content) paramList.getParameter("CN");
				confPart.phoneContacter = new PhoneContacter();
				if (cnParameter != null) {
					confPart.phoneContacter.phones.add(cnParameter.getValue());
				}
				Content xNameParameter = (Content) paramList.getParameter("X-NAME");
				if (xNameParameter != null) {
					confPart.phoneContacter.setDisplayName(xNameParameter.getValue());
				}
				Content xEmailParameter = (Content) paramList.getParameter("X-EMAIL");
				if (xEmailParameter != null) {
					confPart.phoneContacter.setEmail(xEmailParameter.getValue());
				}
				confPart.type = 3;
				confParts.add(confPart);
			}
		}
		return confParts;
	}

	/**
	 * day is in seconds; the window runs from one day before it to six days (518 400 000 ms) after
	 * that, with its start clamped to two hours ago. E.g. day = now + 3 days gives now + 2 days to
	 * now + 8 days; day = now - 10 days ends at now - 5 days, before the clamp, so nothing runs.
	 */
	public synchronized static void syncWithExchangeByUser(long day) {
		long startTime = System.currentTimeMillis() - 7200000L;
		long endTime = day * 1000L;
		long beforeNow = endTime - 86400000L;
		long afterNow = beforeNow + 518400000L;

		if (afterNow >= startTime) {
			beforeNow = beforeNow < startTime ? startTime : beforeNow;
			LogUtil.info(TAG, " syncWithExchange->by user trigger, exchange sync start between " + beforeNow + " to " + afterNow);
			syncLocalAndDbConf(beforeNow, afterNow);
		}
	}

	/**
	 * Reloads from preferences while the map is empty; a null id gives null.
	 */
	public static EventSyncInfo getSyncInfo(String confId) {
		if (syncInfoMap.size() == 0) {
			loadSyncInfoFromPrefs();
		}
		if (confId == null) {
			return null;
		}
		return syncInfoMap.get(confId);
	}

	/**
	 * Returns the id of the first calendar whose isPrimary column is "1", else -1, also -1 without
	 * permission; uses the context's own resolver, not the static one.
	 */
	private static int queryPrimaryCalendarId(Context context) {
		if (!PermissionUtil2.hasCalendarPermission()) {
			return -1;
		}
		ContentResolver cr = context.getContentResolver();
		final String[] CALENDARS_PROJECTION = new String[] { "_id", "account_name", "calendar_displayName", "ownerAccount", "isPrimary" };
		Cursor cursor = cr.query(CalendarContract.Calendars.CONTENT_URI, CALENDARS_PROJECTION, null, null, null);

		if ((cursor != null) && (cursor.moveToFirst())) {
			do {
				String tempName = cursor.getString(2);
				long id = cursor.getLong(0);
				String isPrimary = cursor.getString(4);
				LogUtil.warn(TAG, "Calendar Id: " + id + " , " + tempName + " : " + isPrimary);

				if ((isPrimary != null) && (isPrimary.equals("1"))) {
					return (int) id;
				}
			} while (cursor.moveToNext());
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return -1;
	}

	/**
	 * Updates the row originalId with values that carry no _id; zero rows changed is only logged,
	 * and exceptions are logged and swallowed.
	 */
	public synchronized static void updateConferenceToCalendarByAPI(Context context, Conference conf, long originalId) {
		if (!PermissionUtil2.hasCalendarPermission()) {
			LogUtil.warn(TAG, "updateConferenceToCalendarByAPI -> failed, no permission");
			return;
		}
		try {
			ContentValues event = createCalendarContentValues(context, conf, false);

			if ((event == null) || (event.size() == 0)) {
				LogUtil.warn(TAG, " updateConferenceToCalendarByAPI-> create Calendar Content failed!");
				return;
			}
			String where = String.format("_id = %s", new Object[] { Long.valueOf(originalId) });

			lastLocalWriteTime = System.currentTimeMillis();

			int rowNum = cr.update(Uri.parse(eventsUri), event, where, null);
			if (rowNum == 0) {
				LogUtil.error(TAG, "updateConferenceToCalendarByAPI->insert event data failure , event = %s", new Object[] { event.toString() });
			}
		} catch (Exception e) {
			LogUtil.error(TAG, "updateConferenceToCalendarByAPI.exception!%s", new Object[] { e.toString() });
		}
	}

	/**
	 * Links stored conferences to calendar rows before the main sync. A source 0 conference
	 * without an external id takes it from the calendar row with the same event id, because
	 * inserts use the event id as _id. Both entries are then removed from the lists so later steps
	 * skip them, and the server is told of the link. A source 1 conference without an external id
	 * is reported to SessionManager2.
	 */
	private static void setServerConferencesSyncRelation(List<Conference> localConfList, List<Conference> dbConfList) {
		LogUtil.info(TAG, "setOrbitConferencesSyncRelation-> start");
		if ((dbConfList == null) || (dbConfList.size() <= 0)) {
			LogUtil.info(TAG, "setOrbitConferencesSyncRelation->  dbConfList is null.return");
			return;
		}
		if ((localConfList == null) || (localConfList.size() <= 0)) {
			LogUtil.info(TAG, "setOrbitConferencesSyncRelation->  localList is null.return");
			return;
		}
		if (!PermissionUtil2.hasCalendarPermission()) {
			return;
		}
		for (Iterator<Conference> iterator = dbConfList.iterator(); iterator.hasNext();) {
			Conference dbConf = iterator.next();

			Conference localConf = null;
			int eventSource = dbConf.eventSource;
			// Source 0 conferences that already have an external id are left in both lists.
			if (eventSource == 0) {
				if (ConferenceManager2.getInstance().isEmptyOrNullString(dbConf.externalId)) {
					for (Iterator<Conference> iterator2 = localConfList.iterator(); iterator2.hasNext();) {
						Conference tempConf = iterator2.next();

						if (dbConf.eventId == tempConf.eventId) {
							dbConf.externalId = tempConf.externalId;

							// Both removals go through their iterators, which is allowed while
							// iterating; the inner loop breaks right after.
							iterator.remove();
							iterator2.remove();
							LogUtil.info(TAG, " setOrbitConferencesSyncRelation-> fond conf in db,break!dbConfStr=%s,localConfStr=%s",
									new Object[] { dbConf.toBriefString(), tempConf.toBriefString() });

							localConf = tempConf;
							break;
						}
					}
					if ((localConf != null) && (!ConferenceManager2.getInstance().isEmptyOrNullString(localConf.externalId))) {
						if (dbConf.eventSource == 0) {
							LogUtil.info(TAG, " setOrbitConferencesSyncRelation-> fond conf in db,requestSetExchangeSyncInfo");

							ReturnMessage rspResp = SessionManager2.getInstance().requestSetExchangeSyncInfo(dbConf.eventId, localConf.externalId, dbConf.lastSyncDate);
							// The sync record is stored only after the server accepts the link.
							if ((rspResp != null) && (rspResp.isSuccess())) {
								EventSyncInfo eventSyncInfo = new EventSyncInfo(dbConf.eventSource, System.currentTimeMillis(), localConf.externalId, dbConf.eventId, localConf.eventId);

								putSyncInfo(localConf.externalId, eventSyncInfo);
							}
						}
					}
				}
			}
			if (eventSource == 1) {
				if (ConferenceManager2.getInstance().isEmptyOrNullString(dbConf.externalId)) {
					LogUtil.info(TAG, " setOrbitConferencesSyncRelation->  dbConf.eventSource=1,externalId is null.dbConf=%s", new Object[] { dbConf.toBriefString() });

					SessionManager2.getInstance().onMissingExternalId(dbConf);
				}
			}
		}
		LogUtil.info(TAG, "setOrbitConferencesSyncRelation end");
	}

	/**
	 * Finds the row for a conference by external id first, else by event id. Without permission it
	 * returns an empty, non-null event, which callers treat as found.
	 */
	private synchronized static CalendarEvent isExistConference(Context context, long eventId, String externalId) {
		if (!PermissionUtil2.hasCalendarPermission()) {
			return new CalendarEvent();
		}
		if ((CollectionUtil.isEmptyText(externalId)) || ("null".equalsIgnoreCase(externalId))) {
			LogUtil.info(TAG, " isExistConference-> event by externalId is null. query by event.eventId=%d", new Object[] { Long.valueOf(eventId) });

			return queryByEventId(context, eventId);
		}
		LogUtil.info(TAG, " isExistConference-> query by externalId.eventId=%d,externalId=%s", new Object[] { Long.valueOf(eventId), externalId });

		CalendarEvent event = queryByExternalId(context, externalId);
		if (event != null) {
			LogUtil.info(TAG, " isExistConference-> event by externalId is not null.query by eventId.eventId=%d", new Object[] { Long.valueOf(eventId) });

			CalendarEvent tempEvent = queryByEventId(context, eventId);
			if ((tempEvent != null) && (event.eventId != tempEvent.eventId)) {
				// a second event holds this conference's id; remove it unless it belongs to the same external event
				if ((tempEvent.externalId == null) || ((!"null".equalsIgnoreCase(tempEvent.externalId)) && (!tempEvent.externalId.equals(externalId)))) {
					LogUtil.info(TAG, " isExistConference-> eventId is different.delete calendar.event. eventId=%s,event.externalId=%s,tempEvent.eventId=%d,tempEvent.extenalId=%s", new Object[] {
							Long.valueOf(event.eventId), event.externalId, Long.valueOf(tempEvent.eventId), tempEvent.externalId });

					// A row with no external id is deleted; one whose external id is the text
					// "null" or equals this one is kept.
					deleteCalendarEvent(context, tempEvent.eventId);
				}
			} else {
				LogUtil.info(TAG, " isExistConference-> query by eventId is null.not exist double conf-data");
			}
			// The external-id match is returned even after the other row is removed.
			return event;
		}
		LogUtil.info(TAG, " isExistConference-> event by externalId is null. query by event.eventId=%d", new Object[] { Long.valueOf(eventId) });

		return queryByEventId(context, eventId);
	}

	/**
	 * Walks the returned event rows, comparing the external id column with the given value, and
	 * returns the first match. Returns null when none matches or the id is empty, and an empty
	 * event without permission.
	 */
	private synchronized static CalendarEvent queryByExternalId(Context context, String external) {
		if (CollectionUtil.isEmptyText(external)) {
			return null;
		}
		if (!PermissionUtil2.hasCalendarPermission()) {
			return new CalendarEvent();
		}
		Uri uri;
		// Platform level 8 and later use the com.android.calendar authority; earlier levels use
		// the older calendar authority.
		if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
			uri = Uri.parse("content://com.android.calendar/events");
		} else {
			uri = Uri.parse("content://calendar/events");
		}
		ContentResolver contentResolver = context.getContentResolver();
		Cursor userCursor = contentResolver.query(uri, new String[] { "_id", "calendar_id", "originalInstanceTime", "dtstart", "dtend", "duration", "rrule", getExternalIdColumn() }, null, null,
				"calendar_id=" + getBindCalendarId());

		CalendarEvent calendarEvent = null;
		if (userCursor != null) {
			LogUtil.info(TAG, "queryByExternalId-> userCursor is not null");

			userCursor.moveToFirst();
			while (!userCursor.isAfterLast()) {
				String externalId = userCursor.getString(userCursor.getColumnIndex(getExternalIdColumn()));
				if ((externalId != null) && (externalId.equals(external))) {
					calendarEvent = new CalendarEvent();
					calendarEvent.eventId = userCursor.getLong(0);
					calendarEvent.calendarId = userCursor.getInt(1);
					calendarEvent.originalInstanceTime = userCursor.getLong(2);
					calendarEvent.dtstart = userCursor.getLong(3);
					calendarEvent.dtend = userCursor.getLong(4);
					calendarEvent.duration = userCursor.getString(5);
					calendarEvent.rrule = userCursor.getString(6);
					calendarEvent.externalId = externalId;
					LogUtil.info(TAG, "queryByExternalId-> find the same externalId Event .event.eventId=%d,event.calendarId=%d,event.extenalId=%s", new Object[] {
							Long.valueOf(calendarEvent.eventId), Integer.valueOf(calendarEvent.calendarId), calendarEvent.externalId });

					break;
				}
				userCursor.moveToNext();
			}
		}
		if ((userCursor != null) && (!userCursor.isClosed())) {
			userCursor.close();
		}
		return calendarEvent;
	}

	/**
	 * Reads the row whose _id equals eventId, or returns null when there is none; column 7 is
	 * whichever external id column getExternalIdColumn picks.
	 */
	private synchronized static CalendarEvent queryByEventId(Context context, long eventId) {
		LogUtil.info(TAG, " queryByEventId-> .eventId=%d", new Object[] { Long.valueOf(eventId) });
		if (!PermissionUtil2.hasCalendarPermission()) {
			LogUtil.warn(TAG, "queryByEventId -> failed, no permission");
			return new CalendarEvent();
		}
		Uri uri;
		if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
			uri = Uri.parse("content://com.android.calendar/events");
		} else {
			uri = Uri.parse("content://calendar/events");
		}
		ContentResolver contentResolver = context.getContentResolver();
		Cursor userCursor = contentResolver.query(uri, new String[] { "_id", "calendar_id", "originalInstanceTime", "dtstart", "dtend", "duration", "rrule", getExternalIdColumn() }, "_id=" + eventId,
				null, null);

		CalendarEvent calendarEvent = null;
		if ((userCursor != null) && (userCursor.moveToFirst())) {
			calendarEvent = new CalendarEvent();
			calendarEvent.eventId = userCursor.getLong(0);
			calendarEvent.calendarId = userCursor.getInt(1);
			calendarEvent.originalInstanceTime = userCursor.getLong(2);
			calendarEvent.dtstart = userCursor.getLong(3);
			calendarEvent.dtend = userCursor.getLong(4);
			calendarEvent.duration = userCursor.getString(5);
			calendarEvent.rrule = userCursor.getString(6);
			calendarEvent.externalId = userCursor.getString(7);

			LogUtil.info(TAG, " queryByEventId-> success..eventId=%d.event.externalId=%s", new Object[] { Long.valueOf(calendarEvent.eventId), calendarEvent.externalId });
		} else {
			LogUtil.info(TAG, " queryByEventId-> failed..eventId=%d", new Object[] { Long.valueOf(eventId) });
		}
		if ((userCursor != null) && (!userCursor.isClosed())) {
			userCursor.close();
		}
		return calendarEvent;
	}

	/**
	 * Starts a create task for each calendar event with an external id that is not already being
	 * created. Each handled event, including cached ones, is removed from localList; events
	 * without an external id stay.
	 */
	private synchronized static void createConferences(List<Conference> localList) {
		if (CollectionUtil.isEmpty(localList)) {
			return;
		}
		if (!PermissionUtil2.hasCalendarPermission()) {
			return;
		}
		for (Iterator<Conference> iterator = localList.iterator(); iterator.hasNext();) {
			Conference localConf = iterator.next();
			if (localConf.externalId == null) {
				continue;
			}
			LogUtil.info(TAG, "createConf-> create-conf.localConf=%s", new Object[] { localConf.toBriefString() });

			Conference currentConferenceInfo = getCachedConference(localConf.externalId);
			if (currentConferenceInfo == null) {
				localConf.eventSource = 1;
				localConf.parts = queryAttendees(localConf.eventId);
				putCachedConference(localConf.externalId, localConf);
				new CalendarSyncTask(localConf).executeOnExecutor(ExecutorUtil.lightExecutor, new String[] { CalendarSyncTask.createConfBySyncAction });
			} else {
				LogUtil.info(TAG, "createConf-> calendarSyncingMap contains ExtenalId=%s", new Object[] { localConf.externalId });
			}
			iterator.remove();
		}
	}

	/**
	 * Empty text gives an empty list; otherwise ical4j builds a calendar from the text and
	 * parseICalendar converts it.
	 */
	public static List<Conference> parseIcalendarText(String icalendarText, boolean convertTimeBylocal) throws IOException, ParserException {
		if (CollectionUtil.isEmptyText(icalendarText)) {
			return new ArrayList(1);
		}
		LogUtil.debug(TAG, null, icalendarText + "\n--------------------------------------------------------------------------------", new Object[0]);

		StringReader sin = new StringReader(icalendarText);

		CalendarBuilder builder = new CalendarBuilder();

		Calendar calendar = builder.build(sin);
		sin.close();

		return parseICalendar(calendar, convertTimeBylocal);
	}

	/**
	 * Converts each VEVENT into a Conference with times in seconds. An event whose X-WR-EVENTID is
	 * missing, non-numeric or 0 is skipped. An exception inside one event is logged and drops only
	 * that event.
	 */
	public synchronized static List<Conference> parseICalendar(Calendar calendar, boolean convertTimeBylocal) {
		ArrayList elist = calendar.getComponents("VEVENT");

		Iterator<VEvent> elit = elist.iterator();
		List<Conference> conferences = new ArrayList(elist.size());
		LogUtil.debug(TAG, "parseICalendar->begin iterate list...");
		while (elit.hasNext()) {
			VEvent vevet = elit.next();
			try {

				Conference conference = new Conference();
				RRule rrule = (RRule) vevet.getProperty("RRULE");

				Content eidParameter = (Content) vevet.getProperty("X-WR-EVENTID");
				if (eidParameter != null) {
					conference.eventId = TextHelper.parseLongOrDefault(eidParameter.getValue(), 0L);
				}

				if (conference.eventId == 0L) {
					continue;
				} else {
					if (vevet.getSummary() != null) {
						conference.confName = TextHelper.urlDecode(vevet.getSummary().getValue());
					}
					if (vevet.getDescription() != null) {
						conference.confDesc = TextHelper.urlDecode(vevet.getDescription().getValue());
					}
					if (vevet.getStartDate() != null) {
						// The start's own time zone is used, else the device default; the same
						// zone then reads the end time and the exclusion dates.
						TimeZone timeZone = vevet.getStartDate().getTimeZone();
						if (timeZone != null) {
							conference.timezone = timeZone.getID();
							LogUtil.debug(TAG, "parseICalendar->timeZone = %s,isUTC = %s", new Object[] { conference.timezone, Boolean.valueOf(vevet.getStartDate().isUtc()) });
						} else {
							LogUtil.debug(TAG, "parseICalendar->timeZone is null,isUTC = %s", new Object[] { Boolean.valueOf(vevet.getStartDate().isUtc()) });
							conference.timezone = TimeZone.getDefault().getID();
						}
						// A UTC start gives its instant directly; otherwise the local value text
						// is read in conference.timezone.
						if (vevet.getStartDate().isUtc()) {
							conference.startTime = (vevet.getStartDate().getDate().getTime() / 1000L);
						} else {
							conference.startTime = (DateTimeUtil.parseTimestamp(vevet.getStartDate().getValue(), conference.timezone) / 1000L);
						}
						LogUtil.debug(TAG, "parseICalendar->conf.startTime = %d", new Object[] { Long.valueOf(conference.startTime) });

						// The adjustment runs after the start time is set and before the end time
						// is read.
						ConferenceManager2.getInstance().truncateToDayStart(conference);
					}
					if (vevet.getEndDate() != null) {
						if (vevet.getEndDate().isUtc()) {
							conference.endTime = (vevet.getEndDate().getDate().getTime() / 1000L);
						} else {
							conference.endTime = (DateTimeUtil.parseTimestamp(vevet.getEndDate().getValue(), conference.timezone) / 1000L);
						}
					}
					if (vevet.getLocation() != null) {
						conference.location = TextHelper.urlDecode(vevet.getLocation().getValue());
					}
					if (vevet.getLastModified() != null) {
						conference.lastModifiedTime = (vevet.getLastModified().getDate().getTime() / 1000L);
					}
					// Confirmed and tentative both map to state 1 and cancelled to 5; any other or
					// missing status leaves confState at its default.
					if (Status.VEVENT_CONFIRMED.equals(vevet.getStatus())) {
						conference.confState = 1;
					} else if (Status.VEVENT_TENTATIVE.equals(vevet.getStatus())) {
						conference.confState = 1;
					} else if (Status.VEVENT_CANCELLED.equals(vevet.getStatus())) {
						conference.confState = 5;
					}
					LogUtil.debug(TAG, "parseICalendar->parse customized property ...");

					Content cidParameter = (Content) vevet.getProperty("X-WR-CONFERENCEID");
					if (cidParameter != null) {
						conference.confId = TextHelper.parseIntOrDefault(cidParameter.getValue(), 0);
					} else {
						conference.confId = 0;
					}
					Content hidParameter = (Content) vevet.getProperty("X-WR-HOSTID");
					if (hidParameter != null) {
						conference.hosterId = TextHelper.parseIntOrDefault(hidParameter.getValue(), 0);
					}
					Content bpcParameter = (Content) vevet.getProperty("X-WR-BILLINGCODE");
					if (bpcParameter != null) {
						conference.billingCode = TextHelper.parseIntOrDefault(bpcParameter.getValue(), 0);
					}
					Content hnuParameter = (Content) vevet.getProperty("X-WR-CONFHOSTID");
					if (hnuParameter != null) {
						conference.confHostId = TextHelper.parseIntOrDefault(hnuParameter.getValue(), 0);
					}
					Content iseParameter = (Content) vevet.getProperty("X-WR-ISGNET");
					// Numeric flag properties are true only when the value parses to more than 0;
					// missing or non-numeric values give false.
					conference.isGnetConf = ((iseParameter != null) && (TextHelper.parseIntOrDefault(iseParameter.getValue(), 0) > 0));

					Content soParameter = (Content) vevet.getProperty("X-WR-ALLOWHARDVIDEO");
					conference.isAllowHardware = ((soParameter != null) && (TextHelper.parseIntOrDefault(soParameter.getValue(), 0) > 0));
					Content boxVcParameter = (Content) vevet.getProperty("X-WR-ALLOWBOX");
					conference.isAllowBox = ((boxVcParameter != null) && (TextHelper.parseIntOrDefault(boxVcParameter.getValue(), 0) > 0));
					Content lyncVcParameter = (Content) vevet.getProperty("X-WR-ALLOWLYNC");
					conference.isAllowLync = ((lyncVcParameter != null) && (TextHelper.parseIntOrDefault(lyncVcParameter.getValue(), 0) > 0));

					Content ome = (Content) vevet.getProperty("X-WR-ALLOW-EXTERNAL-ATTEND");
					conference.allowExternalAttend = ((ome != null) && (TextHelper.parseIntOrDefault(ome.getValue(), 0) > 0));
					Content mroomParameter = (Content) vevet.getProperty("X-WR-MEETINGROOM");
					if (mroomParameter != null) {
						conference.meetingRoom = mroomParameter.getValue();
					} else {
						conference.meetingRoom = "";
					}
					Content cpParameter = (Content) vevet.getProperty("X-WR-IMPORTANCE");
					conference.isImportant = ((cpParameter != null) && (TextHelper.parseIntOrDefault(cpParameter.getValue(), 0) > 0));
					Content pcode1Parameter = (Content) vevet.getProperty("X-WR-PCODE1");
					if (pcode1Parameter != null) {
						conference.hosterPwd = pcode1Parameter.getValue();
					} else {
						conference.hosterPwd = "";
					}
					Content hostPwdParameter = (Content) vevet.getProperty("X-WR-HOSTNAME");
					if (hostPwdParameter != null) {
						conference.hosterName = hostPwdParameter.getValue();
					}
					Content partPwdParameter = (Content) vevet.getProperty("X-WR-PCODE2");
					if (partPwdParameter != null) {
						conference.confPwd = partPwdParameter.getValue();
					} else {
						conference.confPwd = "";
					}
					Content udfParameter = (Content) vevet.getProperty("X-WR-UPD-FLAG");
					if (udfParameter != null) {
						conference.updateFlag = TextHelper.parseIntOrZero(udfParameter.getValue());
					} else {
						conference.updateFlag = 0;
					}
					Content externalIdParameter = (Content) vevet.getProperty("X-WR-EXCHANGE-EXTERNAL-ID");
					if (externalIdParameter != null) {
						conference.externalId = externalIdParameter.getValue();
						// The literal text "null" is treated as no external id.
						if ((conference.externalId != null) && ("null".equalsIgnoreCase(conference.externalId))) {
							conference.externalId = null;
						}
					} else {
						conference.externalId = null;
					}
					Content addrParameter = (Content) vevet.getProperty("X-WR-EXTRASINFO");
					if (addrParameter != null) {
						conference.extrasInfo = addrParameter.getValue();
						// The extras text is kept and parsed into address info; both are cleared
						// when the property is missing.
						conference.addressInfo = ConferenceManager2.getInstance().parseConfAddress(conference);
					} else {
						conference.extrasInfo = null;
						conference.addressInfo = null;
					}
					Content evtsParameter = (Content) vevet.getProperty("X-WR-EVENTSOURCE");
					if (evtsParameter != null) {
						conference.eventSource = TextHelper.parseIntOrZero(evtsParameter.getValue());
					}
					Content lscdParameter = (Content) vevet.getProperty("X-WR-EXCHANGE-LAST-SYNC-DATE");
					if (lscdParameter != null) {
						conference.lastSyncDate = TextHelper.parseLongOrDefault(lscdParameter.getValue(), 0L);
					}
					Content roomidParameter = (Content) vevet.getProperty("X-WR-ROOMID");
					if (roomidParameter != null) {
						conference.roomId = roomidParameter.getValue();
					} else {
						conference.roomId = "";
					}
					Content importantParameter = (Content) vevet.getProperty("X-WR-IMPORTANCE");
					conference.isImportant = ((importantParameter != null) && (TextHelper.parseIntOrDefault(importantParameter.getValue(), 0) > 0));

					Content meetingTypeParameter = (Content) vevet.getProperty("CATEGORIES");
					if (meetingTypeParameter != null) {
						// CATEGORIES must be numeric; a non-numeric value gives category 1.
						conference.category = TextHelper.parseIntOrDefault(meetingTypeParameter.getValue(), 1);
					}
					Content seriesTypeParameter = (Content) vevet.getProperty("X-WR-GROUP-ID");
					if (seriesTypeParameter != null) {
						conference.relateDiscussionId = TextHelper.parseIntOrDefault(seriesTypeParameter.getValue(), 0);
					}
					Content oidParameter = (Content) vevet.getProperty("X-WR-PARENTID");
					if (oidParameter != null) {
						conference.parentEventId = TextHelper.parseIntOrDefault(oidParameter.getValue(), 0);
					}
					Content startTimeParameter = (Content) vevet.getProperty("X-WR-ORI-START-TIME");
					if (startTimeParameter != null) {
						conference.oriStartTime = TextHelper.parseLongOrDefault(startTimeParameter.getValue(), 0L);
					}
					Content isWholeDayParameter = (Content) vevet.getProperty("X-WR-WHOLETYPE");
					conference.isWholeDayConf = ((isWholeDayParameter != null) && (TextHelper.parseIntOrDefault(isWholeDayParameter.getValue(), 0) > 0));

					ExDate exdate = (ExDate) vevet.getProperty("EXDATE");
					if (exdate != null) {
						// Exclusion dates are read as UTC or in the conference zone, depending on
						// whether the start is UTC.
						conference.excludeList = parseExcludeDates(exdate, conference.eventId, conference.timezone, vevet.getStartDate().isUtc());
					}
					LogUtil.debug(TAG, "parseICalendar->parse recurrent property ...");
					// A recurring event gets its parsed rule, with repeat start set to the start
					// time, oriStartTime cleared and the occurrence list computed from time 0
					// onwards.
					if (rrule != null) {
						conference.recurrentProp = parseRecurrenceRule(rrule);
						conference.recurrentProp.repeatStartTime = conference.startTime;

						conference.isRecurrent = true;
						conference.oriStartTime = 0L;
						conference.recurrentTimeList = RecurrentConfCalculator.getInstance().getRecurrences(conference, 0L);
					} else {
						conference.isRecurrent = false;
					}
					// ATTENDEE parts come first, then the phone attendees are appended.
					conference.parts = getPartList(vevet.getProperties("ATTENDEE"));

					PropertyList xPhoneAttendeeList = vevet.getProperties("X-PHONE-ATTENDEE");
					List<ConferencePart> confPartList = getPhonePartList(xPhoneAttendeeList);
					conference.parts.addAll(confPartList);

					Content livePullUrlParamter = (Content) vevet.getProperty("X-WR-LIVEPULLURL");
					if (livePullUrlParamter != null) {
						conference.streamUrl = livePullUrlParamter.getValue();
					}
					Content liveVerificationCodeParameter = (Content) vevet.getProperty("X-WR-LIVEPULLPWD");
					if (liveVerificationCodeParameter != null) {
						conference.streamPwd = liveVerificationCodeParameter.getValue();
					}
					Content voipabilityParameter = (Content) vevet.getProperty("X-WR-VIDEOCONFERENCEMODE");
					// Video mode and large group need the value exactly 1; for example 2 gives
					// false.
					if ((voipabilityParameter != null) && (TextHelper.parseIntOrDefault(voipabilityParameter.getValue(), 0) == 1)) {
						conference.isVideoMode = true;
					} else {
						conference.isVideoMode = false;
					}
					Content largeGroupParameter = (Content) vevet.getProperty("X-WR-LARGEGROUP");
					if ((largeGroupParameter != null) && (TextHelper.parseIntOrDefault(largeGroupParameter.getValue(), 0) == 1)) {
						conference.isLargeGroup = true;
						LogUtil.info(TAG, "parseICalendar-> conf %d is large group", new Object[] { Integer.valueOf(conference.confId) });
					} else {
						conference.isLargeGroup = false;
					}
					Content hostsParameter = (Content) vevet.getProperty("X-WR-CONFNODETYPE");
					if (hostsParameter != null) {
						conference.confNodeType = TextHelper.parseIntOrZero(hostsParameter.getValue());
						LogUtil.info(TAG, "parseICalendar-> 会议：%s confNodeType is %d", new Object[] { conference.confName, Integer.valueOf(conference.confNodeType) });
					} else {
						// Node type defaults to 1 when the property is missing.
						conference.confNodeType = 1;
					}
					conferences.add(conference);

					LogUtil.info(TAG, "parseICalendar->" + conference.toString());
				}
			} catch (Exception e) {
				LogUtil.error(TAG, "parseICalendar->execption:", e);
			}
		}
		LogUtil.debug(TAG, "parseICalendar->end iterate list...");
		return conferences;
	}

	/**
	 * Returns an empty list without permission, and null when there is no EXDATE or it holds no
	 * dates. Each date becomes seconds, read directly when UTC or from its text in the given zone,
	 * and is tagged with eventId.
	 */
	private static List<RecurrentConfExclude> parseExcludeDates(ExDate exDate, long eventId, String timeZone, boolean isUTC) {
		if (!PermissionUtil2.hasCalendarPermission()) {
			return new ArrayList();
		}
		if (exDate == null) {
			return null;
		}
		DateList datelist = exDate.getDates();
		if (CollectionUtil.isEmpty(datelist)) {
			return null;
		}
		RecurrentConfExclude exclude = null;
		Object eds = new ArrayList();
		for (int i = 0; i < datelist.size(); i++) {
			net.fortuna.ical4j.model.Date date = (net.fortuna.ical4j.model.Date) datelist.get(i);
			if (date != null) {
				exclude = new RecurrentConfExclude();
				if (isUTC) {
					exclude.excludeTime = (date.getTime() / 1000L);
				} else {
					exclude.excludeTime = (DateTimeUtil.parseTimestamp(date.toString(), timeZone) / 1000L);
				}
				exclude.eventId = eventId;
				((List) eds).add(exclude);
			}
		}
		return (List<RecurrentConfExclude>) eds;
	}

	/**
	 * Each ATTENDEE becomes a part whose level comes from PARTSTAT; X-PRODUCTSTATUS maps 0 to 2
	 * and 1 to 1. A numeric CN above 0 makes a user id of type 1, any other CN a name of type 2. A
	 * missing CN or a non-numeric X-PRODUCTSTATUS throws, and parseICalendar then drops the whole
	 * event.
	 */
	private synchronized static List<ConferencePart> getPartList(PropertyList list) {
		int size = list.size();
		List<ConferencePart> confParts = new ArrayList(size);
		for (int i = 0; i < size; i++) {
			Attendee att = (Attendee) list.get(i);
			ConferencePart confPart = new ConferencePart();

			ParameterList paramList = att.getParameters();
			int partStat;
			LogUtil.debug(TAG, " getPartList->paramList=%s", new Object[] { paramList.toString() });

			partStat = getPartStatValue((PartStat) paramList.getParameter("PARTSTAT"));

			confPart.level = partStat;
			if (paramList.getParameter("X-PRODUCTSTATUS") != null) {
				int productStatus = Integer.valueOf(((Content) paramList.getParameter("X-PRODUCTSTATUS")).getValue()).intValue();
				if (productStatus == 0) {
					confPart.productStatus = 2;
				} else if (productStatus == 1) {
					confPart.productStatus = 1;
				}
			}
			String cnStr = ((Content) paramList.getParameter("CN")).getValue();
			confPart.userId = TextHelper.parseIntOrDefault(cnStr, 0);
			if (confPart.userId <= 0) {
				confPart.name = cnStr;

				confPart.type = 2;
			} else {
				confPart.type = 1;
			}
			if (Role.REQ_PARTICIPANT.equals(paramList.getParameter("ROLE"))) {
				confPart.role = 0;
			} else if (Role.CHAIR.equals(paramList.getParameter("ROLE"))) {
				confPart.role = 2;
			}
			confParts.add(confPart);
		}
		return confParts;
	}

	/**
	 * Accepted maps to 1 and declined to 2; any other status, or null, gives 0.
	 */
	private static synchronized int getPartStatValue(PartStat partState) {
		int partStat = 0;
		if (PartStat.ACCEPTED.equals(partState)) {
			partStat = 1;
		} else if (PartStat.DECLINED.equals(partState)) {
			partStat = 2;
		}
		return partStat;
	}

	/**
	 * Maps an RRULE: interval 0 or less becomes 1, UNTIL becomes seconds, DAILY gets type 0,
	 * WEEKLY type 1 with its day list. MONTHLY gets type 2 with month days, or type 3 with a set
	 * position and week days. Other frequencies leave frequency and type at their defaults; count
	 * is copied as getCount returns it.
	 */
	private static synchronized RecurrentConfProperty parseRecurrenceRule(RRule rrule) {
		RecurrentConfProperty rcp = new RecurrentConfProperty();
		Recur recur = rrule.getRecur();

		rcp.interval = recur.getInterval();
		rcp.repeatCount = recur.getCount();

		String freq = recur.getFrequency();
		if (rcp.interval <= 0) {
			rcp.interval = 1;
		}
		if (recur.getUntil() != null) {
			rcp.repeatEndTime = (recur.getUntil().getTime() / 1000L);
		}
		if ("DAILY".equals(freq)) {
			rcp.recurrentType = 0;
			rcp.frequency = "daily";
		} else if ("WEEKLY".equals(freq)) {
			rcp.recurrentType = 1;
			rcp.frequency = "weekly";
			if (!recur.getDayList().isEmpty()) {
				rcp.setWeekDays(recur.getDayList());
			}
		} else if ("MONTHLY".equals(freq)) {
			rcp.frequency = "monthly";
			if (!recur.getMonthDayList().isEmpty()) {
				rcp.recurrentType = 2;
				rcp.setDayNumbers(recur.getMonthDayList());
			} else if (!recur.getDayList().isEmpty()) {
				rcp.recurrentType = 3;
				rcp.setPosition = getRecurInterval(recur);
				rcp.setWeekDays(recur.getDayList());
			}
		}
		return rcp;
	}

	/**
	 * Returns the first BYSETPOS value when it is a positive Integer, else 1; e.g. 2 gives 2,
	 * while -1 or no value gives 1.
	 */
	private static synchronized int getRecurInterval(Recur recur) {
		int interval = 1;
		ArrayList weekStartList = recur.getSetPosList();
		Object object;
		if ((weekStartList != null) && (weekStartList.size() > 0)) {
			object = weekStartList.get(0);
			if ((object instanceof Integer)) {
				int intValue = ((Integer) object).intValue();
				interval = intValue > 0 ? intValue : 1;
			}
		}
		return interval;
	}

	/**
	 * Queues the bind-state check task on the light executor; does nothing without permission.
	 */
	public synchronized static void checkCalendarBindState() {
		if (!PermissionUtil2.hasCalendarPermission()) {
			return;
		}
		CalendarSyncTask task = new CalendarSyncTask();
		task.executeOnExecutor(ExecutorUtil.lightExecutor, new String[] { CalendarSyncTask.checkBindState });
	}

	public synchronized static void onSyncTimeUpdated(long syncTime) {
	}

	/**
	 * Reloads from preferences while the map is empty, then stores the record; a null id or record
	 * is ignored.
	 */
	public static void putSyncInfo(String confId, EventSyncInfo eventSyncInfo) {
		if (syncInfoMap.size() == 0) {
			loadSyncInfoFromPrefs();
		}
		if ((confId == null) || (eventSyncInfo == null)) {
		} else {
			syncInfoMap.put(confId, eventSyncInfo);
		}
	}

	public static void putCachedConference(String confId, Conference conference) {
		// Null ids or conferences are ignored, since the map rejects nulls.
		if ((confId == null) || (conference == null)) {
			return;
		}
		calendarSyncingMap.put(confId, conference);
	}

	/**
	 * Reads events of calendar accountId whose dtstart lies between startTime and endTime in
	 * milliseconds, into conferences with times in seconds held in body. errorCode is -1 when init
	 * fails or there is no local binding, and 0 with a null body when the query gives no cursor.
	 * Without permission a fresh ReturnMessage is returned unchanged.
	 */
	public synchronized static ReturnMessage queryCalendarEvents(long startTime, long endTime, long accountId) {
		ReturnMessage rmsg = new ReturnMessage();
		if (!PermissionUtil2.hasCalendarPermission()) {
			LogUtil.warn(TAG, "getCalendarByAccountId -> failed, no permission");
			return rmsg;
		}
		if ((calendarUri == null) && (!initCalendar(MyApplication.getAppContext().getApplicationContext()))) {
			rmsg.errorCode = -1;

			return rmsg;
		}
		Uri eventsUri = CalendarContract.Events.CONTENT_URI;
		if (eventsUri == null) {
			rmsg.errorCode = -1;

			return rmsg;
		}
		// BETWEEN includes both ends; rows come back ordered by _id.
		Cursor userCursor = cr.query(eventsUri, null, "calendar_id = " + accountId + " AND dtstart BETWEEN " + startTime + " AND " + endTime, null, "_id ASC");

		if (userCursor == null) {
			rmsg.errorCode = 0;

			return rmsg;
		}
		List<Conference> conferenceList = new ArrayList();
		String exchangeExternalId = "sync_data2";
		CalendarEventInfo bindInfo = SessionManager3.getInstance().getCalendarBindInfo();
		if ((bindInfo == null) || (!bindInfo.isBoundToLocal())) {
			rmsg.errorCode = -1;

			return rmsg;
		}
		// The external id column is chosen the same way as in getExternalIdColumn.
		if ("com.htc.android.mail.eas".equals(bindInfo.getSourceId())) {
			exchangeExternalId = "iCalGUID";
		}
		int count = 0;
		String confIdStr = "";

		rmsg.errorCode = 0;
		userCursor.moveToFirst();
		while (!userCursor.isAfterLast()) {
			userCursor.getLong(userCursor.getColumnIndex("calendar_id"));

			Conference conf = new Conference();
			conf.eventId = userCursor.getLong(userCursor.getColumnIndex("_id"));

			conf.externalId = userCursor.getString(userCursor.getColumnIndex(exchangeExternalId));

			conf.confName = userCursor.getString(userCursor.getColumnIndex("title"));

			conf.timezone = userCursor.getString(userCursor.getColumnIndex("eventTimezone"));

			conf.location = userCursor.getString(userCursor.getColumnIndex("eventLocation"));

			userCursor.getLong(userCursor.getColumnIndex("deleted"));
			userCursor.getLong(userCursor.getColumnIndex("dirty"));
			// Null location and description become empty strings.
			if (conf.location == null) {
				conf.location = "";
			}
			conf.confDesc = userCursor.getString(userCursor.getColumnIndex("description"));
			if (conf.confDesc == null) {
				conf.confDesc = "";
			}
			conf.startTime = (userCursor.getLong(userCursor.getColumnIndex("dtstart")) / 1000L);
			conf.endTime = (userCursor.getLong(userCursor.getColumnIndex("dtend")) / 1000L);

			conferenceList.add(conf);
			count++;
			confIdStr = confIdStr + "index = " + count + "," + conf.toBriefString();

			userCursor.moveToNext();
		}
		if (!userCursor.isClosed()) {
			userCursor.close();
		}
		LogUtil.info(TAG, "getCalendarByAccountId-> startTime= " + startTime + " ,endTime= " + endTime + ", accountId = " + accountId + ",\nlocal-confInfo= " + confIdStr);
		rmsg.body = conferenceList;
		return rmsg;
	}

	/**
	 * True when calendar calId already has a row with exactly these dtstart, dtend and title; the
	 * title goes in as a selection argument and the numbers inline. False when init fails or
	 * nothing matches.
	 */
	public synchronized static boolean hasDuplicateEvent(long dtstart, long dtend, String title, long calId) {
		if ((calendarUri == null) && (!initCalendar(MyApplication.getAppContext().getApplicationContext()))) {
			return false;
		}
		String[] whereArgs = new String[] { title };
		Cursor newCursor = cr.query(Uri.parse(eventsUri), null, "calendar_id = " + calId + " AND " + "dtstart" + " = " + dtstart + " AND " + "dtend" + " = " + dtend + " AND " + "title"
				+ " = ?", whereArgs, null);
		if ((newCursor == null) || (!newCursor.moveToFirst())) {
			return false;
		}
		return true;
	}

	/**
	 * Cancels stored source 1 conferences whose calendar event is gone. With no calendar events,
	 * every source 1 conference is cancelled; otherwise only those whose external id matches no
	 * calendar event. Cancelled entries leave dbConfList, so syncConference no longer pairs them.
	 */
	private static void deleteInvalidConferences(List<Conference> localConfList, List<Conference> dbConfList) {
		LogUtil.info(TAG, "delInvalidConferences-> start");
		if (CollectionUtil.isEmpty(dbConfList)) {
			LogUtil.info(TAG, "delInvalidConferences-> dbConfList is null.return");
			return;
		}
		if (!PermissionUtil2.hasCalendarPermission()) {
			return;
		}
		if (CollectionUtil.isEmpty(localConfList)) {
			LogUtil.info(TAG, "delInvalidConferences-> localList is null,delete all-confs which eventsource=1 in db.");
			String dbStr = "";
			for (Iterator<Conference> iterator = dbConfList.iterator(); iterator.hasNext();) {
				Conference dbConf = iterator.next();

				dbStr = dbStr + "index=1,dbConf=" + dbConf.toBriefString();
				if (dbConf.eventSource == 1) {
					// Recurrence is cleared on the conference before the cancel task is queued.
					dbConf.isRecurrent = false;
					LogUtil.info(TAG, "delInvalidConferences-> localList is null.Cancel-conf .dbConf=%s", new Object[] { dbConf.toBriefString() });

					new CalendarSyncTask(dbConf).executeOnExecutor(ExecutorUtil.lightExecutor, new String[] { CalendarSyncTask.cancelCreateConfBySyncAction });

					iterator.remove();
				}
			}
			LogUtil.info(TAG, "delInvalidConferences-> dbConf=%s", new Object[] { dbStr });
		} else {
			LogUtil.info(TAG, "delInvalidConferences-> localList is not null.dbConfList is not null");

			for (Iterator<Conference> iterator = dbConfList.iterator(); iterator.hasNext();) {
				Conference dbConf = iterator.next();
				if ((dbConf.eventSource == 1) && (!ConferenceManager2.getInstance().isEmptyOrNullString(dbConf.externalId))) {
					boolean isFound = false;
					for (Iterator<Conference> iterator2 = localConfList.iterator(); iterator2.hasNext();) {
						Conference localConf = iterator2.next();
						if (dbConf.externalId.equals(localConf.externalId)) {
							isFound = true;
							break;
						}
					}
					if (!isFound) {
						LogUtil.info(TAG, "delInvalidConferences->a db-conf is not be found from local.Cancel-conf,dbConf=%s", new Object[] { dbConf.toBriefString() });
						dbConf.isRecurrent = false;
						new CalendarSyncTask(dbConf).executeOnExecutor(ExecutorUtil.lightExecutor,
								new String[] { CalendarSyncTask.cancelCreateConfBySyncAction });

						iterator.remove();
					}
				}
			}
			LogUtil.info(TAG, "delInvalidConferences end");
		}
	}

	/**
	 * True when the device has an account of one of the four listed types with exactly this name;
	 * a null name never matches.
	 */
	public static boolean hasExchangeAccount(String accountName) {
		LogUtil.info(TAG, "input name: " + accountName);
		AccountManager am = AccountManager.get(MyApplication.getAppContext().getApplicationContext());
		for (Account a : am.getAccounts()) {
			if (a == null) {
				LogUtil.error(TAG, "account is null");
			} else {
				LogUtil.info(TAG, "account type: " + a.type + ", name: " + a.name);
				if (("com.android.exchange".equals(a.type)) || ("com.google.android.gm.exchange".equals(a.type)) || ("com.samsung.android.exchange".equals(a.type))
						|| ("com.htc.android.mail.eas".equals(a.type))) {
					if (a.name.equals(accountName)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Two-way sync over the window from startTime to endTime in milliseconds. In order it
	 * initialises, picks the calendar, stops when unbound or the account is gone, and reads both
	 * sides. It then deduplicates, links pairs and cancels vanished conferences, and finally
	 * creates all or syncs pairwise. Each step removes handled entries from the lists, so the
	 * order matters.
	 */
	public synchronized static void syncLocalAndDbConf(long startTime, long endTime) {
		if ((calendarUri == null) && (!initCalendar(MyApplication.getAppContext().getApplicationContext()))) {
			return;
		}
		initCalendarId();

		long bindCalendarId = getBindCalendarId();

		// -1 means no local binding, so a bind-state check is queued instead of syncing.
		if (bindCalendarId == -1L) {
			LogUtil.info(TAG, "syncLocalAndDbConf-> return bindCid =  " + bindCalendarId + ",need CHECK_BIND_STATE.return");
			CalendarSyncTask task = new CalendarSyncTask();
			task.executeOnExecutor(ExecutorUtil.lightExecutor, new String[] { CalendarSyncTask.checkBindState });

			return;
		}
		String targetName = getBoundAccountName();
		boolean accountExist = hasExchangeAccount(targetName);
		// With the bound account gone from the device, cached sync records are dropped and nothing
		// is synced.
		if (!accountExist) {
			clearSyncInfoCache();
			LogUtil.info(TAG, "syncLocalAndDbConf-> return accountExist  not exsit  ");
			return;
		}
		ReturnMessage calendarReturnMsg = queryCalendarEvents(startTime, endTime, bindCalendarId);

		if ((calendarReturnMsg == null) || (!calendarReturnMsg.isSuccess())) {
			LogUtil.info(TAG, "syncLocalAndDbConf-> getCalendarByAccountId failed.  ");
			return;
		}
		List<Conference> localConfList = null;
		if (calendarReturnMsg.body != null) {
			localConfList = (List) calendarReturnMsg.body;
		}
		List<Conference> dbConfList = null;
		// The stored-conference query takes the window in seconds and returns at most 1000
		// conferences of the current user.
		ReturnMessage dbReturnMsg = SessionManager2.getDAO(ConferenceDAO.class).queryConferenceList(false, true, true, SessionManager3.getInstance().getUserId(), startTime / 1000L, endTime / 1000L, 1000, false, 0L);

		if ((dbReturnMsg != null) && (dbReturnMsg.isSuccess())) {
			dbConfList = (List) dbReturnMsg.body;
			LogUtil.info(TAG, "syncLocalAndDbConf-> get conf from db.size=%d", new Object[] { Integer.valueOf(dbConfList.size()) });
		}
		localConfList = deduplicateConferences(localConfList);

		setServerConferencesSyncRelation(localConfList, dbConfList);
		deleteInvalidConferences(localConfList, dbConfList);

		// After linking and cancelling, an empty calendar list leaves nothing to create or update.
		if (CollectionUtil.isEmpty(localConfList)) {
			LogUtil.info(TAG, "syncLocalAndDbConf-> localList is null.return");
			return;
		}
		// With no stored conferences, every remaining calendar event becomes a create.
		if (CollectionUtil.isEmpty(dbConfList)) {
			LogUtil.info(TAG, "syncLocalAndDbConf->dbConfList is null.all localList need request create-conf");
			createConferences(localConfList);
			return;
		}
		syncConference(localConfList, dbConfList);
	}

	/**
	 * Refreshes the attendees from the provider. Only a stored source 1 conference that
	 * isSameMeeting judges different takes the calendar's location, description, name, times and
	 * zone, and gets an update task; source 0 conferences are never updated from the calendar
	 * here.
	 */
	private synchronized static void modifyConf(Conference localConf, Conference dbConf) {
		LogUtil.info(TAG, "modifyConf-> localConf=%s.dbConf=%s", new Object[] { localConf.toBriefString(), dbConf.toBriefString() });

		if (!PermissionUtil2.hasCalendarPermission()) {
			return;
		}
		localConf.parts = queryAttendees(localConf.eventId);
		if ((dbConf.eventSource == 1) && (!ConferenceManager2.getInstance().isSameMeeting(dbConf, localConf))) {
			LogUtil.info(TAG, "modifyConf->   localConf is not equals dbConf,need modify.localConf=%s,dbConf=%s", new Object[] { localConf.toBriefString(), dbConf.toBriefString() });
			dbConf.location = localConf.location;
			dbConf.confDesc = localConf.confDesc;
			dbConf.confName = localConf.confName;
			dbConf.endTime = localConf.endTime;
			dbConf.startTime = localConf.startTime;
			dbConf.timezone = localConf.timezone;
			dbConf.eventSource = 1;
			dbConf.parts = queryAttendees(localConf.eventId);

			new CalendarSyncTask(dbConf).executeOnExecutor(ExecutorUtil.lightExecutor, new String[] { CalendarSyncTask.updateConfBySyncAction });
		}
	}
}
