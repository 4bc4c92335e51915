/*
 * Handles taps on the discussion list's search button or search bar by hiding the activity's
 * hiddenBar and opening the search screen with a SearchFromDiscussion source.
 */
package com.sellelor.uc.activity.contact;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.search.SearchFromDiscussion;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DiscussionSearchClickListener implements View.OnClickListener
{
    final DiscussionListActivity activity;
    
    DiscussionSearchClickListener(DiscussionListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        int viewId = v.getId();
        // A click from any other view skips the search and reaches only the tracking call below.
        if (viewId == R.id.common_search_btn || viewId == R.id.common_search_bar)
        {
            LogUtil.debug(DiscussionListActivity.TAG, "searchBar->onClick");
            activity.hiddenBar.setVisibility(View.GONE);
            IntentUtil2.openSearch(activity.context, new SearchFromDiscussion());
        }

        // Tracking sits outside the branch so that every click is reported, whether or not it
        // matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
