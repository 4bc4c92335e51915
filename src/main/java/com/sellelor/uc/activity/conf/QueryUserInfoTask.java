/*
 * Looks up contacts by user ID off the main thread, checking local data first, and passes the
 * returned body to an item callback on the main thread. The first argument to execute must be a
 * List of Integer IDs.
 */
package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.contact.ContacterManager;

import java.util.List;

/**根据用户ID查询用户信息
 */
public class QueryUserInfoTask extends AsyncTask<Object, Void, ReturnMessage> {
    private ItemCallback listener;

    public QueryUserInfoTask(ItemCallback listener) {
        this.listener = listener;
    }

    @Override
    protected ReturnMessage doInBackground(Object... params) {
        // Only params[0] is read; it is converted to an int array for the contact manager.
        List<Integer> idList = (List<Integer>)params[0];
        ReturnMessage result = ContacterManager.getInstance().getContacterListLocalFirst(TextHelper.listToIntArray(idList));
        return result;
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        // Null or failed results are only logged, and the callback is then never invoked.
        if (result == null || !result.isSuccess()) {
            LogUtil.error("QueryUserInfoByIdsTask", "QueryManagerIDUserTask return failed");
            return;
        }
        if (listener != null) {
            listener.onItem(result.body);
            // The listener is cleared after one delivery, so the task drops its reference to the
            // caller.
            listener = null;
        }
    }
}
