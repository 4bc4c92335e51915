/*
 * Holds a reference to a LoadDiscussionMembersTask, but its dialog button handler only closes the
 * dialog and then reports the click to the Sensors analytics helper.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final LoadDiscussionMembersTask discussion;

    DialogDismissListener(LoadDiscussionMembersTask discussion) {
        this.discussion = discussion;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
