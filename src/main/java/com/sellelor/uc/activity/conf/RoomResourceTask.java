/*
 * Loads recurring conference data in the background and passes the resulting ReturnMessage to the
 * callback on the UI thread. The constructor keeps an id only when it is positive. With id 0 or a
 * negative id the list stays empty, and the load runs with argument 0.
 */
package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.conf.ConferenceManager;

import java.util.ArrayList;
import java.util.List;

public class RoomResourceTask extends AsyncTask<Void, Void, ReturnMessage> {
    private ItemCallback<ReturnMessage> callback;
    /**
     * Holds at most one id, since the constructor adds at most once.
     */
    private List<Integer> ids = new ArrayList<Integer>();

    public RoomResourceTask(int id, ItemCallback<ReturnMessage> callback) {
        // Example: new RoomResourceTask(0, cb) leaves ids empty, so doInBackground calls
        // loadAllRecurrenceConf(0).
        if (id > 0) {
            ids.add(id);
        }
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        // Every branch below replaces this placeholder with a load result.
        ReturnMessage result = new ReturnMessage();
        // The result of the last load is returned, so the callback receives the loaded data.
        if (CollectionUtil.isEmpty(ids)) {
            result = ConferenceManager.getInstance().loadAllRecurrenceConf(0);
        }
        else {
            for (Integer id : ids) {
                if (id <= 0) {
                    result = ConferenceManager.getInstance().loadAllRecurrenceConf(0);
                }
                else {
                    result = ConferenceManager.getInstance().loadAllRecurrenceConf(id);
                }
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        super.onPostExecute(result);
        // A null callback discards the result.
        if (callback != null) {
            callback.onItem(result);
        }
    }

}
