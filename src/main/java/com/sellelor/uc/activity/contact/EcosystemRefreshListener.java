package com.sellelor.uc.activity.contact;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;

import external.pulltorefresh.library.PullToRefreshBase;

/**
 * Refresh listener for the ecosystem list. Only b does any work.
 */
class EcosystemRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final EcosystemActivity activity;

    EcosystemRefreshListener(EcosystemActivity a) {
        activity = a;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    /**
     * Stamps the loading layout with the current abbreviated date and time. It then starts a
     * LoadOrgTask for the activity's current orgId and page with mode 2.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        LogUtil.debug(EcosystemActivity.TAG, "PullUpToRefresh is doing");

        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System
            .currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
            | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Do work to refresh the list here.
        activity.new LoadOrgTask(activity.orgId, activity.page, 2)
            .executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
    }
}
