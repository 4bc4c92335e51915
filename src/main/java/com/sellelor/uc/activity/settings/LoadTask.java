/*
 * Fetches data for one request type off the main thread by calling UcApi.loadData, then hands the
 * ReturnMessage to the registered ItemCallback on the main thread.
 */
package com.sellelor.uc.activity.settings;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;

/**
 * 加载数据
 */
public class LoadTask extends AsyncTask<Void, Void, ReturnMessage> {
    private ItemCallback callback;
    private int requestType;

    public LoadTask(int requestType) {
        this.requestType = requestType;
    }

    /**
     * Set the callback before the task finishes; if none is set, the result is dropped.
     */
    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        return UcApi.getInstance().loadData(requestType);
    }

    @Override
    protected void onPostExecute(ReturnMessage ret) {
        if (callback != null) {
            callback.onItem(ret);
        }
    }
}
