/*
 * Dialog button listener for the expression manager that dismisses the dialog and then reports
 * which button was pressed to the analytics tracker; pressing it does nothing beyond closing the
 * dialog and recording that press.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ExpressionDialogCancelListener implements DialogInterface.OnClickListener {
    final ExpressionManagerActivity activity;

    ExpressionDialogCancelListener(ExpressionManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
    }
}
