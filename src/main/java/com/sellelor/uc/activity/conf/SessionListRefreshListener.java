package com.sellelor.uc.activity.conf;

import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.base.util.ExecutorUtil;

import external.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler for the conference session list. Pulling down starts SessionLoadTask
 * mode 1 with no parameter. Pulling up starts mode 2 with a time taken from the last loaded
 * session. If that time is not yet known, the refresh is ended without loading.
 */
class SessionListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
  final ConferenceSessionListActivity activity;

  SessionListRefreshListener(ConferenceSessionListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    LogUtil.info("ConferenceSessionListActivity", "onPullDownToRefresh->");
    // Runs on the shared task executor. Mode 1 takes no time argument.
    activity.new SessionLoadTask(1).executeOnExecutor(ExecutorUtil.TASK_EXECUTOR);
  }
  @Override
  public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    SessionInfo sInfo = activity.sessionAdapter.getLastSession();
    LogUtil.info("ConferenceSessionListActivity", "onPullUpToRefresh-> last sInfo = %s", sInfo);
    // Stays 0 when the adapter has no sessions, so mode 2 then receives 0.
    long lastTime = 0;
    if (sInfo != null) {
      if (sInfo.hasChatId()) {
        // Sessions that have a chat id use the server time instead of their own message time.
        lastTime = SessionManager3.getInstance().getServerTime();
        // -1 means the server time has not been obtained yet. Completing the refresh here stops
        // the pull spinner from staying on.
        if (lastTime == -1L) {
          LogUtil.warn("ConferenceSessionListActivity", "onPullUpToRefresh ->have not got server time yet");
          refreshView.onRefreshComplete();
          return;
        }
      } else {
        lastTime = sInfo.getLastMsgTime();
      }
    }
    activity.new SessionLoadTask(2).executeOnExecutor(ExecutorUtil.TASK_EXECUTOR, lastTime);
  }
}
