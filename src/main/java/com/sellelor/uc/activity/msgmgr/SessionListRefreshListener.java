/*
 * Drives paging for the pull-to-refresh session list. Pulling down starts a SessionListTask in
 * mode 1 with no time argument, and pulling up starts mode 2 with a time taken from the adapter's
 * last session. Both tasks run on the shared default executor.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.msgmgr.SessionInfo;

import external.pulltorefresh.library.PullToRefreshBase;

class SessionListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final SessionListActivity activity;

    SessionListRefreshListener(SessionListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        LogUtil.info("SessionListActivity", "onPullDownToRefresh->");
        activity.new SessionListTask(1).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, new Long[0]);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        SessionInfo sInfo = activity.msgAdapter.getLastSession();
        LogUtil.info("SessionListActivity", "onPullUpToRefresh-> last sInfo = %s", sInfo);
        // The time stays 0 when the list has no last session. A session with a chat id uses the
        // server time, and one without uses its own updateTime, so an updateTime of 1500 sends
        // 1500.
        long requestServerTime = 0;
        if (sInfo != null) {
            if (sInfo.hasChatId()) {
                requestServerTime = SessionManager3.getInstance().getServerTime();
                // No server time is available yet, so the pull-up is dropped without starting a
                // task, and the refresh is completed.
                if (requestServerTime == -1) {
                    LogUtil.warn("SessionListActivity", "onPullUpToRefresh ->have not got server time yet");
                    refreshView.onRefreshComplete();
                    return;
                }
            } else {
                requestServerTime = sInfo.updateTime;
            }
        }

        activity.new SessionListTask(2).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, requestServerTime);
    }
}
