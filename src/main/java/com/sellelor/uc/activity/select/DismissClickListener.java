/*
 * Dialog button handler that only closes the dialog and reports the click to the analytics helper;
 * TransferResultCallback puts it on its failure dialog.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DismissClickListener implements DialogInterface.OnClickListener
{
    final TransferResultCallback owner;
    
    DismissClickListener(TransferResultCallback owner)
    {
        this.owner = owner;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
