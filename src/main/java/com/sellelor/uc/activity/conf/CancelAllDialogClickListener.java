/*
 * Positive-button listener for the dialog that cancels every occurrence of a recurring meeting; it
 * cancels the activity's selected conference and reports the click to analytics.
 */
package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 删除所有周期会议Dialog的确定按钮点击事件监听
 */
class CancelAllDialogClickListener implements DialogInterface.OnClickListener {
    final ConferenceCalendarActivity activity;

    CancelAllDialogClickListener(ConferenceCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Mode 0 is the value CancelPeriodDialogListener passes for "all following meetings", as
        // opposed to 1 for this occurrence only.
        activity.cancelConference(activity.selectedConf, 0);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
