/*
 * Closes the outer activity of a ConfOperationTask when any dialog button is pressed, and then
 * reports the click to the analytics tracking helper.
 */
package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击对话框按钮后关闭页面
 */
class FinishOnDialogClickListener implements DialogInterface.OnClickListener {
    final ConferenceMsgActivity.ConfOperationTask activity;

    FinishOnDialogClickListener(ConferenceMsgActivity.ConfOperationTask activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        activity.outer.finish();
        // finish() only asks the activity to close, so the dialog and button index are still
        // usable for this tracking call.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
