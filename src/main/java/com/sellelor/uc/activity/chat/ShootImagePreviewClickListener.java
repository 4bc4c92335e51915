/*
 * Click handler for the shot-image preview. Each tap calls the activity's toggleBars and then
 * reports the click to the Sensors analytics helper.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ShootImagePreviewClickListener implements View.OnClickListener {
    final ShootImagePreviewActivity activity;

    ShootImagePreviewClickListener(ShootImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.toggleBars();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
