/*
 * Dialog button handler that closes the dialog and then reports the press to analytics. It makes
 * no call on the activity, so pressing this button does nothing beyond closing the dialog.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final SelectDiscussionActivity activity;

    DismissDialogClickListener(SelectDiscussionActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
