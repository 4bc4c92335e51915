/*
 * Static entry points for the calendar SDK, each either delegating to the CalendarManager
 * singleton or starting an Android task or activity. Login runs through LoginTask, sharing through
 * ConferenceFetchTask and then CalendarManager.shareConference, and forwarding through
 * PeriodicForwardTask and then CalendarManager.forwardConference. Results therefore arrive later
 * on callbacks rather than as return values. Two static fields throttle repeated joins, and a
 * stored timestamp throttles logins.
 */
package app.calendar;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.calendar.log.LogUploadListener;

import com.sellelor.sdkalone.entity.ConferenceInfo;
import com.sellelor.sdkalone.entity.SessionInfo2;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.conf.AddConferenceActivity;
import com.sellelor.uc.activity.conf.ConferenceCalendarActivity;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogService;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.conf.JoinConfUtil;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class CalendarClient {

    /**
     * Time in ms of the last join that passed the throttle; it starts at 0, so the first join is
     * never rejected.
     */
    private static long lastJoinTime;

    private static int lastJoinType = -1;

    public static void init(Application application, SessionInfo2 config) {
        CalendarManager.getInstance().init2(application, config);
    }

    public static void setPhoneNumber(String phoneNumber) {
        LogUtil.info("UCCalendarClient", "setPhoneNumber: " + phoneNumber);
        ConfigManager.getInstance().setString("phone_number", phoneNumber);
        // The setting is saved at once, but the session's country code (fixed to +86) and number
        // are set later on the shared executor, so the session may not hold the number when this
        // returns.
        ExecutorUtil.execute(() -> {
            SessionManager2.getSession().setCountryCode("+86");
            SessionManager2.getSession().setPhoneNumber(phoneNumber);
            SensorsDataAutoTrackHelper.trackTabHost(phoneNumber);
        });
    }

    public static void setSdkCallback(CompletionCallback callback) {
        CalendarManager.getInstance().setCallback(callback);
    }

    public static boolean isLoggedIn() {
        return CalendarManager.getInstance().isLoggedIn();
    }

    /**
     * Returns true only when a LoginTask was started. It returns false when the same user is
     * already logged in (onNoop is called) or when the 15-second throttle rejects the call, in
     * which case the callback is not called at all.
     */
    public static boolean login(String userName, String password, LoginCallback callback) {
        UserInfo user = SessionManager3.getInstance().getCurrentUser();
        // The already-logged-in check compares userName with the current user's numeric id as a
        // string, and password with its webAddress field.
        if (user != null
            && String.valueOf(user.userID).equals(userName)
            && password.equals(user.webAddress)) {
            LogUtil.e("UCCalendarClient",
                "current user has login :" + userName + "\uff0cuser: " + user.accountName);
            if (callback != null) {
                callback.onNoop();
            }
            return false;
        }

        Long lastLoginTime = SessionManager3.getInstance().getGlobalPrefs().getAsLong("global_sdk_logintime");
        long uiTime = lastLoginTime != null ? lastLoginTime.longValue() : 0L;
        // abs makes a stored time in the future count as elapsed too. Example: stored 100000 and
        // now 110000 give 10000 ms, which is rejected and logged as 10s.
        long interval = Math.abs(System.currentTimeMillis() - uiTime);
        if (interval > 15000L) {
            // The timestamp is saved before the task runs, so a failed login also blocks another
            // attempt for 15 seconds.
            SessionManager3.getInstance().getGlobalPrefs().put("global_sdk_logintime", Long.valueOf(System.currentTimeMillis()));
            new LoginTask(userName, password, callback).executeOnExecutor(ExecutorUtil.defaultExecutor);
            return true;
        }
        LogUtil.e("UCCalendarClient", "sdk login interval too short, interval = %ss", Long.valueOf(interval / 1000L));
        return false;
    }

    public static void syncSettings(Context context, TaskCallback callback) {
        CalendarManager.getInstance().fetchSettings(context, callback);
    }

    public static void openCalendar(Context context) {
        Intent intent = new Intent(context, ConferenceCalendarActivity.class);
        // NEW_TASK lets a non-activity Context such as the Application start the activity;
        // setFlags replaces any other flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAddConference(Context context, ArrayList<String> oldUserIds) {
        Intent addconf = new Intent();
        addconf.setClass(context, AddConferenceActivity.class);
        if (oldUserIds != null) {
            addconf.putStringArrayListExtra("OLD_USERIDS", oldUserIds);
        }
        addconf.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(addconf);
    }

    public static void joinConference(Context context, int eventId, String confNo, String urlPass,
                                      ItemCallback<ReturnMessage> callback) {

        long now = System.currentTimeMillis();
        // Only a repeat of the same eventId within 5000 ms is rejected. Example: eventId 7
        // accepted at 10000, eventId 7 at 13000 is rejected, eventId 8 at 13000 joins.
        if (now - lastJoinTime < 5000L && eventId == lastJoinType) {
            LogUtil.e("UCCalendarClient", "join too often");
            DialogUtil2.showToast("入会太频繁, 请稍后", false);
            return;
        }
        // These are updated only on accepted joins, so the window counts from the last join that
        // went through.
        lastJoinTime = now;
        lastJoinType = eventId;
        JoinConfUtil.joinConferenceInner(context, eventId, 0, confNo, urlPass, "",
            false, "", callback, "日历SDK",
            3);
    }

    public static void openConference(Context context, long eventId) {
        if (!isLoggedIn()) {
            LogUtil.info("UCCalendarClient", "user not login");
            DialogUtil2.showToast("当前SDK未登录, 请先登录", true);
        } else {
            ConferenceManager2.getInstance().startConferenceMsgActivity(context, 0, 0L, eventId);
        }
    }

    public static void uploadLog(String logFilePath, TaskCallback callback) {
        LogService.uploadAllLogs(new LogUploadListener(logFilePath, callback));
        LogUtil.info("UCCalendarClient", "upload zip log......");
    }

    /**
     * The callback fires only when the summary loads, its event id matches and a share link is
     * found; otherwise it shows a toast, only logs, or does nothing.
     */
    public static void shareConference(Context context, ConferenceInfo request, ShareResultCallback callback) {
        new ConferenceFetchTask(request, context, callback).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    public static void forwardConference(Context context, ConferenceInfo request) {
        new PeriodicForwardTask(request, context).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

}
