/*
 * Fetches customer info through UcApi on a background thread and delivers a ReturnMessage to the
 * callback, if one is set, including when the call fails.
 */
package com.sellelor.uc.activity.login.logo;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;

public class QueryServerInfoTask extends AsyncTask<Void, Void, ReturnMessage> {
    private ItemCallback<ReturnMessage> callback;

    public QueryServerInfoTask(ItemCallback<ReturnMessage> callback) {
        this.callback=callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        // Any exception becomes a new message with errorCode -1, so the callback still gets a
        // result to inspect.
        try {
            return UcApi.getInstance().fetchCustomerInfo();
        } catch (Exception e) {
            ReturnMessage returnMessage2=new ReturnMessage();
            returnMessage2.errorCode=-1;
            return returnMessage2;
        }
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (null != callback) {
            callback.onItem(result);
        }
    }

    /**
     * The field is read in onPostExecute, so setting it before the task finishes redirects
     * delivery to the new callback.
     */
    public void setCallback(ItemCallback<ReturnMessage> callback) {
        this.callback=callback;
    }
}
