/*
 * Dialog button handler that asks the conference message activity to reject the conference and
 * then reports the dialog click to the Sensors Data analytics helper.
 */
package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ConferenceMsgConfirmListener implements DialogInterface.OnClickListener
{
    final ConferenceMsgActivity activity;

    ConferenceMsgConfirmListener(ConferenceMsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which)
    {
        this.activity.rejectConf();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
