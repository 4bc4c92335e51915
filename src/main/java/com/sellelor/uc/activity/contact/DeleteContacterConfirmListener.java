/*
 * Confirms deleting phone contacts. A click calls syncContacts(1) on the activity of the prompt
 * that owns this listener, sets the user-level "delete_phone_contacter" flag to false, and then
 * reports the click to analytics.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sellelor.uc.base.common.ConfigManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DeleteContacterConfirmListener implements DialogInterface.OnClickListener {

    final PhoneBookDialogListener owner;

    DeleteContacterConfirmListener(PhoneBookDialogListener prompt) {
        this.owner = prompt;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int which) {
        this.owner.activity.syncContacts(1);
        ConfigManager.getUserInstance().setBoolean("delete_phone_contacter", false);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }
}
