/*
 * Handles the show-all button of the room list by calling the adapter's click listener, then
 * reporting the click to analytics tracking.
 */
package com.sellelor.uc.adapter;

import android.view.View;
import android.widget.ImageButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class RoomMoreClickListener implements View.OnClickListener
{
    final ConfRoomAdapter adapter;

    RoomMoreClickListener(ConfRoomAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        ImageButton button = adapter.holder.showAllButton;
        // The callback takes no argument, so it does not know which row or button was pressed.
        adapter.clickListener.onClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
