/*
 * Clicking the bound view shows or hides the preview activity's bars through toggleBars and then
 * records the click for analytics.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ChooseImageOkClickListener implements View.OnClickListener {
    final ChooseImagePreviewActivity activity;

    ChooseImageOkClickListener(ChooseImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        activity.toggleBars();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
