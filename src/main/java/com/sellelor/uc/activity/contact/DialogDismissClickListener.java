/*
 * On any button click, closes the dialog that sent it and then passes the dialog and button index
 * to analytics tracking.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DialogDismissClickListener implements DialogInterface.OnClickListener {
    /**
     * The phone-book prompt this listener was created for.
     */
    final PhoneBookDialogListener owner;

    DialogDismissClickListener(PhoneBookDialogListener prompt) {
        this.owner = prompt;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int which) {
        // The dialog comes from the callback argument, not from owner, so the same listener works
        // for any dialog it is attached to.
        dialogInterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }
}
