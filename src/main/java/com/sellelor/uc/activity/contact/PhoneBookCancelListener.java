/*
 * Dialog button handler for the phone book screen: it dismisses the dialog and then reports the
 * click to the analytics tracker.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PhoneBookCancelListener implements DialogInterface.OnClickListener
{
    final PhoneBookActivity activity;
    
    PhoneBookCancelListener(PhoneBookActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which)
    {

        dialog.dismiss();
        /** * 监控dialog点击事件 */
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
    
}
