/*
 * Handles the confirm button of a phone book dialog by asking the activity to start a phone
 * contact sync, then reports the click to analytics.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PhoneBookClearListener implements DialogInterface.OnClickListener
{

    final PhoneBookActivity activity;

    PhoneBookClearListener(PhoneBookActivity phoneBookActivity)
    {
        this.activity = phoneBookActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which)
    {
        // Starts the sync first, then records the click.
        activity.startPhoneSync();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
