/*
 * Handles a tap on a room row's action: the adapter's position listener is notified only when the
 * room is not free remotely, and the click is always reported to analytics tracking.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sellelor.uc.activity.conf.ConferenceRoomInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class RoomInfoActionListener implements View.OnClickListener
{
    final ConfRoomAdapter adapter;

    final ConferenceRoomInfo info;

    final int position;

    RoomInfoActionListener(ConfRoomAdapter adapter, ConferenceRoomInfo info, int position)
    {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        // A room that is free remotely takes no action, but the click is still tracked.
        if (!info.isRemoteFree())
            adapter.positionListener.onPositionSelected(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
