/*
 * Positive-button listener for the delete-conference dialog: it asks the calendar activity to
 * delete its selected conference, then reports the click to analytics.
 */
package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 删除会议Dialog的“是”按钮点击事件监听
 */
class DeleteConfDialogClickListener implements DialogInterface.OnClickListener {
    final ConferenceCalendarActivity activity;

    DeleteConfDialogClickListener(ConferenceCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Deletes whatever selectedConf holds at the moment the button is pressed, so the
        // selection has to remain set while the dialog is open.
        activity.deleteConference(activity.selectedConf);

        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
