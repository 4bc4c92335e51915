/*
 * Handles a click on a whole device row, with the same effect as the check box: it asks the
 * adapter to toggle the device bound to that row, then reports the click to the analytics
 * auto-track helper.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sellelor.uc.activity.conf.ConferenceRoomInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DeviceItemClickListener implements View.OnClickListener {
    final DeviceListAdapter owner;
    final ConferenceRoomInfo.DeviceInfoBean device;
    final int position;

    DeviceItemClickListener(DeviceListAdapter owner, ConferenceRoomInfo.DeviceInfoBean bean, int i) {
        this.owner = owner;
        device = bean;
        position = i;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        owner.toggleSelection(device, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
