/*
 * Handles the "no" button of the cancel-confirmation dialog by closing it and bringing back the
 * upgrade progress dialog while the task keeps running.
 */
package com.sellelor.uc.biz.settings;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ReshowDialogClickListener implements DialogInterface.OnClickListener {
    final UpgradeCancelListener owner;

    ReshowDialogClickListener(UpgradeCancelListener owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Skipped when the task has already cleared its dialog in onCancelled or onPostExecute, or
        // when the dialog is still showing.
        if (owner.task.progressDialog != null && !owner.task.progressDialog.isShowing()) {
            owner.task.progressDialog.show();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
