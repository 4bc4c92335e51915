/*
 * On a dialog button click, finishes the conference activity held by the given ConfOperationTask
 * and then reports the click to the Sensors Data auto-track helper.
 */
package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DismissOnClickListener implements DialogInterface.OnClickListener
{
    final ConferenceMsgActivity.ConfOperationTask listener;

    DismissOnClickListener(ConferenceMsgActivity.ConfOperationTask listener)
    {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // The activity is finished first, so any dialog choice leaves the conference screen.
        listener.conferenceActivity.finish();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
