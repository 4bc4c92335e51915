/*
 * Dialog button listener for the room and device screen that only reports the click to the Sensors
 * Data auto-track helper.
 */
package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 会议设备页面Dialog按钮点击事件监听
 */
class RoomDeviceDialogClickListener implements DialogInterface.OnClickListener {
    final ConferenceRoomDeviceActivity activity;

    RoomDeviceDialogClickListener(ConferenceRoomDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // The activity reference is never used, so pressing the button alters no screen state.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
