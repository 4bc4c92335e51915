/*
 * Click listener that sends a tap on its view to the image viewer's back handling, then reports
 * that click to the analytics tracker, so the press is recorded once the activity begins closing.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class BackClickListener implements View.OnClickListener {
    final ViewImageActivity activity;

    BackClickListener(ViewImageActivity viewImageActivity) {
        this.activity = viewImageActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
