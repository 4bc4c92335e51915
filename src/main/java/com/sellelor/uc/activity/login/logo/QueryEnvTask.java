/*
 * Asks UcApi for the default cluster on a background thread. Only when the call returns a
 * non-null, successful message does it pass the message body, not the whole message, to the
 * callback. Null results and failures are dropped without any callback.
 */
package com.sellelor.uc.activity.login.logo;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;

public class QueryEnvTask extends AsyncTask<Void, Void, ReturnMessage> {
    private ItemCallback callback;

    public QueryEnvTask(ItemCallback callback) {
        this.callback=callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        return UcApi.getInstance().fetchDefaultCluster();
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        super.onPostExecute(result);
        if (null != result && result.isSuccess()) {
            if (null != callback) {
                callback.onItem(result.body);
            }
        }
    }
}
