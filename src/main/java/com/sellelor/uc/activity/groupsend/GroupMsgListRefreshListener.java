/*
 * Pull-to-refresh listener for the message list: pulling down clears the time window and reloads,
 * and pulling up pages on from the last loaded item.
 */
package com.sellelor.uc.activity.groupsend;

import android.widget.ListView;

import com.sellelor.uc.base.util.ExecutorUtil;

import external.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新,上拉加载更多回调
 */
class GroupMsgListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final GroupMsgListActivity activity;

    GroupMsgListRefreshListener(GroupMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Both bounds are cleared before a new LoadMessagesTask starts.
        activity.toTime = 0;
        activity.fromTime = 0;
        activity.new LoadMessagesTask().executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With 20 items, endIndex is 19 and that item's seq becomes toTime; an empty list
        // completes the refresh at once, so the loading indicator stops.
        int endIndex = activity.messageAdapter.getCount() - 1;
        if (endIndex >= 0) {
            activity.toTime = activity.messageAdapter.getItem(endIndex).seq;
            activity.new LoadMessagesTask().executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {
            refreshView.onRefreshComplete();
        }
    }
}
