/*
 * Dialog button handler that takes no action on the conference message activity and only reports
 * the click to the Sensors Data analytics helper.
 */
package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ConferenceMsgDismissListener implements DialogInterface.OnClickListener
{
    final ConferenceMsgActivity activity;

    ConferenceMsgDismissListener(ConferenceMsgActivity activity)
    {
        this.activity = activity;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which)
    {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
