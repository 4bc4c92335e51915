/*
 * Runs the same three-step search for a conference as ConferenceLoadTask: the local store, then
 * the server, then a conference assembled from the linked discussion. It reports through a
 * CompletionCallback that also receives the caller's fromLocal flag and tag, both passed through
 * unchanged on every call so one callback can tell several requests apart. doInBackground returns
 * a local copy changed since the last connection at once. An older copy is sent as progress before
 * the server is asked, so the callback can run twice for one task, and onPostExecute calls it with
 * the final result, if any, then drops it.
 */
package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.sellelor.uc.activity.CompletionCallback;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CalendarSync;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager;
import com.sellelor.uc.biz.conf.ConferencePart;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.chat.processor.IMEventDispatcher;

import java.util.ArrayList;

public class ConferenceLoadTaskWithFlag extends AsyncTask<Object, Conference, Conference> {
    private static final String TAG = "Ca";
    private CompletionCallback<Conference> listener;
    private long conferenceId;
    private int discussionId;
    private long userId;
    private Message message;
    /**
     * Never read by the task itself; it is only handed back to the callback.
     */
    private boolean fromLocal;
    /**
     * Opaque to the task; it may be null and is passed to the callback as given.
     */
    private String callbackTag;
    private String conferenceJson;

    public ConferenceLoadTaskWithFlag(long conferenceId, long userId, int discussionId, boolean fromLocal, String tag, CompletionCallback<Conference> listener) {
        this.conferenceId = conferenceId;
        this.userId = userId;
        this.discussionId = discussionId;
        this.listener = listener;
        this.fromLocal = fromLocal;
        this.callbackTag = tag;
    }

    /**
     * Ids come from the message: the recipient's user id becomes the discussion id and the
     * conversation target becomes the conference id, since the field is still 0 at this point.
     */
    public ConferenceLoadTaskWithFlag(String conferenceJson, Message message, boolean fromLocal, String tag, CompletionCallback<Conference> listener) {
        this.conferenceJson = conferenceJson;
        this.listener = listener;
        this.message = message;
        this.fromLocal = fromLocal;
        this.callbackTag = tag;
        if (message != null) {
            this.discussionId = message.to.userID;
            if (this.conferenceId == 0) {
                conferenceId = this.message.getConvTargetId();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Conference... values) {
        super.onProgressUpdate(values);
        if (values == null)
            return;

        // publishProgress is only called here with one conference, so the first element is the
        // whole update.
        Conference conference = values[0];
        if (conference != null && listener != null) {
            listener.onComplete(conference, fromLocal, callbackTag);
        }
    }

    @Override
    protected void onPreExecute() {
        LogUtil.debug(TAG, "onpreExecute");
        super.onPreExecute();
    }

    @Override
    protected Conference doInBackground(Object... objs) {
        LogUtil.info(TAG, "doInBackground, eventId = %d", conferenceId);
        // A parsed ICS event id takes priority over the message's target id.
        if (!TextUtils.isEmpty(conferenceJson)) {
            //解析conference的json数据
            Conference conf = CalendarSync.parseConferenceFromIcs(conferenceJson);
            if (conf != null) {
                this.conferenceId = conf.eventId;
            }
        }

        boolean needLoadConference = true;
        if (conferenceId > 0) {//查本地
            Conference conference = null;
            ReturnMessage rm2 = SessionManager2.getInstance().getLocalConference(conferenceId, userId);
            if (rm2.isSuccess() && rm2.body != null) {
                conference = (Conference) rm2.body;
                // Copies saved at or after the latest connect time are final; for example, equal
                // times of 500 and 500 also return here without a server call.
                if (conference.localUpdateTime >= IMEventDispatcher.getLastConnectTime()) {//最近修改会议时间大于登录成功时间
                    return conference;
                }
                LogUtil.info(TAG, "doInBackground-> conf.localUpdateTime  is smaller than LastOnlineTimestamp .");
                // From here the discussion fallback is off, since the caller already holds a stale
                // copy.
                needLoadConference = false;
                publishProgress(conference);
            }

            //查远程
            if (ConferenceManager.getInstance().requestBatchConfDetail(0, 0, 0, String.valueOf(conferenceId)).isSuccess()) {//查到最新会议信息
                rm2 = SessionManager2.getInstance().getLocalConference(conferenceId, userId);
                if (rm2.isSuccess() && rm2.body != null) {
                    return (Conference) rm2.body;
                }
            }
        }

        // Reached when there was no usable id, or when there was no local copy and nothing came
        // from the server.
        if (discussionId > 0 && needLoadConference) {
            //查本地
            ReturnMessage rm2 = DiscussionManager.getInstance().getDiscussion(discussionId);
            if (rm2.isSuccess()) {
                Discussion discussion = (Discussion) rm2.body;
                Conference conf = new Conference();
                //会议id
                conf.eventId = conferenceId;
                conf.userId = (int) userId;
                conf.relateDiscussionId = discussion.discussionId;
                // The int casts of userId and conferenceId drop all but the low 32 bits of larger
                // values.
                conf.confId = (int) conferenceId;
                conf.confName = discussion.name;
                conf.parts = new ArrayList<ConferencePart>();
                int[] members = discussion.memberIds;
                if (members != null) {
                    for (int user : members) {
                        ConferencePart part = ConferencePart.fromUserId(user);
                        conf.parts.add(part);
                    }
                }
                LogUtil.info(TAG, "doInBackground->build conference from group: %s", discussion);
                return conf;
            }
        }

        // Null tells onPostExecute that nothing was found anywhere.
        return null;
    }

    @Override
    protected void onPostExecute(Conference conf) {
        LogUtil.debug(TAG, "onPostExecute");
        if (conf != null) {
            if (listener != null) {
                listener.onComplete(conf, fromLocal, callbackTag);
            } else {
                LogUtil.e(TAG, "onPostExecute->not found listener to callBack");
            }
        } else {
            LogUtil.e(TAG, "onPostExecute->not found conference from local and server");
        }
        // The listener is released once the final result is handled.
        listener = null;
        super.onPostExecute(null);
    }
}
