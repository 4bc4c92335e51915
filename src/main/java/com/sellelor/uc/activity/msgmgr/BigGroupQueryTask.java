/*
 * Loads the big group ids from SessionManager2 on a worker thread, then on the UI thread hands
 * them to the activity's message adapter and redraws the list.
 */
package com.sellelor.uc.activity.msgmgr;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;

import java.util.List;

/**
 * 查询大群列表Task封装
 */
class BigGroupQueryTask extends AsyncTask<Void, Void, List<Integer>> {
    final SessionListActivity activity;

    BigGroupQueryTask(SessionListActivity _activity) {
        activity = _activity;
    }

    @Override
    protected List<Integer> doInBackground(Void... voids) {
        return SessionManager2.getInstance().queryBigGroupIds();
    }

    @Override
    protected void onPostExecute(List<Integer> bigGroupIds) {
        // A null id list or a missing adapter skips both the update and the redraw, while an empty
        // list is still passed on to setBigGroupIds.
        if (bigGroupIds != null && activity.msgAdapter != null) {
            LogUtil.info("SessionListActivity", "queryBigGroupList -> %s", bigGroupIds.toString());
            activity.msgAdapter.setBigGroupIds(bigGroupIds);
            activity.msgAdapter.notifyDataSetChanged();
        }
    }
}
