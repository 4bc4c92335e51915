/*
 * Button listener for the notice dialog on the room and device screen; it only reports the click
 * to the Sensors Data auto-track helper.
 */
package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 会议设备页面提示Dialog按钮点击事件监听
 */
class RoomDeviceDismissDialogListener implements DialogInterface.OnClickListener {
    final ConferenceRoomDeviceActivity activity;

    RoomDeviceDismissDialogListener(ConferenceRoomDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Nothing on the activity is touched, so the click changes no screen state.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
