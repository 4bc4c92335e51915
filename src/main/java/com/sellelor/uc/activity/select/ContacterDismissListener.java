/*
 * Click handler for a contact-picker dialog button that closes the dialog and then reports the
 * click to the Sensors Data helper.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 选择联系人页面，对话框按钮点击，关闭对话框
 */
class ContacterDismissListener implements DialogInterface.OnClickListener {
    final SelectContacterActivity activity;

    ContacterDismissListener(SelectContacterActivity activity) {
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
