/*
 * Click handler for a dialog button on the selected-members page that closes the dialog and then
 * reports the click to the Sensors Data helper.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 已选人员页面，对话框按钮点击，关闭对话框
 */
class SelectedListCancelListener implements DialogInterface.OnClickListener {
    final SelectedListActivity activity;

    SelectedListCancelListener(SelectedListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int which) {
        // Only the dialog passed in is touched, and it is dismissed before the click is tracked.
        dialogInterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }
}
