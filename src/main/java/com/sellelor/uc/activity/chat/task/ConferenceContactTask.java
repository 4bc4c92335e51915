package com.sellelor.uc.activity.chat.task;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;

/**
 * Loads the conference behind a conference chat from the local store, for a refresh of the room;
 * the callback, when given, gets the conference as the result's body, or error -1 when it is not
 * stored.
 */
public class ConferenceContactTask extends AsyncTask<Void, Void, ReturnMessage> {
    private final int conferenceId;
    private final ItemCallback<ReturnMessage> callback;

    public ConferenceContactTask(int conferenceId, ItemCallback<ReturnMessage> callback) {
        this.conferenceId = conferenceId;
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        Conference conference = ConferenceManager2.getInstance().getConferenceFromLocal(conferenceId, 0L);
        return conference == null ? new ReturnMessage(-1) : new ReturnMessage(0, null, conference);
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (callback != null) {
            callback.onItem(result);
        }
    }
}
