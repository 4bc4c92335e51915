package com.sellelor.uc.activity.msgmgr;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

/**
 * Loads the conference summary for the given id on a background thread through the
 * ConferenceApiClient singleton. On the main thread it hands the ReturnMessage to the callback
 * without checking it, so the callback must handle success and failure itself. A null callback
 * simply drops the result.
 */
public class LoadMessageTask extends AsyncTask<Void, Void, ReturnMessage> {
    private ItemCallback<ReturnMessage> callback;
    private long id;

    public LoadMessageTask(long id, ItemCallback<ReturnMessage> callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... voids) {
        return ConferenceApiClient.getInstance().queryConfSummaryInfo(id);
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        super.onPostExecute(result);
        if (callback != null) {
            callback.onItem(result);
        }
    }
}
