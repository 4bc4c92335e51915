/*
 * Process-wide singleton holding the SDK config, log directory, completion callback and session
 * id, plus static helpers for sharing and forwarding conferences. If init2 has not set a config,
 * getConfig rebuilds one from stored settings. Sharing a recurring conference first runs a
 * ForwardConferenceTask, broadcasts the returned conference and then fetches its room link; a
 * non-recurring one fetches the link directly. The link reaches ShareResultCallback inside a
 * ConferenceInfo. Forwarding opens a contact picker pre-filled with the conference's participants.
 */
package app.calendar;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.sellelor.sdkalone.entity.ConferenceInfo;
import com.sellelor.sdkalone.entity.SessionInfo2;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.conf.ConfRoomTask;
import com.sellelor.uc.activity.conf.ForwardConferenceTask;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromConfForward;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ExternalContact;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.settings.AppBootstrap;
import com.sellelor.uc.biz.settings.LogoutTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CalendarManager {

    private String logDir;
    private SessionInfo2 config;
    private CompletionCallback callback;
    private long sessionId;

    public static CalendarManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init2(Application application, SessionInfo2 config) {

        // The config and log directory are set and the application initialised synchronously.
        // Device database setup and phone-number registration run later on the executor, with the
        // config's user id passed as the phone number.
        this.config = config;
        initLogDir(config);
        MyApplication.getInstance(application).init(application);

        ExecutorUtil.execute(() -> {

            LogUtil.info("UCCalendarMgr", "initSDK -> init device db");
            AppBootstrap.initDatabase("device.db", 13, R.raw.device);
            CalendarClient.setPhoneNumber(config.getUserId());
        });
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getLogDir() {
        return logDir;
    }

    public CompletionCallback getCallback() {
        return callback;
    }

    public boolean isLoggedIn() {
        return SessionManager3.getInstance().getLoginState() != 0;
    }

    private void initLogDir(SessionInfo2 config) {
        // A null config leaves logDir unchanged. Otherwise the config's token is used as the
        // directory when it is not blank, else a calendarSDK/log folder under external storage;
        // getConfig writes the log dir back into the token, so the two stay paired.
        if (config != null) {
            String logDir = config.getToken();
            if (!TextHelper.isNullOrBlank(logDir)) {
                setLogDir(logDir);
            } else {
                setLogDir(Environment.getExternalStorageDirectory().getAbsolutePath() + "/calendarSDK/log");
            }
        }
    }

    public static void shareConference(Context context, final Conference conference, final int shareId
        , final ShareResultCallback callback) {

        if (conference.isRecurrent) {
            // For a recurring conference the task's result body is a new Conference, and the link
            // is fetched for that one rather than the original. If the task fails, only an error
            // is logged and the callback is never called.
            new ForwardConferenceTask(context, 1, conference, shareId, new ArrayList<>(),
                true, false, it -> {

                ReturnMessage rm = (ReturnMessage) it;
                if (rm != null && rm.isSuccess()) {

                    Conference mConference = (Conference) rm.body;
                    LogUtil.error("UCCalendarMgr", "mConference: " + mConference.toString());
                    // The broadcast carries the new conference's parent event id and event id
                    // together with the original occurrence's start time.
                    BroadcastHelper.broadcastRecConfExclude(new Message(), mConference.parentEventId,
                        conference.startTime, mConference.eventId,
                        SessionManager3.getInstance().getLoginState(),
                        "com.sellelor.uc.action.recConfExclude");

                    LogUtil.error("UCCalendarMgr", "mConference=" + mConference.toString());
                    fetchShareLink(context, mConference, shareId, callback);
                } else {
                    LogUtil.error("UCCalendarMgr", "ForwardConf to exclude this failed");
                }
            }).executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {

           fetchShareLink(context, conference, shareId, callback);
        }
    }

    public static void fetchShareLink(Context context, Conference conference, int shareId, ShareResultCallback callback) {

        // The third argument is 1 when isGnetConf is set, else 0.
        new ConfRoomTask(conference.eventId, 0, conference.isGnetConf ? 1 : 0,
            it -> {
                ReturnMessage rm = (ReturnMessage) it;
                LogUtil.info("UCCalendarMgr", "rm.getLinkUrl-->" + rm.toString());
                // The callback is called without a null check, so a non-null callback is needed
                // whenever a link is found; an empty link or a failed request shows a toast
                // instead.
                if (rm.isSuccess()) {
                    String shareUrl = (String) rm.body;
                    if (TextUtils.isEmpty(shareUrl)) {
                        LogUtil.error("UCCalendarMgr", "shareUrl is null");
                        DialogUtil2.showToast(context.getString(R.string.conf_invalid_share_url), true);
                    } else {

                        ConferenceInfo shareInfo = new ConferenceInfo(conference.eventId, conference.confName,
                            conference.hosterName, conference.startTime, conference.endTime,
                            shareId, shareUrl);
                        callback.onResult(shareInfo);
                    }
                } else {
                    LogUtil.info("UCCalendarMgr", "rm.getLinkFailed-->" + rm.toString());
                    DialogUtil2.showToast(context.getString(R.string.uc_conf_share_link_failed), true);
                }
            }).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialisation makes that happen once.
     */
    private static class SingletonHolder {

        private static CalendarManager INSTANCE = new CalendarManager();
    }

    public void fetchSettings(Context context, TaskCallback callback) {

        // Runs a LogoutTask with its flag false and maps its integer result: 0 calls onSuccess,
        // any other value calls onFail with that value, and a null callback ignores the result.
        // onProcess is not called here.
        new LogoutTask(context, integer -> {

            if (callback == null) {
                return;
            }
            if (integer.intValue() == 0) {
                callback.onSuccess();
            } else {
                callback.onFail(integer);
            }
        }, false).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    public SessionInfo2 getConfig() {
        // Builds a config lazily when none was set, taking the user id from the stored
        // phone_number setting and the token from the current log dir, which is null if none was
        // set.
        if (config == null) {
            config = new SessionInfo2();
            config.setUserId(ConfigManager.getInstance().getStringValue("phone_number"));
            config.setToken(getLogDir());
        }
        return config;
    }

    public void setLogDir(String logDir) {
        this.logDir = logDir;
    }

    public void setCallback(CompletionCallback callback) {
        this.callback = callback;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public static void forwardConference(Context context, Conference conference, int shareId, int recMode) {

        if (conference == null) {
            LogUtil.error("UCCalendarMgr", "conference is null");
            return;
        }
        Intent intent = new Intent(context, SelectContacterActivity.class);
        // recMode travels inside SelectFromConfForward. PeriodicForwardTask passes 1 for one
        // occurrence and 0 for the whole series or for a non-recurring conference.
        intent.putExtra("extra_select_from", new SelectFromConfForward(shareId, conference, recMode, conference.isSyncable));
        intent.putExtra("extra_judge_show_group", true);
        intent.putExtra("extra_share_id", shareId);

        List<Contacter> contacters = ConferenceManager2.getInstance().getContacters(conference.parts);
        Map<Integer, Contacter> contacterMap = new HashMap<>();
        Iterator<Contacter> iterator = contacters.iterator();

        // de-duplicate participants by user id
        while (iterator.hasNext()) {
            Contacter contacter = iterator.next();
            if (contacter != null) {

                // A later participant with the same userID replaces an earlier one, and null
                // entries are skipped. Example: ids 5, 5, 9 give a two-entry map and a two-element
                // array.
                contacterMap.put(contacter.userID, contacter);
            }
        }

        // Ids come out in HashMap order, not participant order; with no participants the extra is
        // left out.
        int[] userIds = new int[contacterMap.size()];
        int index = 0;
        iterator = contacterMap.values().iterator();

        while (iterator.hasNext()) {
            userIds[index] = iterator.next().userID;
            ++index;
        }

        if (userIds.length > 0) {
            intent.putExtra("extra_userid_list", userIds);
        }

        List<ExternalContact> exContacters = ConferenceManager2.getInstance().getExternalContactsIfAny(conference.parts);
        if (exContacters != null && !exContacters.isEmpty()) {
            // The cast needs the returned list to be Serializable at run time, or it throws
            // ClassCastException.
            intent.putExtra("extra_email_phone_list", (Serializable) exContacters);
        }

        context.startActivity(intent);
    }
}
