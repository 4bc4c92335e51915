/*
 * Fetches the do-not-disturb session ids in the background and gives them to the session adapter
 * on the main thread, then redraws the list.
 */
package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.SessionManager2;

import java.util.List;

class SessionTopLoadTask extends AsyncTask<Void, Void, List<Integer>> {
  final ConferenceSessionListActivity activity;

  SessionTopLoadTask(ConferenceSessionListActivity activity) {
    this.activity = activity;
  }

  @Override
  protected List<Integer> doInBackground(Void... arg0) {
    // Runs off the main thread. The result may be null.
    return SessionManager2.getSessionManager().getNoDisturbIds();
  }

  @Override
  protected void onPostExecute(List<Integer> noDisturbIds) {
    // A null result or a missing adapter leaves the adapter untouched, so the previous ids stay in
    // place.
    if (noDisturbIds != null) {
      if (activity.sessionAdapter != null) {
        activity.sessionAdapter.setNoDisturbIds(noDisturbIds);
        activity.sessionAdapter.notifyDataSetChanged();
      }
    }
  }
}
