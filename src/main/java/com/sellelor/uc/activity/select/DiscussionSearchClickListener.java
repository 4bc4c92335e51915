/*
 * Opens the discussion search screen when SelectDiscussionActivity's search button or search bar
 * is clicked, hiding the activity's hiddenBar first. Clicks on any other view are only tracked.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.search.SearchFromSelectDiscussion;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DiscussionSearchClickListener implements View.OnClickListener {
    final SelectDiscussionActivity activity;

    DiscussionSearchClickListener(SelectDiscussionActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_search_btn || id == R.id.common_search_bar) {
            int clickedId = v.getId();
            if (clickedId == R.id.common_search_btn || clickedId == R.id.common_search_bar) {
                activity.hiddenBar.setVisibility(View.GONE);
                // Started for a result with request code 1, so the activity's result handling must
                // use that code. activity.context has to be an Activity for this cast to work.
                IntentUtil2.openSearchForResult((Activity) activity.context, new SearchFromSelectDiscussion(), 1);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
