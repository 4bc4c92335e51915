/*
 * Click handler that remembers one row position of a SelectedListAdapter. On click it hands that
 * position to the adapter's listener to remove, then passes the view to the Sensors Data click
 * tracker.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PositionClickListener2 implements View.OnClickListener {
    final SelectedListAdapter owner;
    final int position;

    PositionClickListener2(SelectedListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        this.owner.listener.onRemove(this.position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
