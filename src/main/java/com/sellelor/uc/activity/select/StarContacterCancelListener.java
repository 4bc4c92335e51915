/*
 * Cancel-style handler for a dialog on SelectStarContacterActivity: it dismisses the dialog and
 * reports the click to the analytics tracking helper, leaving the selection as it was.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class StarContacterCancelListener implements DialogInterface.OnClickListener {
    final SelectStarContacterActivity activity;

    StarContacterCancelListener(SelectStarContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
