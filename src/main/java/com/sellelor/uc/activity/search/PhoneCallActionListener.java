/*
 * Click handler that opens the phone-call search with the clicked view's context, then reports the
 * click to the SensorsData auto-tracking helper.
 */
package com.sellelor.uc.activity.search;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PhoneCallActionListener implements View.OnClickListener {
    final SearchFromPhoneCall phoneCallFrom;

    PhoneCallActionListener(SearchFromPhoneCall phoneCallFrom) {
        this.phoneCallFrom = phoneCallFrom;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        Context context = view.getContext();
        phoneCallFrom.openSearch(context);
        // Tracking runs after openSearch, so it is skipped if openSearch throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
