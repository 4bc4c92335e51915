/*
 * Click handler for a contact-picker dialog button that submits the activity's current selection
 * and then reports the click to the Sensors Data helper.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 选择联系人页面，对话框按钮点击，提交选择
 */
class ContacterClearListener implements DialogInterface.OnClickListener {
    final SelectContacterActivity activity;

    ContacterClearListener(SelectContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final DialogInterface dialog, int which) {
        // Submission goes through the held activity, so this listener must be built with the
        // activity whose dialog it serves; the dialog itself is only passed on for tracking.
        activity.submitSelection();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
