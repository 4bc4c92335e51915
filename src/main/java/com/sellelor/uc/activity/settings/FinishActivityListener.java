/*
 * Closes the calendar sync screen when a dialog button is pressed, casting the activity's stored
 * context to an Activity and finishing it, then logging the dialog click for analytics.
 */
package com.sellelor.uc.activity.settings;

import android.app.Activity;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class FinishActivityListener implements DialogInterface.OnClickListener
{
    final CalendarSyncActivity activity;
    
    FinishActivityListener(CalendarSyncActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which)
    {
        ((Activity)activity.context).finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
