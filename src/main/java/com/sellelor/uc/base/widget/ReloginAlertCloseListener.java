/*
 * Click handler that calls finish on the given ReloginAlertActivity and then records the click
 * with the Sensors Data auto-track helper. finish only asks for the activity to close, so the
 * tracking call after it still runs.
 */
package com.sellelor.uc.base.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ReloginAlertCloseListener implements View.OnClickListener {
    final ReloginAlertActivity activity;

    ReloginAlertCloseListener( ReloginAlertActivity activity ) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick( View view ) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
