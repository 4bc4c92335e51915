/*
 * Background task that sends one collect-info request, built from its constructor arguments,
 * through UcApi.fetchQrCodeCollectInfo. It hands the server's ReturnMessage to an optional
 * callback on the UI thread. Each instance carries one fixed request, and AsyncTask runs an
 * instance only once.
 */
package com.sellelor.uc.biz.common;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;

/**
 * <p/>
 * <b>Summary: RequestTask sends a request to the server in background</> 
 */
public class RequestTask extends AsyncTask<Void, Void, ReturnMessage>
{

    private String name;
    private int type;
    private int size;
    private String extra;
    private String ownerId;
    private int status;
    private String remark;
    private ItemCallback callback;
    
    public RequestTask(String name, int type, int status, int size,
                       String extra, String ownerId, String remark,
                       ItemCallback callback)
    {
        super();
        this.name = name;
        this.type = type;
        this.status = status;
        this.remark = remark;
        this.callback = callback;
        this.size = size;
        this.extra = extra;
        this.ownerId = ownerId;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params)
    {
        // Runs off the main thread, so the blocking network call does not stall the UI.
        return UcApi.getInstance().fetchQrCodeCollectInfo(name, type, status, size, extra, ownerId, remark);
    }

    @Override
    protected void onPostExecute(ReturnMessage result)
    {
        super.onPostExecute(result);
        // The result is forwarded without a success check, so the callback also receives failures.
        if (callback != null)
        {
            callback.onItem(result);
        }
    }

}
