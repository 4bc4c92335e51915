/*
 * Starts a pull-to-refresh reload of the app list. It stamps the pull header with the current date
 * and time, marks the activity as refreshing, and runs the activity's DataLoadTask with the
 * refresh action on the limited executor.
 */
package com.sellelor.uc.activity.appcenter;

import android.text.format.DateUtils;
import android.widget.GridView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.ExecutorUtil;

import external.pulltorefresh.library.PullToRefreshBase;

/** pull to refresh action */
class AppListRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {
    final AppListActivity activity;

    AppListRefreshListener(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> refreshView) {
        // A pull while a load is still marked as running is ignored, so no second refresh task
        // starts until refreshing is set back to false.
        if (activity.refreshing) {
            return;
        }
        String value =
                DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        String label = String.format(activity.getString(R.string.pulltorefresh_last_update_time), value);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.refreshing = true;
        activity.new DataLoadTask(AppListActivity.ACTION_REFRESH_UPDATE).executeOnExecutor(ExecutorUtil.limitedExecutor);
    }
}
