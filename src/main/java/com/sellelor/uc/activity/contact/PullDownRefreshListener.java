/*
 * Handles a pull-down refresh on the discussion list. It removes the empty-state header, stamps
 * the last-update time, resets the search box and runs a DiscussionLoadTask with argument 4.
 */
package com.sellelor.uc.activity.contact;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;

import external.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新-强制刷新
 */
class PullDownRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final DiscussionListActivity activity;

    PullDownRefreshListener(DiscussionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        LogUtil.debug(DiscussionListActivity.TAG, "PullDownToRefresh is doing");
        //删除空对话的界面引导示图
        activity.discussionListView.removeHeaderView(activity.noDiscussionView);

        // The label is the current date and time in abbreviated form, inserted into the
        // pull-to-refresh last-update string.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(String.format(activity.getString(R.string.pulltorefresh_last_update_time), label));
        // An empty list hides the letter side bar while the reload runs.
        if (activity.adapter.getCount() == 0) {
            activity.sideBar.setVisibility(View.GONE);
        }

        //执行刷新任务
        activity.searchEdit.setText("");
        activity.searchClearButton.setVisibility(View.GONE);
        // activity.new creates the inner task bound to this activity, after the search text and
        // its clear button have been reset.
        activity.new DiscussionLoadTask(4).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
    }
}
