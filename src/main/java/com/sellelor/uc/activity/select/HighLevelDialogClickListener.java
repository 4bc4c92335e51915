/*
 * Click handler for a dialog on HighLevelActivity: any button dismisses the dialog, then the click
 * is reported to the analytics tracking helper, and nothing else changes.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class HighLevelDialogClickListener implements DialogInterface.OnClickListener {
    final HighLevelActivity activity;

    HighLevelDialogClickListener(HighLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
