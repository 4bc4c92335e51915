/*
 * Click handler that runs a number search on the phone-call search entry, then reports the click
 * to SensorsData tracking.
 */
package com.sellelor.uc.activity.search;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PhoneCallSearchClickListener implements View.OnClickListener {
    final SearchFromPhoneCall phoneCallFrom;

    PhoneCallSearchClickListener(SearchFromPhoneCall phoneCallFrom) {
        this.phoneCallFrom = phoneCallFrom;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        Context context = view.getContext();
        // The keyword is read at click time, so it is whatever was typed last, not the value when
        // the listener was made.
        phoneCallFrom.handleNumberSearch(context, phoneCallFrom.getKeyword());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
