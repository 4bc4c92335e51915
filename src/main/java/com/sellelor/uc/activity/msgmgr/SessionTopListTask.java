/*
 * Reads the not-disturb discussion ids from the discussion DAO on a worker thread, then on the UI
 * thread gives them to the message adapter and redraws the list.
 */
package com.sellelor.uc.activity.msgmgr;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.SessionManager2;

import java.util.List;

class SessionTopListTask extends AsyncTask<Void, Void, List<Integer>> {
    final SessionListActivity activity;

    SessionTopListTask(SessionListActivity _activity) {
        activity = _activity;
    }

    @Override
    protected List<Integer> doInBackground(Void... voids) {
        return SessionManager2.getDiscussionDAO().queryNotDisturbIds();
    }

    @Override
    protected void onPostExecute(List<Integer> topIds) {
        // A null result or a missing adapter leaves the list unchanged.
        if (topIds != null && activity.msgAdapter != null) {
            activity.msgAdapter.setNoDisturbIds(topIds);
            activity.msgAdapter.notifyDataSetChanged();
        }
    }
}
