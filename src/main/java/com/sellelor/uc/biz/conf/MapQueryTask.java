/*
 * Background lookup of several keys in the UC data repository. It passes the ReturnMessage to the
 * callback only when the message reports success. During the background step, an empty map is
 * given errorCode -1, and in onPostExecute a null result is dropped.
 */
package com.sellelor.uc.biz.conf;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DataRepositoryProvider;

import java.util.HashMap;

public class MapQueryTask extends AsyncTask<Void, Void, ReturnMessage>
{
    private ItemCallback<ReturnMessage> callback;
    private String[] keys;
    
    public MapQueryTask(String[] keys, ItemCallback<ReturnMessage> callback)
    {
        super();
        this.keys = keys;
        this.callback = callback;
    }


    @Override
    protected ReturnMessage doInBackground(Void... params)
    {
        ReturnMessage msg = DataRepositoryProvider.instance.getUcDataRepository().getValues(keys);
        if (msg.isSuccess() && msg.body != null)
        {
            // Unchecked cast: a body that is not a HashMap of strings throws ClassCastException on
            // the worker thread.
            HashMap<String, String> data = (HashMap<String, String>) msg.body;
            if (CollectionUtil.isEmpty(data))
            {
                // An empty map gets errorCode -1, and a non-empty one gets 0.
                msg.errorCode = -1;
            }
            else
            {
                msg.errorCode = 0;
                msg.body = data;
            }
        }
        return msg;
    }

    @Override
    protected void onPostExecute(ReturnMessage result)
    {
        if (result == null)
        {
            return;
        }
        // An unsuccessful result never reaches the callback, so the caller gets no call at all
        // instead of an error.
        if (result.isSuccess())
        {
            if (callback != null)
            {
                callback.onItem(result);
            }
        }
        super.onPostExecute(result);
    }
    
}
