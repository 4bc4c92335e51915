/*
 * Click handler for the login screen's back control: it hands the click to the activity's back
 * handling, then reports the view click to the analytics auto-track helper.
 */
package com.sellelor.uc.activity.login;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Back Click Listener
 *
 */
class BackClickListener implements View.OnClickListener {
    final LoginActivity activity;

    BackClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
