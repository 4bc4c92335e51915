/*
 * Button handler for a dialog on SelectContacterActivity: whichever button is pressed, the dialog
 * is dismissed and the click is then reported to the analytics tracking helper.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SelectContacterDismissListener implements DialogInterface.OnClickListener {
    final SelectContacterActivity activity;

    SelectContacterDismissListener(SelectContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
