/*
 * Opens a search screen when the search button or search bar of the contact picker is clicked. It
 * first hides the activity's hint bar. It then picks the search type and request code from the
 * runtime class of the activity's selectFrom, checked in a fixed order where the first match wins.
 * Some searches are built from the activity's own state: contacterList, the adapter's portrait
 * flag, groupId or excludedIds.
 */
package com.sellelor.uc.activity.select;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.search.SearchCloudUserFromOrganization;
import com.sellelor.uc.activity.search.SearchFromAtUser;
import com.sellelor.uc.activity.search.SearchFromSelectContactAndDiscussion;
import com.sellelor.uc.activity.search.SearchFromSelectContacter;
import com.sellelor.uc.activity.search.SearchFromSelectContacterForTask;
import com.sellelor.uc.activity.search.SearchFromTransferGroup;
import com.sellelor.uc.activity.search.SearchTaskUserFromOrganization;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 搜索栏点击事件监听器
 */
class SearchBarClickListener implements View.OnClickListener {
    final SelectContacterActivity activity;

    SearchBarClickListener(SelectContacterActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_search_btn || id == R.id.common_search_bar) {
            LogUtil.debug("SelectContacterActivity", "searchBar->onClick");
            activity.hiddenBar.setVisibility(View.GONE);
            // Checked in order. Because instanceof is false for null, a null selectFrom falls
            // through to the last branch.
            if(activity.selectFrom instanceof SelectFromAtUser) {
                // Request code 3. The search gets the list the picker already shows, plus the
                // portrait flag, so that results look like that list.
                IntentUtil2.openSearchForResult(activity, new SearchFromAtUser(activity.contacterList, activity.contacterAdapter.isPortraitEnabled()), 3);
            }else if(activity.selectFrom instanceof SelectFromTransferGroup) {
                // Request code 5. The search is limited to the group's current contact list.
                IntentUtil2.openSearchForResult(activity, new SearchFromTransferGroup(activity.groupId, activity.contacterList), 5);
            } else if(activity.selectFrom instanceof SelectFromStartChat || activity.selectFrom instanceof SelectFromGrpAddMember || activity.selectFrom instanceof SelectFromConfForward || activity.selectFrom instanceof SelectFromMsgForward) {
                SearchFromSelectContactAndDiscussion skd = new SearchFromSelectContactAndDiscussion();
                skd.setExcludedIds(activity.excludedIds);
                IntentUtil2.openSearchForResult(activity, skd, 1);
            } else if (activity.selectFrom instanceof SelectFromCloudAddMember) {
                IntentUtil2.openSearchForResult(activity, new SearchCloudUserFromOrganization(), 1);
            } else if (activity.selectFrom instanceof SelectFromMFAddMember || activity.selectFrom instanceof SelectFromTaskExecutor
                || activity.selectFrom instanceof SelectFromTaskAttentions || activity.selectFrom instanceof SelectFromTaskManager) {
                IntentUtil2.openSearchForResult(activity, new SearchTaskUserFromOrganization(), 1);
            } else if (activity.selectFrom instanceof SelectFromAddConfPart || activity.selectFrom instanceof SelectFromConfMsg) {
                IntentUtil2.openSearchForResult(activity, new SearchFromSelectContacter(true), 1);
            } else if(activity.selectFrom instanceof SelectFromWikiTask || activity.selectFrom instanceof SelectFromTudouExecutor) {
                IntentUtil2.openSearchForResult(activity, new SearchFromSelectContacterForTask(), 1);
            } else {
                // Used for every other selection source.
                IntentUtil2.openSearchForResult(activity, new SearchFromSelectContacter(), 1);
            }
        }
        // Tracks every click, even one on another view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
