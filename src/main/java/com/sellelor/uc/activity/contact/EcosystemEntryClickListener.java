/*
 * Click handler that opens EcosystemActivity from OrganizationActivity and reports the click to
 * Sensors Data analytics.
 */
package com.sellelor.uc.activity.contact;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class EcosystemEntryClickListener implements View.OnClickListener {
    final OrganizationActivity activity;

    EcosystemEntryClickListener(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // activity.ctx supplies the Intent's context, while the launch itself goes through the
        // activity's startActivity.
        Intent intent = new Intent(activity.ctx, EcosystemActivity.class);
        intent.putExtra("is_first_page", true);
        activity.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
