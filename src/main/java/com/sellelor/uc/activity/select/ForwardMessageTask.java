package com.sellelor.uc.activity.select;

import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage2;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.msgmgr.MessageSender;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Runs the loop on a background thread and hands the result to callback on the main thread.
 */
public class ForwardMessageTask extends AsyncTask<Void, Void, ReturnMessage2> {
    private Context context;
    private ArrayList items;
    private Serializable extra;
    private ItemCallback<ReturnMessage2> callback;

    public <T> ForwardMessageTask(Context context, ArrayList<T> items, Serializable extra, ItemCallback<ReturnMessage2> callback) {
        this.context = context;
        this.items = items;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    protected ReturnMessage2 doInBackground(Void... voids) {
        ReturnMessage2 rt = new ReturnMessage2();
        // Empty or null items, or a null extra, give errorCode -1 without processing any item.
        if (CollectionUtil.isEmpty(items) || extra == null) {
            rt.errorCode = -1;
            return rt;
        }

        for (Object item : items) {
            MessageSender.isSessionMatch(item, extra);
        }

        // Finishing the loop always reports errorCode 0.
        rt.errorCode = 0;
        return rt;
    }

    @Override
    protected void onPostExecute(ReturnMessage2 messages2) {
        // With a null callback the result is dropped.
        if (callback != null) {
            callback.onItem(messages2);
        }
    }


}
