/*
 * Click handler that restarts the search, passing true only when the entry is a phone-call search.
 * It then clears searched so the keyboard's search action works again, and reports the click for
 * tracking.
 */
package com.sellelor.uc.activity.search;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SearchCloseClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchCloseClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        activity.startSearch(activity.searchFrom instanceof SearchFromPhoneCall);
        activity.searched = false;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
