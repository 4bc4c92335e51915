/*
 * Calls ConferenceApiClient.checkJoin for a conference id and a user id on a background thread,
 * then passes the returned message to the callback on the main thread.
 */
package com.sellelor.uc.biz.conf;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

/**
 * 类描述：获取会议任务<br>
 */
public class FetchConferenceTask extends AsyncTask<Void, Void, ReturnMessage> {
    private long conferenceId;
    private long userId;
    private ItemCallback<ReturnMessage> callback;

    public FetchConferenceTask(long confid, long userid, ItemCallback<ReturnMessage> callback) {
        this.conferenceId = confid;
        this.userId = userid;
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        return ConferenceApiClient.getInstance().checkJoin(conferenceId, userId);
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        // A null result from checkJoin is dropped, so in that case the callback is never invoked.
        if (result == null) {
            return;
        }
        if (callback != null) {
            callback.onItem(result);
        }
        super.onPostExecute(result);
    }
}
