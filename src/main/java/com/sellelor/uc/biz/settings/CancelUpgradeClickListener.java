/*
 * Handles the "yes" button of the cancel-confirmation dialog by closing that dialog and cancelling
 * the upgrade task held by the owning listener.
 */
package com.sellelor.uc.biz.settings;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CancelUpgradeClickListener implements DialogInterface.OnClickListener {
    final UpgradeCancelListener owner;

    CancelUpgradeClickListener(UpgradeCancelListener owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Passing true lets AsyncTask interrupt the running download thread, and onCancelled then
        // runs instead of onPostExecute.
        owner.task.cancel(true);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
