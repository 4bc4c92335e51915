/*
 * Handles a click on a device row's check box: it keeps the adapter, the device and the position
 * from bind time, asks the adapter to toggle that device, and then reports the click to the
 * analytics auto-track helper.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sellelor.uc.activity.conf.ConferenceRoomInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DeviceCheckClickListener implements View.OnClickListener {
    final DeviceListAdapter owner;
    final ConferenceRoomInfo.DeviceInfoBean device;
    final int position;

    DeviceCheckClickListener(DeviceListAdapter owner, ConferenceRoomInfo.DeviceInfoBean bean, int i) {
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
