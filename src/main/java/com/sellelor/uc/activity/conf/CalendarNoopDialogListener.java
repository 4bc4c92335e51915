/*
 * Dialog button listener for the conference calendar screen that does nothing but report the click
 * to the Sensors Data auto-track helper.
 */
package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CalendarNoopDialogListener implements DialogInterface.OnClickListener {
    final ConferenceCalendarActivity activity;

    CalendarNoopDialogListener(ConferenceCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // The activity reference is stored but unused, so pressing the button changes no screen
        // state.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
