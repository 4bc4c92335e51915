/*
 * Dialog button handler that confirms the activity's current selection and then reports the press
 * to analytics.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final SelectDiscussionActivity activity;

    ExitDialogClickListener(SelectDiscussionActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Unlike DismissDialogClickListener, this path acts on the activity; it does not dismiss
        // the dialog itself.
        activity.confirmSelection();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
