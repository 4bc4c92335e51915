/*
 * Button handler, holding an ExternalContactsActivity, that closes the dialog the button belongs
 * to and reports the click to the analytics helper; it changes no other state.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ExternalDismissListener implements DialogInterface.OnClickListener
{
    final ExternalContactsActivity activity;
    
    ExternalDismissListener(ExternalContactsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
