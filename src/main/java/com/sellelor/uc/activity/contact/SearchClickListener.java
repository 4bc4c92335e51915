/*
 * Opens organization search from OrganizationActivity. In browsing mode it starts a plain search
 * scoped to orgId. In selection mode it starts the search for a result with request code 2, so the
 * chosen item comes back to the activity. The wiki task, Tudou executor and task tracker sources
 * use the task-specific search. Clicks on any view are reported to Sensors Data.
 */
package com.sellelor.uc.activity.contact;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.search.SearchFrom;
import com.sellelor.uc.activity.search.SearchFromOrganization;
import com.sellelor.uc.activity.search.SearchFromOrganizationForTask;
import com.sellelor.uc.activity.select.SelectFromTaskTracker;
import com.sellelor.uc.activity.select.SelectFromTudouExecutor;
import com.sellelor.uc.activity.select.SelectFromWhere;
import com.sellelor.uc.activity.select.SelectFromWikiTask;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SearchClickListener implements View.OnClickListener {
    final OrganizationActivity activity;


    SearchClickListener(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the search button and the search bar start a search; other ids go straight to
        // tracking.
        if (viewId == R.id.common_search_btn || viewId == R.id.common_search_bar) {
            // hiddenBar is hidden before the search screen opens.
            activity.hiddenBar.setVisibility(View.GONE);
            if (!activity.isSelectOrg) {
                SearchFrom searchFrom = new SearchFromOrganization();
                searchFrom.setCursor(activity.orgId);
                IntentUtil2.openSearch(activity.ctx, searchFrom);
            } else {
                SelectFromWhere selectFrom = activity.selectFrom;
                if (selectFrom instanceof SelectFromWikiTask || selectFrom instanceof SelectFromTudouExecutor
                        || selectFrom instanceof SelectFromTaskTracker) {
                    SearchFromOrganizationForTask searchFromOrganizationForTask = new SearchFromOrganizationForTask();
                    // isSelectOrg is always true in this branch, so the search is told to return
                    // its result.
                    searchFromOrganizationForTask.setReturnResult(activity.isSelectOrg);
                    searchFromOrganizationForTask.setCursor(activity.orgId);
                    // The activity's result callback receives request code 2 for this search.
                    IntentUtil2.openSearchForResult(activity, searchFromOrganizationForTask, 2);
                } else {
                    SearchFromOrganization searchFromOrganization = new SearchFromOrganization();
                    searchFromOrganization.setReturnResult(activity.isSelectOrg);
                    searchFromOrganization.setCursor(activity.orgId);
                    IntentUtil2.openSearchForResult(activity, searchFromOrganization, 2);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
