/*
 * Refreshes the session list off the main thread. doInBackground asks the SessionMgr singleton for
 * an updated conference session list. onPostExecute, back on the main thread, passes the result
 * body to the callback only when the result is non-null and reports success; other results are
 * dropped without notice.
 */
package com.sellelor.uc.activity.msgmgr;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

/**
 * 刷新会话列表
 */
public class FetchTask extends AsyncTask<Void, Void, ReturnMessage> {
    // 刷新结果回调
    private ItemCallback callback;

    public FetchTask(ItemCallback callback) {
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... arg0) {
        return SessionMgr.getInstance().pullUpdateConfSessionList(1, 1);
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        super.onPostExecute(result);
        if ((result != null) && result.isSuccess()) {
            callback.onItem(result.body);
        }
    }
}
