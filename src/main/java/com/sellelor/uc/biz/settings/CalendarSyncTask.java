/*
 * Runs one calendar-sync action per execution on a background thread, chosen by the first string
 * parameter. Most branches hand off to CalendarSync or to ConferenceApiClient. The
 * conference-creation branch checks local sync records and the server before creating, and records
 * the pairing afterwards. The resulting ReturnMessage reaches the callback on the UI thread. The
 * optional progress dialog from onPreExecute is closed in onPostExecute or onCancelled, or earlier
 * by DialogCancelListener through the shared progressDialog field.
 */
package com.sellelor.uc.biz.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CalendarSync;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CalendarSyncTask extends AsyncTask<String/* action */, Void, ReturnMessage>
{
    /**
     * Action names are compared by equals with params[0]. An unknown name does nothing and yields
     * null.
     */
    public static String onBindAction = "on_bind_action";

    public static String onUnbindAction = "on_unbind_action";

    public static String createConfBySyncAction = "create_conf_by_sync_action";

    public static String updateConfBySyncAction = "update_conf_by_sync_action";

    public static String cancelCreateConfBySyncAction = "cancel_create_conf_by_sync_action";

    public static String getConfSyncInfo = "get_conf_sync_info";

    public static String onSyncStateChanged = "on_sync_state_changed";

    public static String triggerGnetConfSync = "trigger_gnet_conf_sync";

    // 该状态用于触发应用进行一次 与服务端通信用户状态 的操作
    public static String checkBindState = "check_bind_state";

    private String action;

    private Context context;

    /**
     * Called after the dialog is dismissed in onPostExecute. It does not run on cancellation.
     */
    private ResultCallback2 callback;

    private long calendarId = 0L;

    private long triggerTime;

    private boolean showProgress;

    /**
     * Package-private so that DialogCancelListener can dismiss and clear it.
     */
    Dialog progressDialog;

    // 当创建服务端会议成功后，将EventID和externalID进行回传给服务端
    Conference conference;

    @Override
    protected void onPreExecute()
    {
        // context must be set whenever showProgress is true, because the waiting message is loaded
        // from it.
        if (showProgress)
        {
            String msg = context.getString(R.string.common_waiting_msg);
            progressDialog = DialogUtil2.showProgressDialog(msg, context, new DialogCancelListener(this));
        }
        super.onPreExecute();
    }

    @Override
    protected ReturnMessage doInBackground(String... params)
    {
        ReturnMessage ret = null;
        // 客户端操作上下文
        Contacter user = SessionManager3.getInstance().getUser();

        // params must hold at least one element.
        action = params[0];
        LogUtil.info("CalendarSyncTask", " doInBackground-> action=%s", action);

        // 进行绑定操作
        if (onBindAction.equals(action))
        {
            CalendarSync.triggerCalendarSync();
        }
        // 取消绑定操作
        else if (onUnbindAction.equals(action))
        {
            // Uses the id from the calendarId constructor, and 0 with the no-argument one.
            CalendarSync.onSyncTimeUpdated(calendarId);
        }
        // 会议外送的会议创建请求:首先从本地的同步信息中查找相同的externalId是否存在,如果存在则放弃创建这个会议;
        // 否则检测该会议是否存在于服务端，已存在且未取消则放弃，不存在则创建
        else if (createConfBySyncAction.equals(action))
        {
            // The conference actions dereference conference, so the task must come from the
            // Conference constructor.
            LogUtil.info("CalendarSyncTask", "doInBackground-> conference = " + conference.toBriefString());

            //本地同步信息中已存在该externalId则放弃创建
            EventSyncInfo sync = CalendarSync.getSyncInfo(conference.externalId);
            // A local record means this externalId was already synced. Dropping the pending
            // conference prevents a second creation.
            if (sync != null)
            {
                CalendarSync.removeConference(conference.externalId);
                return null;
            }

            List<String> queryStr = new ArrayList<String>();
            JSONArray dataArray = null;
            // An empty externalId skips the server lookup. dataArray stays null and the conference
            // is created directly.
            if (!ConferenceManager2.getInstance().isEmptyOrNullString(conference.externalId))
            {
                queryStr.add(conference.externalId);
                ret = ConferenceApiClient.getInstance().getEventIdsByExternalIds(queryStr.toArray(new String[queryStr.size()]));
                if (ret.isSuccess())
                {
                    dataArray = (JSONArray) ret.body;
                }

                //查询失败
                else
                {
                    //去除该失败事项后返回
                    CalendarSync.removeConference(conference.externalId);
                    return null;
                }
            }

            long eventId = 0;

            // Only the first match is read. An empty array counts as no match and leads to
            // creation.
            if (dataArray != null && dataArray.length() > 0)
            {
                LogUtil.info("CalendarSyncTask", " doInBackground-> already exist in server.getConfDetail");

                try
                {
                    JSONObject jso = (JSONObject) dataArray.get(0);
                    if (jso != null)
                    {
                        // A missing or non-numeric eventId lands in the catch, which leaves
                        // eventId at 0, so creation is abandoned below.
                        eventId = Long.valueOf(jso.getString("eventId"));
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    LogUtil.error("CalendarSyncTask", " doInBackground->jsonException!");
                }
                // 服务端存在这个会议
                if (eventId > 0)
                {
                    // If this query fails, or the conference is in state 5, flow falls through and
                    // a new conference is created for the same externalId.
                    ReturnMessage tempRet = ConferenceManager2.getInstance().queryConf(eventId, 0L, null);
                    if (tempRet.isSuccess())
                    {
                        Conference tempConf = (Conference) tempRet.body;
                        // 会议不为取消状态,则会议存在,同步信息就产生错误导致的
                        if (tempConf != null && 5 != tempConf.confState)
                        {
                            CalendarSync.removeConference(conference.externalId);
                            return null;
                        }
                    }
                }
                else
                {
                    // 未找到相同的eventId，客户端放弃创建
                    CalendarSync.removeConference(conference.externalId);
                    return null;
                }
            }

            // 本地没有此会议,服务端也没有,则创建会议
            Conference orgianlConf = (Conference) conference.clone();

            // 创建新的服务器端日程会议
            ret = ConferenceApiClient.getInstance().createReservConference(0, conference);
            // orgianlConf, cloned before the create call, supplies externalId, eventSource and the
            // local eventId for the sync record. tmpConf holds the server's conference with its
            // new eventId.
            Conference tmpConf = null;
            if (ret.isSuccess())
            {
                tmpConf = (Conference) ret.body;
                if (tmpConf != null)
                {
                    // The host fields are set on the submitted conference, not on tmpConf.
                    conference.hosterId = user.userID;
                    conference.hosterName = user.realName;
                    //创建成功，将externalId与事项ID保存到服务器
                    ret = ConferenceApiClient.getInstance().setExchangeSyncInfo(tmpConf.eventId, orgianlConf.externalId);
                    // 更新同步信息
                    if (ret.isSuccess())
                    {
                        // Keyed by externalId, it pairs the new server eventId with the original
                        // local eventId. This is the record the local check above finds on a later
                        // run.
                        EventSyncInfo syncInfo = new EventSyncInfo(orgianlConf.eventSource,
                            System.currentTimeMillis(),
                            orgianlConf.externalId,
                            tmpConf.eventId,
                            orgianlConf.eventId);
                        CalendarSync.putSyncInfo(orgianlConf.externalId, syncInfo);
                    }
                    tmpConf.externalId = orgianlConf.externalId;
                }

            }
            // Runs whether creation succeeded or not, so each pending conference is tried once per
            // task. ret ends as the sync-info call's result when that call was made, otherwise as
            // the create call's result.
            CalendarSync.removeConference(orgianlConf.externalId);
        }
        //其他
        else if (onSyncStateChanged.equals(action))
        {
            CalendarSync.syncOnStateChanged();
        }
        else if (getConfSyncInfo.equals(action))
        {
            // Returns null when no calendar is bound or no conference was given.
            if (CalendarSync.isCalendarBound() && (conference != null))
            {
                ret = ConferenceApiClient.getInstance().getExchangeSyncInfo(new long[] {conference.eventId});
            }
        }
        else if (cancelCreateConfBySyncAction.equals(action))
        {
            LogUtil.info("CalendarSyncTask", " doInBackground-> conference = " + conference.toBriefString());
            ret = ConferenceApiClient.getInstance().cancelReservConference(0, conference.subState,
                conference.subState, conference.startTime, conference.eventId);

            // The local sync record and session state are cleared only after the server confirms
            // the cancellation.
            if (ret.isSuccess())
            {
                CalendarSync.removeSyncInfo(conference.externalId);
                SessionManager2.getInstance().onConferenceCancelled(conference.eventId);
            }
        }
        else if (updateConfBySyncAction.equals(action))
        {
            LogUtil.info("CalendarSyncTask", "doInBackground-> conference = " + conference.toBriefString());
            ret = ConferenceApiClient.getInstance().updateReservConference(0, conference, 0);
        }
        else if (triggerGnetConfSync.equals(action))
        {
            //会议状态与exchange日程同步
            LogUtil.info("CalendarSyncTask", "doInBackground-> time = " + triggerTime + "And timenow = "
                + System.currentTimeMillis());
            // triggerTime comes from the (time, sync) constructor, and is 0 otherwise.
            CalendarSync.syncWithExchangeByUser(triggerTime);
        }
        else if (checkBindState.equals(action))
        {
            CalendarSync.checkCalendarBindState();
        }

        // Null for unknown actions and for branches that make no server call.
        return ret;
    }

    @Override
    protected void onPostExecute(ReturnMessage result)
    {
        super.onPostExecute(result);
        // The dialog may already be gone if the user cancelled it through DialogCancelListener.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        if (callback != null)
        {
            callback.onResult(result);
        }
        // Clearing context drops the task's hold on it once the result is delivered.
        progressDialog = null;
        context = null;
    }

    @Override
    protected void onCancelled()
    {
        // Unlike onPostExecute, this path calls no callback, so a caller waiting for a result gets
        // none after cancel().
        LogUtil.info("CalendarSyncTask", "onCancelled->user has cancelled the upgrade task");
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        progressDialog = null;
        context = null;
        super.onCancelled();
    }

    public interface ResultCallback2
    {
        void onResult(ReturnMessage result);

    }

    public CalendarSyncTask()
    {

    }

    /**
     * For onUnbindAction.
     */
    public CalendarSyncTask(long calendarId)
    {
        this.calendarId = calendarId;
    }

    /**
     * Only the time is stored. It is for triggerGnetConfSync.
     */
    public CalendarSyncTask(long time, boolean sync)
    {
        triggerTime = time;
    }

    /**
     * For the create, update, cancel and sync-info actions.
     */
    public CalendarSyncTask(Conference conf)
    {
        this.conference = conf;
    }


}
