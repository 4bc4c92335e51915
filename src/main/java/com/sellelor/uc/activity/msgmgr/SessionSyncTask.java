package com.sellelor.uc.activity.msgmgr;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

import java.util.List;

/**
 * The session half of the list's sync (startSessionSync, beside SessionTopListTask's no-disturb
 * ids): reads the sessions as the session store now holds them and shows them.
 */
class SessionSyncTask extends AsyncTask<Void, Void, ReturnMessage> {
    final SessionListActivity activity;

    SessionSyncTask(SessionListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ReturnMessage doInBackground(Void... voids) {
        return SessionMgr.getInstance().getAllSessionList();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(ReturnMessage rm) {
        // A failed read or a missing adapter leaves the list as it is.
        if (rm == null || !rm.isSuccess() || rm.body == null || activity.msgAdapter == null) {
            return;
        }
        List<SessionInfo> sessions = SessionListActivity.getSessions();
        sessions.clear();
        sessions.addAll((List<SessionInfo>) rm.body);
        activity.msgAdapter.notifyDataSetChanged();
    }
}
