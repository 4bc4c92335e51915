/*
 * Dialog button handler that closes the dialog and reports the button press to analytics tracking.
 */
package com.sellelor.uc.adapter;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DialogDismissListener implements DialogInterface.OnClickListener
{
    final SelectedListAdapter adapter;

    DialogDismissListener(SelectedListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which)
    {
        // Dismissed before the press is reported.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
