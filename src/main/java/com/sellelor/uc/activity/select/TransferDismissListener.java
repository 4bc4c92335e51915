/*
 * Button handler, holding the SelectFromTransferGroup, that only closes its dialog and reports the
 * click to the analytics helper; no transfer is started.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TransferDismissListener implements DialogInterface.OnClickListener
{
    final SelectFromTransferGroup group;
    
    TransferDismissListener(SelectFromTransferGroup group)
    {
        this.group = group;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
