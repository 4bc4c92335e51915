/*
 * Opens the search screen from the star-contacter activity when its search button or search bar is
 * tapped, hiding hiddenBar first; any other view only has the click tracked.
 */
package com.sellelor.uc.activity.select;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.search.SearchFromSelectContactAndDiscussion;
import com.sellelor.uc.activity.search.SearchFromSelectContacter;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class StarContacterSearchClickListener implements View.OnClickListener {
    final SelectStarContacterActivity activity;

    StarContacterSearchClickListener(SelectStarContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.common_search_btn || v.getId() == R.id.common_search_bar) {
            activity.hiddenBar.setVisibility(View.GONE);
            // These four selection sources get SearchFromSelectContactAndDiscussion; any other
            // source gets SearchFromSelectContacter.
            if (activity.selectFrom instanceof SelectFromStartChat || activity.selectFrom instanceof SelectFromGrpAddMember
                    || activity.selectFrom instanceof SelectFromConfForward || activity.selectFrom instanceof SelectFromMsgForward) {
                // Request code 1 identifies the search result when it comes back to the activity's
                // onActivityResult.
                IntentUtil2.openSearchForResult(activity, new SearchFromSelectContactAndDiscussion(), 1);
            } else {
                IntentUtil2.openSearchForResult(activity, new SearchFromSelectContacter(), 1);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
