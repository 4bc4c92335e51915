/*
 * Click handler tied to SelectDiscussionActivity that treats every dialog button alike: the dialog
 * is closed and the click is reported to the Sensors Data tracker, whichever button was pressed.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DiscussionDialogClickListener implements DialogInterface.OnClickListener {
    final SelectDiscussionActivity activity;

    DiscussionDialogClickListener(SelectDiscussionActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
