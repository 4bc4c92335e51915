/*
 * Confirm handler for a phone book dialog: it calls the activity's confirmSelection and then
 * reports the click to the analytics tracker.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PhoneBookOkListener implements DialogInterface.OnClickListener
{
    final PhoneBookActivity activity;
    
    PhoneBookOkListener(PhoneBookActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which)
    {

        activity.confirmSelection();
        /** * 监控dialog点击事件 */
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
    
}
