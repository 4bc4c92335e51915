/*
 * Pull-to-refresh handler for the address book. It shows hiddenBar and stamps the last-updated
 * label with the current date and time in abbreviated form. It then refreshes the side bar's
 * visibility and reloads contacters with an inner ContacterLoadTask run on
 * ExecutorUtil.defaultExecutor.
 */
package com.sellelor.uc.activity.contact;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.ExecutorUtil;

import external.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final AddressBookActivity activity;

    PullRefreshListener(AddressBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.hiddenBar.setVisibility(View.VISIBLE);
        // Update the LastUpdatedLabel
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // The string resource takes the formatted time as its single format argument.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                String.format(activity.getString(R.string.pulltorefresh_last_update_time), label));

        activity.refreshSideBarVisibility();

        // Do work to refresh the list here.
        activity.new ContacterLoadTask(1).executeOnExecutor(ExecutorUtil.defaultExecutor, new Void[0]);
    }
}
