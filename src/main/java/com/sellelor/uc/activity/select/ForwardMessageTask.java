/*
 * Forwards one message payload to several recipients on a background thread and hands a
 * ReturnMessage to the callback on the UI thread.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.msgmgr.MessageSender;

import java.io.Serializable;
import java.util.ArrayList;

public class ForwardMessageTask extends AsyncTask<Void, Void, ReturnMessage> {
    private Context context;
    private ArrayList items;
    private Serializable extra;
    private ItemCallback<ReturnMessage> callback;

    public <T> ForwardMessageTask(Context context, ArrayList<T> items, Serializable extra, ItemCallback<ReturnMessage> callback) {
        this.context = context;
        this.items = items;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... voids) {
        ReturnMessage rt = new ReturnMessage();
        // An empty or null list, or a null payload, yields errorCode -1 without sending anything.
        if (CollectionUtil.isEmpty(items) || extra == null) {
            rt.errorCode = -1;
            return rt;
        }

        for (Object item : items) {
            // The boolean each forward returns is not checked, so errorCode 0 only means every
            // item was attempted.
            MessageSender.forwardMessage(item, extra);
        }

        rt.errorCode = 0;
        return rt;
    }

    @Override
    protected void onPostExecute(ReturnMessage messages2) {
        // If no callback was given, the result is dropped.
        if (callback != null) {
            callback.onItem(messages2);
        }
    }


}
