/*
 * Sends a keyword to ContacterRequester.updateTagValues on a background thread and passes the
 * returned message, unchanged, to the callback on the UI thread. Unlike ContactLoadTask it shows
 * no dialog and stores no title.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.contact.request.ContacterRequester;

public class ContactSearchTask extends AsyncTask<String, Void, ReturnMessage> {

    Context context;
    ItemCallback<ReturnMessage> callback;

    public ContactSearchTask(Context context, ItemCallback<ReturnMessage> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(String... params) {
        // The keyword is the first execute argument and must be present.
        String keyword = params[0];
        ReturnMessage rm =ContacterRequester.getInstance().updateTagValues(keyword);
        return rm;
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (callback != null) {
            callback.onItem(result);
        }
    }

}
