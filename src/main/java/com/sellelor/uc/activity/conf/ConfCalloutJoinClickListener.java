/*
 * Click handler that marks the owning callout activity as joined, hangs it up, and then reports
 * the click to the Sensors Data analytics helper.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ConfCalloutJoinClickListener implements View.OnClickListener
{
    final ConfCalloutJoinActivity activity;

    ConfCalloutJoinClickListener(ConfCalloutJoinActivity activity)
    {
        this.activity = activity;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        // The flag is set before hangUp because the callout state receiver only shows its failure
        // message while hasJoined is false.
        this.activity.hasJoined = true;
        this.activity.hangUp();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
