/*
 * Background task that asks ConferenceManager for the conferences that changed since sinceTime in
 * the given mode. Before that fetch, it clears an updated flag keyed by a value derived from the
 * mode. It passes the resulting ReturnMessage to the callback on the UI thread.
 */
package com.sellelor.uc.biz.conf;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;

/**
 * <p/>
 * <b>Summary:</> Async task to load conference list.
 */
public class ConfLoadTask extends AsyncTask<Void, Void, ReturnMessage>
{
    private String logTag = ConfLoadTask.class.getSimpleName();
    private int mode;
    private long sinceTime;
    private ItemCallback<ReturnMessage> callback;

    public ConfLoadTask(ItemCallback<ReturnMessage> callback, int mode)
    {
        super();
        this.callback = callback;
        this.mode = mode;
    }

    /**
     * A positive mode is used as it is; zero or a negative mode falls back to the session user id.
     * For example, mode 3 gives 3 and mode 0 gives the current user id.
     */
    private int resolveCount()
    {
        int count = mode;
        if (count <= 0)
        {
            count = SessionManager3.getInstance().getUserId();
        }
        return count;
    }

    @Override
    protected ReturnMessage doInBackground(Void... arg0)
    {
        LogUtil.info(logTag, " doInBackground-> start task ");
        // Runs on the worker thread, and the flag is cleared before the change list is requested.
        ConferenceManager.getInstance().setUpdatedFlag(resolveCount(), false);
        return ConferenceManager.getInstance().getChangedConfInfoList(mode, sinceTime);
    }

    @Override
    protected void onPostExecute(ReturnMessage result)
    {
        // The result is delivered without a success check, so the callback must handle failures.
        if (callback != null)
        {
            callback.onItem(result);
        }
        super.onPostExecute(result);
    }

}
