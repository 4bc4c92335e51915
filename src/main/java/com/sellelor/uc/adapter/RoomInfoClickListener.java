/*
 * Forwards a tap on a room row to the adapter's room select listener with the room info and
 * position captured at bind time, then reports the click to analytics tracking.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sellelor.uc.activity.conf.ConferenceRoomInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class RoomInfoClickListener implements View.OnClickListener
{
    final ConfRoomAdapter adapter;

    final ConferenceRoomInfo info;

    final int position;

    RoomInfoClickListener(ConfRoomAdapter adapter, ConferenceRoomInfo info, int position)
    {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        adapter.roomSelectListener.onRoomAction(info, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
